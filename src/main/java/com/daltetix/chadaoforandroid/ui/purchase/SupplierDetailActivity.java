/*
 * Shows one supplier's store page. The store id arrives in the launching intent under "id", is
 * saved to MMKV under "store_id", and seeds four pager fragments that are linked to a TabLayout.
 * The presenter is given this activity as its view, fetches the store info, and answers through
 * onSupplierInfoSuccess. That callback fills the header, caches uId, uName, storeName and the
 * follow state, and passes the bean to the first page. The follow button reads isFavorites to
 * either send a follow request or ask for confirmation before an unfollow. The two success
 * callbacks then adjust the follower count text and flip the state locally, without a new fetch.
 */
package com.daltetix.chadaoforandroid.ui.purchase;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.bean.SupplierDetailBean;
import com.daltetix.chadaoforandroid.dialog.IOSDialog;
import com.daltetix.chadaoforandroid.fragment.main.gam.child.adapter.CirclePageAdapter;
import com.daltetix.chadaoforandroid.fragment.supplier.SupplierIndexFrag;
import com.daltetix.chadaoforandroid.fragment.supplier.SupplierNewFrag;
import com.daltetix.chadaoforandroid.fragment.supplier.SupplierTrendsFrag;
import com.daltetix.chadaoforandroid.fragment.supplier.SupplierTwoFrag;
import com.daltetix.chadaoforandroid.glide.GlideUtil;
import com.daltetix.chadaoforandroid.model.purchase.SupplierDetailModel;
import com.daltetix.chadaoforandroid.presenter.purchase.SupplierDetailPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseCreatorDialogActivity;
import com.daltetix.chadaoforandroid.ui.purchase.order.PrivateLetterActivity;
import com.daltetix.chadaoforandroid.ui.search.SearchActivity;
import com.daltetix.chadaoforandroid.utils.NumberUtil;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;
import com.daltetix.chadaoforandroid.view.purchase.ISupplierDetailView;
import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 供货商详情
 */
public class SupplierDetailActivity extends BaseCreatorDialogActivity<SupplierDetailPresenter> implements ISupplierDetailView {

    @BindView(R.id.main_iv_placeholder)
    AppCompatImageView mainIvPlaceholder;
    @BindView(R.id.civShopDetailPic)
    CircleImageView civShopDetailPic;
    @BindView(R.id.tvShopDetailName)
    TextView tvShopDetailName;
    @BindView(R.id.tvShopDetailFocusState)
    TextView tvShopDetailFocusState;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.tvShopDetailFocusNumber)
    TextView tvShopDetailFocusNumber;
    @BindView(R.id.llShopDetailInfo)
    LinearLayout llShopDetailInfo;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tvShopDetailGoodsClass)
    TextView tvShopDetailGoodsClass;
    @BindView(R.id.tvShopDetailCustomService)
    TextView tvShopDetailCustomService;
    @BindView(R.id.tvShopDetailMember)
    TextView tvShopDetailMember;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    /**
     * Follower count is kept as the string the server sent, so the follow and unfollow callbacks
     * can update it with NumberUtil and redisplay it without a new fetch.
     */
    private String storeCollectNumber = "0";//关注人数
    /**
     * 供货商主页内容
     */
    private SupplierIndexFrag shopDetailIndex;
    /**
     * Titles are handed to the adapter together with fragList, so keep their order aligned with
     * the four pages added in parseViewPager.
     */
    private List<String> mTitleList = Arrays.asList(Utils.getStringArray(R.array.supplier_detail_title));
    private IOSDialog cancelFocusDialog;
    /**
     * "0" means not followed; every other value, null included, is treated as followed by both the
     * button text and onFocusStateChange.
     */
    private String isFavorites = "0";

    @Override
    protected void initView() {
        // parseIntent must come first, because parseViewPager passes storeId into three of the
        // fragments.
        parseIntent();
        parseViewPager();
    }

    private final List<Fragment> fragList = new ArrayList<>();

    private void parseViewPager() {
        // Page 0 is kept in a field so onSupplierInfoSuccess can push the loaded bean into it; it
        // is the only page that gets no storeId.
        shopDetailIndex = (SupplierIndexFrag) instantiateFragment(viewPager, 0, SupplierIndexFrag.getInstance());
        fragList.add(shopDetailIndex);
        fragList.add(instantiateFragment(viewPager, 1, SupplierTwoFrag.getInstance(storeId)));
        fragList.add(instantiateFragment(viewPager, 2, SupplierNewFrag.getInstance(storeId)));
        fragList.add(instantiateFragment(viewPager, 3, SupplierTrendsFrag.getInstance(storeId)));
        // With four pages, a limit of four keeps every page attached, so switching tabs does not
        // rebuild them.
        viewPager.setOffscreenPageLimit(fragList.size());
        CirclePageAdapter adapter = new CirclePageAdapter(getSupportFragmentManager(), fragList, mTitleList);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);//将TabLayout和ViewPager关联起来
    }

    /**
     * 避免重复加载
     */
    private Fragment instantiateFragment(ViewPager viewPager, int position, Fragment fragment) {
        // Matches the tag FragmentPagerAdapter gives each page. After the activity is recreated,
        // the FragmentManager may already hold a restored fragment under this tag, and reusing it
        // keeps the field and list pointing at the attached instance rather than a fresh,
        // unattached copy.
        String tag = "android:switcher:" + viewPager.getId() + ":" + position;
        Fragment fragmentByTag = getSupportFragmentManager().findFragmentByTag(tag);
        return fragmentByTag != null ? fragmentByTag : fragment;
    }

    @Override
    protected void initData() {
        sendNet();
    }

    private String storeId;

    private void parseIntent() {
        Intent intent = getIntent();
        storeId = intent.getStringExtra("id");
        // SupplierGoodListActivity reads this "store_id" key instead of receiving the store id in
        // its own intent.
        MmkvUtil.saveStr("store_id", storeId);
    }

    /**
     * Set only by onSupplierInfoSuccess; until then the customer-service and right-icon actions do
     * nothing because uName is empty.
     */
    private String uId;
    private String uName;

    private void sendNet() {
        // The result arrives later in onSupplierInfoSuccess; this request is tagged "info".
        presenter.sendNetGetSupplierDetail(getNetTag("info"), storeId);
    }

    /**
     * Starts as "" so the member-only action stays blocked until the info call supplies a name.
     */
    private String storeName = "";

    @Override
    public void onSupplierInfoSuccess(SupplierDetailBean data) {
        // A null bean leaves the header and every cached field unchanged.
        if (data == null) return;

        llShopDetailInfo.setAlpha(1);

        uId = data.u_id;
        uName = data.u_name;

        MmkvUtil.saveStr("is_use", data.is_use);

        GlideUtil.glideDefaultLoader(getContext(), data.store_avatar, false, civShopDetailPic);

        tvShopDetailName.setText(data.store_name);
        // Assigns the field and stores it under "storeName" in one statement; the goods-class and
        // member actions send the field.
        MmkvUtil.saveStr("storeName", storeName = data.store_name);
        storeCollectNumber = data.store_collect;
        tvShopDetailFocusNumber.setText(String.format("%s人已关注", storeCollectNumber));
        isFavorites = data.is_favorites;
        if (TextUtils.equals("0", isFavorites)) {
            tvShopDetailFocusState.setText("关注");
        } else {
            tvShopDetailFocusState.setText("已关注");
        }

        shopDetailIndex.setData(data);
    }

    @Override
    protected void innerClickListener() {
        tvShopDetailGoodsClass.setOnClickListener(this);
        tvShopDetailCustomService.setOnClickListener(this);
        tvShopDetailMember.setOnClickListener(this);
        tvShopDetailFocusState.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
    }

    @Override
    protected void initClick(View v) {
        switch (v.getId()) {
            case R.id.tvShopDetailGoodsClass://商品分类

                // Only the store id is required here, so storeName may still be "" if the info
                // call has not returned.
                if (!Utils.isEmpty(storeId)) {
                    GoodClassActivity.startAction(getContext(), storeId, storeName);
                }

                break;
            case R.id.tvShopDetailCustomService://联系客服
                // Blocked until onSupplierInfoSuccess has filled uName.
                if (StringUtils.isEmpty(uName)) return;
                PrivateLetterActivity.startAction(getContext(), uName, uId);
                break;
            case R.id.tvShopDetailMember://会员专属
                // Needs both values, so it stays inactive until the info call has filled
                // storeName.
                if (StringUtils.isEmpty(this.storeId) || StringUtils.isEmpty(this.storeName))
                    return;

                MemberSpeciallyActivity.startAction(getContext(), storeId, storeName);

                break;
            case R.id.tvSearch:
                SearchActivity.startActionForResult(getActivity(), 1);//发起供货商商品搜索
                break;
            case R.id.tvShopDetailFocusState://关注状态
                onFocusStateChange();
                break;
        }
    }

    /**
     * 点击右侧按钮
     */
    @Override
    protected void clickIvRight() {
        // Same guard and target as the customer-service text, so both entry points open the same
        // private-letter chat.
        if (StringUtils.isEmpty(uName)) return;
        PrivateLetterActivity.startAction(getContext(), uName, uId);
    }

    @Override
    protected int getRightImSource() {
        return R.drawable.private_letter_right_pic;
    }

    private void onFocusStateChange() {
        // A follow is sent at once, but an unfollow must first be confirmed in the dialog.
        if (TextUtils.equals("0", isFavorites)) {
            presenter.sendNetFocusSupplier(getNetTag("focus"), storeId);
        } else {
            showCancelFocusSupplierDialog();
        }
    }

    private void showCancelFocusSupplierDialog() {
        // Built once and reused. The positive button reads storeId when pressed and sends the
        // unfollow request; the negative button has no action attached.
        if (cancelFocusDialog == null) {
            cancelFocusDialog = new IOSDialog(getContext())
                    .builder().setCancelable(false).setTitle("取消关注").setMsg("是否取消关注该店铺？")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", view -> presenter.sendNetCancelFocusSupplier(getNetTag("cancel_focus"), storeId));
        }
        cancelFocusDialog.show();
    }

    @Override
    public void onFocusSuccess(String msg) {
        // Runs NumberUtil.addInt on the cached count and writes the result back as a string, so a
        // later unfollow starts from the new value; no refetch happens.
        int number = NumberUtil.addInt(storeCollectNumber, "1");
        storeCollectNumber = String.valueOf(number);
        tvShopDetailFocusNumber.setText(String.format("%s人已关注", number));
        isFavorites = "1";
        tvShopDetailFocusState.setText("已关注");
    }

    @Override
    public void onCancelFocusSuccess(String msg) {
        // Mirrors onFocusSuccess using NumberUtil.desInt, and resets isFavorites to "0" so the
        // next tap sends a follow again.
        int number = NumberUtil.desInt(storeCollectNumber, "1");
        storeCollectNumber = String.valueOf(number);
        isFavorites = "0";
        tvShopDetailFocusNumber.setText(String.format("%s人已关注", number));
        tvShopDetailFocusState.setText("关注");
    }

    @Override
    public SupplierDetailPresenter initPresenter() {
        return new SupplierDetailPresenter(getContext(), this, new SupplierDetailModel());
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_supplier_info;
    }

    /**
     * key is put under "id", the extra that parseIntent reads as storeId.
     */
    public static void startAction(Context context, String key) {
        ActivityCompat.startActivity(context, new Intent(context, SupplierDetailActivity.class).putExtra("id", key), null);
    }

}
