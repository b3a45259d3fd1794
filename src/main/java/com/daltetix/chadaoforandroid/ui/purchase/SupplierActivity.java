/*
 * Shows a paged list of supplier stores that the user can sort, filter by keyword or area, and
 * follow or unfollow. Every query goes through sendNet, which sends keyword, sortId, areaInfo and
 * the current page to the presenter. Results come back in onSupplierSuccess and are passed to the
 * inherited list handling. The sort buttons, the search screen and the area picker change those
 * shared fields and then reload from page 1. A follow tap saves the row position in mPos, and the
 * follow callbacks use it later to flip that row's is_me value.
 */
package com.daltetix.chadaoforandroid.ui.purchase;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.BaseTeaAdapter;
import com.daltetix.chadaoforandroid.adapter.SupplierGoodAdapter;
import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.bean.SupplierDataBean;
import com.daltetix.chadaoforandroid.bean.SupplierGoodsBean;
import com.daltetix.chadaoforandroid.bean.SupplierListBean;
import com.daltetix.chadaoforandroid.glide.GlideUtil;
import com.daltetix.chadaoforandroid.model.purchase.SupplierModel;
import com.daltetix.chadaoforandroid.presenter.purchase.SupplierPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.purchase.ISupplierView;
import com.daltetix.chadaoforandroid.widget.textview.ImageCenterTextView;

import java.util.List;
import java.util.Objects;

public class SupplierActivity

        extends BaseAdapterActivity<SupplierListBean, SupplierPresenter,
        SupplierActivity.SupplierAdapter> implements ISupplierView {
    @BindView(R.id.etSearch)
    AppCompatTextView etSearch;
    @BindView(R.id.rbSupplierDefault)
    AppCompatTextView rbSupplierDefault;
    @BindView(R.id.tvSupplierVolume)
    ImageCenterTextView tvSupplierVolume;
    @BindView(R.id.tvSupplierCredit)
    ImageCenterTextView tvSupplierCredit;
    @BindView(R.id.tvSupplierAddress)
    TextView tvSupplierAddress;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * 搜索关键字
     */
    private String keyword = "";
    /**
     * Sort code sent with each query. Empty means the default order, and the two sort buttons set
     * it to "1" through "4".
     */
    private String sortId = "";
    /**
     * Area chosen in the address picker, sent as a filter with every query.
     */
    private String areaInfo = "";
    // 标记位置
    private int mPos = -1;
    /**
     * Direction state of the volume button: 0 means the next tap sends sortId "2" with the up
     * icon, and 1 means it sends "1" with the down icon.
     */
    private int tag = 0;
    /**
     * Same toggle for the credit button: 0 means the next tap sends "3", and 1 means it sends "4".
     */
    private int flag = 0;

    /**
     * Registers the follow and more buttons for child clicks, and wires load-more to
     * sendNet(false) so the next page is fetched without resetting curPage.
     */
    @Override
    protected SupplierAdapter initAdapter(List<SupplierListBean> list) {
        SupplierAdapter adapter = new SupplierAdapter(list, recyclerView);
        adapter.addChildClickViewIds(R.id.tvAdapterSupplierStoreMore, R.id.tvAdapterSupplierStoreFocusState);
        // requireNonNull makes setup throw if the adapter has no load-more module.
        Objects.requireNonNull(adapter.getLoadMoreModule()).setOnLoadMoreListener(() -> sendNet(false));
        adapter.setOnItemChildClickListener((adapter2, view, position) ->
                itemChildClick(((SupplierListBean) adapter2.getItem(position)), view, position));
        return adapter;
    }

    /**
     * The position is saved before any request so that the follow callbacks know which row to
     * update.
     */
    private void itemChildClick(SupplierListBean bean, View view, int position) {
        mPos = position;
        switch (view.getId()) {
            case R.id.tvAdapterSupplierStoreFocusState:
                // Only an is_me of exactly "0" sends a follow request; any other value, including
                // null, sends an unfollow request.
                if (TextUtils.equals("0", bean.is_me)) {
                    presenter.sendNetFocusStore(getNetTag("focus"), bean.store_id);
                } else {
                    presenter.sendNetCancelFocusStore(getNetTag("focus"), bean.store_id);
                }
                break;
            case R.id.tvAdapterSupplierStoreMore:
                SupplierDetailActivity.startAction(getContext(), bean.store_id);
            default:
                break;
        }
    }

    @Override
    public void onFocusSuccess(String token) {
        XToastUtils.success("关注成功！");
        if (getAdapter() == null) {
            return;
        }
        // The range check skips the update while mPos is still -1 or after the list has shrunk, so
        // getItem is never called out of bounds.
        if (mPos < getAdapter().getData().size() && mPos >= 0) {
            getAdapter().getItem(mPos).is_me = "1";
            getAdapter().notifyItemChanged(mPos);
        }
    }

    /**
     * Mirror of onFocusSuccess: sets is_me back to "0" and redraws only that row.
     */
    @Override
    public void onCancelFocusSuccess(String token) {
        XToastUtils.success("取消关注成功！");
        if (getAdapter() == null) {
            return;
        }
        if (mPos < getAdapter().getData().size() && mPos >= 0) {
            getAdapter().getItem(mPos).is_me = "0";
            getAdapter().notifyItemChanged(mPos);
        }
    }

    @Override
    protected void initView() {
        rbSupplierDefault.setSelected(true);
    }

    /**
     * The keyword has to be read from the intent before the first request, because sendNet sends
     * whatever keyword currently holds.
     */
    @Override
    protected void initData() {
        parseIntent();
        sendNet(true);
    }

    private void parseIntent() {
        keyword = getIntent().getStringExtra("keyword");
    }

    /**
     * A refresh resets curPage to 1, while a load-more call passes the inherited curPage
     * unchanged.
     */
    private void sendNet(boolean isRefresh) {
        this.isRefresh = isRefresh;
        if (isRefresh) {
            curPage = 1;
        }
        presenter.sendNetSupplier(getNetTag("supplier_info"),
                keyword, sortId, areaInfo, curPage, isRefresh);
    }

    @Override
    public void onSupplierSuccess(CommonResponse<SupplierDataBean> response) {
        hasMore = response.hasmore;
        parseAdapter(response.datas.store_list, recyclerView);
    }

    @Override
    protected void innerClickListener() {
        etSearch.setOnClickListener(this);
        rbSupplierDefault.setOnClickListener(this);
        tvSupplierVolume.setOnClickListener(this);
        tvSupplierCredit.setOnClickListener(this);
        tvSupplierAddress.setOnClickListener(this);
    }

    /**
     * The sort views change sortId and reload from page 1, and the address view opens the area
     * picker for a result.
     */
    @Override
    protected void initClick(View v) {
        if (v.getId() == R.id.etSearch) {
            PurchaseGoodSearchActivity.startAction(getActivity(), 1, 1);
        } else if (v.getId() == R.id.tvSupplierAddress) {
            SupplierAddressActivity.startForResult(getActivity());
        } else {
            switch (v.getId()) {
                case R.id.rbSupplierDefault:
                    // Tapping the default sort while it is already selected does nothing, which
                    // avoids a redundant reload.
                    if (rbSupplierDefault.isSelected()) {
                        return;
                    }
                    initParams();
                    break;
                // Clears the default selection and resets the volume icon and tag, then alternates
                // direction. Example: from flag 0 a tap sends "3" with the up icon, and the next
                // tap sends "4" with the down icon.
                case R.id.tvSupplierCredit:
                    rbSupplierDefault.setSelected(false);
                    setImageSrc(R.drawable.sort_button_price, tvSupplierVolume);
                    tag = 0;
                    if (flag == 0) {
                        setImageSrc(R.drawable.sort_button_price_up, tvSupplierCredit);
                        flag = 1;
                        sortId = "3";
                    } else {
                        setImageSrc(R.drawable.sort_button_price_down, tvSupplierCredit);
                        flag = 0;
                        sortId = "4";
                    }
                    sendNet(true);
                    break;
                // Works the same way with tag: the first tap sends "2", the second sends "1", and
                // the credit button is reset.
                case R.id.tvSupplierVolume:
                    rbSupplierDefault.setSelected(false);
                    setImageSrc(R.drawable.sort_button_price, tvSupplierCredit);
                    flag = 0;
                    if (tag == 0) {
                        setImageSrc(R.drawable.sort_button_price_up, tvSupplierVolume);
                        tag = 1;
                        sortId = "2";
                    } else {
                        setImageSrc(R.drawable.sort_button_price_down, tvSupplierVolume);
                        tag = 0;
                        sortId = "1";
                    }
                    sendNet(true);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * setCompoundDrawables draws with the drawable's own bounds, so they are set to its intrinsic
     * size first; otherwise the right-hand icon would have empty bounds.
     */
    private void setImageSrc(int resource, TextView v) {
        Drawable drawable = Utils.getDrawableResource(resource);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        v.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * Results with request code 1 are told apart by resultCode: 2 carries a keyword and RESULT_OK
     * carries an area. Any return with data then resets sorting and reloads, even if neither case
     * matched.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        if (resultCode == 2 && requestCode == 1) {
            // 检索商品
            keyword = data.getStringExtra("keyword");
        }
        if (resultCode == RESULT_OK && requestCode == 1) {
            // 选择地址
            areaInfo = data.getStringExtra("extra");
        }

        initParams();
    }

    /**
     * Sets both toggles to 0, clears sortId, reselects the default sort, makes both icons neutral,
     * and reloads page 1 with the current keyword and area.
     */
    private void initParams() {
        tag = 0;
        flag = 0;
        sortId = "";
        rbSupplierDefault.setSelected(true);
        setImageSrc(R.drawable.sort_button_price, tvSupplierVolume);
        setImageSrc(R.drawable.sort_button_price, tvSupplierCredit);
        sendNet(true);
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_supplier;
    }

    public static final class SupplierAdapter extends BaseTeaAdapter<SupplierListBean> {

        public SupplierAdapter(List<SupplierListBean> list, RecyclerView recyclerView) {
            super(R.layout.item_supplier, list, recyclerView, true);
        }

        @Override
        protected void initLoadModule(boolean isOpen) {
            setLoadModule(isOpen, true, false);
        }

        @Override
        protected void convert(BaseViewHolder helper, final SupplierListBean item) {
            RecyclerView recyclerAdapter = helper.getView(R.id.recyclerSupplierAdapterView);
            GlideUtil.glidePlaceHolder(getContext(), item.store_logo, R.drawable.person_pic, false,
                    DiskCacheStrategy.AUTOMATIC, helper.getView(R.id.ivAdapterSupplierStorePic));
            // An empty or null store_zy shows a fixed "none" label.
            if (StringUtils.isEmpty(item.store_zy)) {
                helper.setText(R.id.tvAdapterSupplierStoreFocusGood, "关注商品：无");
            } else {
                helper.setText(R.id.tvAdapterSupplierStoreFocusGood, "关注商品：" + item.store_zy);
            }

            TextView tvFocus = helper.getView(R.id.tvAdapterSupplierStoreFocusState);
            // Only is_me "1" draws the gray followed state, and any other value draws the red
            // follow button.
            if (TextUtils.equals("1", item.is_me)) {
                helper.setText(R.id.tvAdapterSupplierStoreFocusState, "已关注");
                helper.setTextColor(R.id.tvAdapterSupplierStoreFocusState
                        , Color.parseColor("#FF626262"));
                tvFocus.setBackgroundResource(R.drawable.shape_gray_three_corners);
            } else {
                helper.setText(R.id.tvAdapterSupplierStoreFocusState, "关注");
                helper.setTextColor(R.id.tvAdapterSupplierStoreFocusState
                        , Utils.getColor(R.color.title_common_color));
                tvFocus.setBackgroundResource(R.drawable.shape_red_corners_range);
            }

            helper.setText(R.id.tvAdapterSupplierStoreName, item.store_name);
            initGridView(recyclerAdapter, item.search_list_goods);
        }

        /**
         * Each bind creates a new three-column grid and a new SupplierGoodAdapter, so a recycled
         * row never keeps the previous store's goods.
         */
        private void initGridView(RecyclerView recyclerAdapter,
                                  List<SupplierGoodsBean> searchListGoods) {
            recyclerAdapter.setLayoutManager(new GridLayoutManager(getContext(), 3,
                    RecyclerView.VERTICAL, false));
            recyclerAdapter.setAdapter(new SupplierGoodAdapter(searchListGoods,
                    getRecyclerView()));
        }
    }

    @Override
    public SupplierPresenter initPresenter() {
        return new SupplierPresenter(getContext(), this, new SupplierModel());
    }

    /**
     * parseIntent reads the keyword extra set here when the screen starts.
     */
    public static void startAction(Context context, String keyWords) {
        Intent intent = new Intent(context, SupplierActivity.class);
        intent.putExtra("keyword", keyWords);
        ActivityCompat.startActivity(context, intent, null);
    }
}
