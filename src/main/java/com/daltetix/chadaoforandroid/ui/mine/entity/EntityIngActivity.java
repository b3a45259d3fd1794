/*
 * Shows a fixed three-step progress list after a submission, using no presenter and no network
 * calls. initView adds a TimeAxisDecoration to the RecyclerView, initData builds the three
 * entries, and EntityStateAdapter writes each entry's title and message into item_entity. The
 * finish button only closes the screen.
 */
package com.daltetix.chadaoforandroid.ui.mine.entity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.BaseTeaAdapter;
import com.daltetix.chadaoforandroid.bean.EntityBean;
import com.daltetix.chadaoforandroid.decoration.TimeAxisDecoration;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.utils.TimeUtil;
import com.daltetix.chadaoforandroid.view.IView;
import com.daltetix.chadaoforandroid.widget.textview.SuperButton;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;

/**
 * Uses a plain BasePresenter type, because initPresenter returns no presenter for this screen.
 */
public class EntityIngActivity extends BaseAdapterActivity<EntityBean, BasePresenter<IView, IModel>
        , EntityIngActivity.EntityStateAdapter> {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvEntityFinishBack)
    SuperButton tvEntityFinishBack;

    @Override
    protected EntityStateAdapter initAdapter(List<EntityBean> list) {
        // Wraps the given list in an EntityStateAdapter tied to recyclerView.
        return new EntityStateAdapter(list, recyclerView);
    }

    @Override
    protected void initView() {
        // recyclerView must already be bound here, since the decoration is added to it.
        recyclerView.addItemDecoration(new TimeAxisDecoration(getContext()));
    }

    @Override
    protected void initData() {
        // The entries are built here in display order, so their order in the list is the order
        // shown.
        List<EntityBean> list = new LinkedList<>();
        EntityBean bean;

        bean = new EntityBean();
        bean.title = "提交资料";
        // The first entry shows the current time in TimeUtil.DEFAULT_FORMAT, taken when this
        // screen loads, not a time read from the server.
        bean.message = TimeUtil.date2String(new Date(), TimeUtil.DEFAULT_FORMAT);
        list.add(bean);

        bean = new EntityBean();
        bean.title = "审核中";
        bean.message = "您的认证已提交，我们会在24小时内完成审核，请稍等~";
        list.add(bean);

        bean = new EntityBean();
        bean.title = "审核成功";
        // The last step has an empty message, so only its title is shown.
        bean.message = "";
        list.add(bean);

        // The list is passed to the base class along with the view that will show it.
        parseAdapter(list,recyclerView);
    }

    @Override
    protected void innerClickListener() {
        tvEntityFinishBack.setOnClickListener(this);
    }

    @Override
    protected void initClick(View v) {
        switch (v.getId()) {
            case R.id.tvEntityFinishBack:
                finish();
                break;
        }
    }

    @Override
    protected int getActTitle() {
        return R.string.str_entity_ing_title;
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_entity_ing;
    }

    @Override
    public BasePresenter<IView, IModel> initPresenter() {
        // No presenter: everything on this screen is built locally.
        return null;
    }

    //跳转入口
    public static void startAction(Context context) {
        // Takes no extras, since the shown list does not depend on any state.
        ActivityCompat.startActivity(context,
                new Intent(context, EntityIngActivity.class),
                null);
    }

    /**
     * 状态列表适配器
     */
    public static final class EntityStateAdapter extends BaseTeaAdapter<EntityBean> {
        public EntityStateAdapter(List<EntityBean> beans, RecyclerView recyclerView) {
            super(R.layout.item_entity, beans, recyclerView, false);
        }

        @Override
        protected void initLoadModule(boolean isLoadMore) {
            // Passes isLoadMore through, with both other flags false.
            setLoadModule(isLoadMore, false, false);
        }

        @Override
        protected void convert(BaseViewHolder helper, EntityBean item) {
            // Binds each entry's title and message to the two text views in item_entity.
            helper.setText(R.id.tvAdapterEntityTitle,item.title);
            helper.setText(R.id.tvAdapterEntityMessage,item.message);
        }
    }

}
