/*
 * Edits which permissions a staff member holds, or, when started without a staff id, first lets
 * the user pick a staff member. initData reads the id extra and requests the permission data;
 * onPermInfoSuccess builds the header before the list, because initAdapter attaches mHeadView.
 * Tapping a row flips its isSel flag and rebuilds shoperLimits and the header's tag strip from all
 * selected rows. The right-title button sends the selected limits_id values, and a successful save
 * returns RESULT_OK so the caller reloads.
 */
package com.daltetix.chadaoforandroid.ui.main.perm;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.BaseTeaAdapter;
import com.daltetix.chadaoforandroid.bean.ChildListInfoBean;
import com.daltetix.chadaoforandroid.bean.LimitInfoBean;
import com.daltetix.chadaoforandroid.bean.PermLimitInfoBean;
import com.daltetix.chadaoforandroid.glide.GlideUtil;
import com.daltetix.chadaoforandroid.model.main.perm.PermStateManModel;
import com.daltetix.chadaoforandroid.presenter.main.perm.PermStateManPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.main.stock.IPermStateManView;
import com.daltetix.chadaoforandroid.widget.flow.FlowLayout;
import com.daltetix.chadaoforandroid.widget.spinner.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.List;

public class PermStateManActivity extends BaseAdapterActivity<LimitInfoBean, PermStateManPresenter, PermStateManActivity.LimitStateAdapter> implements IPermStateManView {

    /**
     * Intent extra key for the staff id; startActionForResult writes it and parseIntent reads it.
     */
    private static final String SHOPER_ID = "shoper";

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    //传值
    private String mShopERID;
    //布局公用
    private View mHeadView;
    //选中的权限
    private final List<String> shoperLimits = new ArrayList<>();

    /**
     * Tag strip in the header that shows the selected permission names; it is set in parseHeadView
     * and must exist before setFlowList runs.
     */
    private FlowLayout flAddLimitChild;


    /**
     * An empty id opens the screen in pick-a-staff mode; the result goes back to act under the
     * given request code.
     */
    public static void startActionForResult(AppCompatActivity act, String shopERId, int REQUEST_CODE) {
        Intent intent = new Intent(act, PermStateManActivity.class);
        intent.putExtra(SHOPER_ID, shopERId);
        ActivityCompat.startActivityForResult(act, intent, REQUEST_CODE, null);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected LimitStateAdapter initAdapter(List<LimitInfoBean> list) {
        LimitStateAdapter adapter = new LimitStateAdapter(list, recyclerView);
        adapter.setOnItemClickListener((adapter1, view, position) -> clickItem(adapter1, position));
        // Relies on mHeadView being inflated already; onPermInfoSuccess calls parseHeadView before
        // parseAdapter.
        adapter.addHeaderView(mHeadView);
        return adapter;
    }

    private void clickItem(BaseQuickAdapter adapter, int pos) {
        // pos counts data items only, so the header is not part of it here.
        LimitInfoBean infoBean = (LimitInfoBean) adapter.getItem(pos);
        infoBean.isSel = !infoBean.isSel;
        // the header view occupies the first position
        adapter.notifyItemChanged(pos + 1);
        //设置
        shoperLimits.clear();
        // Rebuilt from scratch on every tap, so names follow adapter order, e.g. selecting rows 2
        // and then 0 gives the names of rows 0 and 2 in that order.
        for (LimitInfoBean bean : getAdapter().getData()) {
            if (bean.isSel) {
                shoperLimits.add(bean.limits_name);
            }
        }
        setFlowList(shoperLimits);

    }

    @Override
    protected void initData() {
        parseIntent();
        // parseIntent must run first so the request carries the id from the intent.
        sendNet();
    }

    private void parseIntent() {
        mShopERID = getIntent().getStringExtra(SHOPER_ID);
    }

    private void sendNet() {
        presenter.sendNetPermInfo(getNetTag(), mShopERID);
    }

    @Override
    public void onPermInfoSuccess(PermLimitInfoBean bean) {
        parseHeadView(bean);//解析头文件
        parseAdapter(bean.limits, recyclerView);
    }

    private void parseHeadView(PermLimitInfoBean infoBeanList) {
        mHeadView = LayoutInflater.from(getContext()).inflate(R.layout.head_perm_limit, recyclerView, false);
        MaterialSpinner spinner = mHeadView.findViewById(R.id.tvAddLimitChild);
        flAddLimitChild = mHeadView.findViewById(R.id.flAddLimitChild);
        // With an id the header shows that staff member's name and current permissions; without
        // one it offers a spinner over shoper_list instead.
        if (!Utils.isEmpty(mShopERID)) {
            //不为空
            spinner.setText(infoBeanList.realname);
            setFlowList(infoBeanList.shoper_limits);
            //解析权限默认
            parseLimitState(infoBeanList);
        } else {
            //没有choose  需要 choose
            spinner.setItems(infoBeanList.shoper_list);
            spinner.setText("");
            // Caps the dropdown at one third of the screen height, e.g. 640 px on a 1920 px
            // screen.
            spinner.setDropdownMaxHeight(Utils.getScreenHeight() / 3);
            spinner.setOnItemSelectedListener((MaterialSpinner.OnItemSelectedListener<ChildListInfoBean>) (materialSpinner, pos, id, item) -> {
                //拿到要操作的员工
                mShopERID = item.shoper_id;
            });
        }
    }

    private void parseLimitState(PermLimitInfoBean infoBeanList) {
        //有值
        List<LimitInfoBean> limitList = infoBeanList.limits;
        List<String> alreadyOwned = infoBeanList.shoper_limits;
        for (LimitInfoBean bean : limitList) {
            // Preselects rows by matching limits_name against the owned names, not by id.
            bean.isSel = alreadyOwned.contains(bean.limits_name);
        }
    }


    private void setFlowList(List<String> strList) {
        //避免重复添加
        flAddLimitChild.removeAllViews();
        // Passing i as the index keeps the tags in list order.
        for (int i = 0; i < strList.size(); i++) {
            TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.flow_textview, flAddLimitChild, false);
            textView.setText(strList.get(i));
            flAddLimitChild.addView(textView, i);
        }
    }

    @Override
    protected void initClick(View v) {

    }

    @Override
    protected void clickTvRight() {
        List<LimitInfoBean> data = getAdapter().getData();
        //这里需要 请求网络  传值
        if (Utils.isEmpty(mShopERID)) {
            // Saving needs a staff id, taken either from the intent or from the spinner selection.
            XToastUtils.error("请选择员工！");
            return;
        }
        // shoperLimits is filled only in clickItem, so at least one row must be tapped on this
        // screen before saving.
        if (shoperLimits.size() == 0) {
            XToastUtils.error("请选择权限！");
            return;
        }
        // Each selected id is followed by a comma, e.g. selected ids 3 and 7 give "3,7,".
        StringBuilder builder = new StringBuilder();
        for (LimitInfoBean bean : data) {
            if (bean.isSel) {
                builder.append(bean.limits_id).append(",");
            }
        }
        presenter.sendNetSaveStaffLimit(getNetTag(), mShopERID, builder.toString());

    }

    @Override
    public void onChangePermSuccess(String msg) {
        XToastUtils.success(R.string.str_save_suc);
        // RESULT_OK tells PermManActivity to fetch its list again.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Each row shows a permission's name, its picture and a checkbox that mirrors isSel; clickItem
     * changes isSel and notifies the row so that convert redraws it.
     */
    public static class LimitStateAdapter extends BaseTeaAdapter<LimitInfoBean> {

        public LimitStateAdapter(List<LimitInfoBean> list, RecyclerView recyclerView) {
            super(R.layout.item_limit_layout, list, recyclerView, false);
        }

        @Override
        protected void initLoadModule(boolean isUpMode) {
            setLoadModule(isUpMode, false, false);
        }

        @Override
        protected void convert(BaseViewHolder holder, LimitInfoBean item) {
            holder.setText(R.id.ivItemLimitName, item.limits_name);
            GlideUtil.glideDefaultLoader(getContext(), item.images, true, (ImageView) holder.getView(R.id.ivItemLimitPic));
            ((AppCompatCheckBox) holder.getView(R.id.cbItemLimitChoose)).setChecked(item.isSel);
        }
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_recycler_right_text;
    }

    @Override
    public PermStateManPresenter initPresenter() {
        return new PermStateManPresenter(getContext(), this, new PermStateManModel());
    }

    @Override
    protected int getActTitle() {
        return R.string.str_perm_index_title;
    }

    @Override
    protected int getRightTitle() {
        return R.string.toolbar_right_text;
    }
}
