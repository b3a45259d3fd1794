/*
 * Lists membership grades for purchase. onVipSuccess takes the grade list and uses its first grade
 * as the default: it builds a header with a spinner of all grades, a bottom buy button from the
 * ViewStub, and a list of name/value rows for that grade. Picking another grade in the spinner
 * updates sgId and reloads the rows. The buy button passes the intent's flag, sgId and the
 * spinner's text to ConfirmBuyVipActivity, then closes this screen.
 */
package com.daltetix.chadaoforandroid.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.BaseTeaAdapter;
import com.daltetix.chadaoforandroid.bean.GradeBean;
import com.daltetix.chadaoforandroid.bean.VipAuthInfoBean;
import com.daltetix.chadaoforandroid.model.mine.vip.BuyVipIndexModel;
import com.daltetix.chadaoforandroid.presenter.mine.vip.BuyVipIndexPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.ui.mine.vip.ConfirmBuyVipActivity;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.view.mine.vip.IBuyVipIndexView;
import com.daltetix.chadaoforandroid.widget.spinner.materialspinner.MaterialSpinner;
import com.daltetix.chadaoforandroid.widget.textview.SuperButton;

import java.util.List;

public class BuyVipIndexActivity extends BaseAdapterActivity<VipAuthInfoBean, BuyVipIndexPresenter, BuyVipIndexActivity.VipAuthAdapter> implements IBuyVipIndexView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.viewStub)
    ViewStub viewStub;

    /**
     * Read from the "flag" extra with a default of 0; this screen only passes it on to
     * ConfirmBuyVipActivity.
     */
    private int flag;
    /**
     * Starts empty, takes the first grade's sg_id in parseHeadView, then follows the spinner's
     * selection.
     */
    private String sgId = "";
    /**
     * Null until onVipSuccess; initAdapter adds it as a header only when it is already set.
     */
    private View headView;
    private MaterialSpinner spinner;

    @Override
    protected void initView() {

    }

    @Override
    protected VipAuthAdapter initAdapter(List<VipAuthInfoBean> data) {
        VipAuthAdapter adapter = new VipAuthAdapter(data, recyclerView);
        if (headView != null) {
            adapter.addHeaderView(headView);
        }
        // The header stays visible even when the selected grade has no rows.
        adapter.setHeaderWithEmptyEnable(true);
        return adapter;
    }

    @Override
    protected void initData() {
        // The flag is read before the request is sent, so it is set before any reply arrives.
        parseIntent();
        sendNet();
    }

    private void parseIntent() {
        flag = getIntent().getIntExtra("flag", 0);
    }

    private void sendNet() {
        presenter.sendNetVipInfo(getNetTag());
    }

    @Override
    protected int getActTitle() {
        return R.string.str_buy_vip_title;
    }

    @Override
    public void onVipSuccess(List<GradeBean> list) {
        // An empty list throws at get(0); a null first element skips all setup below.
        GradeBean temp = list.get(0);
        // The header is created before the list is loaded, so headView is set when initAdapter
        // needs to add it.
        if (temp != null) {
            //头部选择
            parseHeadView(list, temp);
            //底部确认
            parseBtnView();
            //列表
            parseAdapter(temp.list, recyclerView);
        }
    }

    private void parseBtnView() {
        // The bottom bar is inflated from the stub, and its button is routed to initClick.
        viewStub.setLayoutResource(R.layout.view_stub_vip_bottom);
        View viewInflate = viewStub.inflate();
        SuperButton btnConfirmBuy = viewInflate.findViewById(R.id.tvFootConfirmBuy);
        btnConfirmBuy.setOnClickListener(this);
    }

    private void parseHeadView(List<GradeBean> list, GradeBean temp) {
        // The header is inflated with recyclerView as parent for its layout params but is not
        // attached; the adapter adds it as a header view.
        headView = LayoutInflater.from(getContext()).inflate(R.layout.head_buy_vip, recyclerView, false);
        spinner = headView.findViewById(R.id.tvChooseVipState);
        sgId = temp.sg_id;
        spinner.setItems(list);
        // Each selection replaces sgId and reloads the rows, so the buy button always uses the
        // last chosen grade.
        spinner.setOnItemSelectedListener((view, position, id, item) -> {
            GradeBean bean = (GradeBean) item;
            sgId = bean.sg_id;
            parseAdapter(bean.list, recyclerView);
        });
    }

    @Override
    protected void initClick(View v) {
        switch (v.getId()) {
            case R.id.tvFootConfirmBuy:
                buyVip();
                break;
        }
    }

    private void buyVip() {
        // Nothing happens unless sgId passes Utils.checkDataNull and the spinner exists. The
        // trimmed spinner text is passed as the grade's display name, and finish() closes this
        // screen once the confirmation screen has been started.
        if (Utils.checkDataNull(sgId, R.string.str_buy_vip_err)) {
            if (spinner != null) {
                ConfirmBuyVipActivity.startAction(getContext(), flag, sgId, spinner.getText().toString().trim());
                finish();
            }
        }
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_vip_recycler;
    }

    @Override
    public BuyVipIndexPresenter initPresenter() {
        return new BuyVipIndexPresenter(getContext(), this, new BuyVipIndexModel());
    }

    /**
     * The caller's flag is sent in the "flag" extra that parseIntent reads.
     */
    public static void startAction(Context context, int flag) {
        Intent intent = new Intent(context, BuyVipIndexActivity.class);
        intent.putExtra("flag", flag);
        ActivityCompat.startActivity(context, intent, null);
    }

    /**
     * Shows each VipAuthInfoBean as a row with two text views.
     */
    public static final class VipAuthAdapter extends BaseTeaAdapter<VipAuthInfoBean> {
        public VipAuthAdapter(List<VipAuthInfoBean> data, RecyclerView recyclerView) {
            super(R.layout.item_vip_auth, data, recyclerView, false);
        }

        @Override
        protected void initLoadModule(boolean loadMoreEnable) {
            //强制移除加载更多
            setLoadModule(loadMoreEnable, false, false);
        }

        @Override
        protected void convert(BaseViewHolder helper, VipAuthInfoBean item) {
            // name fills the left text view and value fills the right one.
            helper.setText(R.id.tvAdapterVipLeft, item.name);
            helper.setText(R.id.tvAdapterVipRight, item.value);
        }
    }
}
