/*
 * Builds the order-taking part of the bill screen from a store and goods structure. It inflates
 * one of two layouts into a ViewStub: a two-pane page, or an empty layout that opens a dialog
 * leading to goods management. On the page, a group list and a sticky-header goods list stay in
 * step: tapping a group jumps the goods list to that group's first row, and scrolling the goods
 * list highlights the group of the first visible row. Quantity changes arrive from the section
 * adapter through ModifyCountInterface. Each is clamped against stock and purchase limit, written
 * onto the row bean and mirrored into the GoodCartHelper singleton, after which totals and
 * per-group counts are recomputed. Call create, then createView, before anything else; goAddCart
 * serializes the cart for IOnAddCartListener, and onDestroy clears the shared cart.
 */
package com.daltetix.chadaoforandroid.ui.bill.good.helper;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.StringUtils;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.ReceptionGroupAdapter;
import com.daltetix.chadaoforandroid.adapter.ReceptionSectionAdapter;
import com.daltetix.chadaoforandroid.bean.BillGoodsInfoBean;
import com.daltetix.chadaoforandroid.bean.BillIndexInfoBean;
import com.daltetix.chadaoforandroid.bean.BillStoreInfoBean;
import com.daltetix.chadaoforandroid.bean.CashierGroupCountBean;
import com.daltetix.chadaoforandroid.bean.ReceptionSectionBean;
import com.daltetix.chadaoforandroid.dialog.IOSDialog;
import com.daltetix.chadaoforandroid.dialog.RecInputNumDialog;
import com.daltetix.chadaoforandroid.ui.main.good.GoodsManActivity;
import com.daltetix.chadaoforandroid.ui.me.ComGoodManActivity;
import com.daltetix.chadaoforandroid.utils.NumberUtil;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.widget.sticky.StickyListHeadersListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Views, adapters and lists stay null until createView takes the page path, so public methods that
 * read them, such as clearGoodStateNoPay and confirmResult, expect the page layout to exist.
 */
public class BillIndexHolder implements View.OnClickListener, ReceptionSectionAdapter.ModifyCountInterface {
    private Context mContext;
    private ViewStub viewStub;
    private ListView lvReception;
    /**
     * Its rows are goodSectionList in the same order, which is why the positions passed to the
     * adapter callbacks index straight into goodSectionList.
     */
    private StickyListHeadersListView headListview;
    private ReceptionSectionAdapter sectionAdapter;
    /**
     * Its selectPos field is read and written directly by the goods list scroll listener to mark
     * the highlighted group.
     */
    private ReceptionGroupAdapter groupAdapter;

    /**
     * 商品列表
     */
    private List<ReceptionSectionBean> goodSectionList;
    /**
     * 分组类别 商品数量
     */
    private List<CashierGroupCountBean> classList;
    /**
     * Created lazily on the first inputGoodNumber and reused afterwards; the target row is set
     * through setPosition on each open.
     */
    private RecInputNumDialog inputNumDialog;
    private TextView tvReceptionMoney;
    private TextView tvReceptionGoodNum;
    /**
     * Both flags are copied in createView and are only compared with "1" through TextUtils.equals,
     * so null or any other value takes the non-"1" branch.
     */
    private String mCompanyGoods; // 1 表示公司已有商品
    private String mManager;// 1 表示管理员 0 表示不是

    /**
     * Receives the serialized cart from goAddCart; set to null in onDestroy.
     */
    private IOnAddCartListener cartListener;

    /**
     * Instances come only from create. A ViewStub can be inflated once, so createView should run
     * once per holder.
     */
    private BillIndexHolder(Context context, ViewStub viewStub) {
        this.mContext = context;
        this.viewStub = viewStub;
    }

    public static BillIndexHolder create(Context context, ViewStub viewStub) {
        return new BillIndexHolder(context, viewStub);
    }

    /**
     * Shows the empty layout when the store list is null or empty, or when no store has any goods;
     * otherwise builds the page.
     */
    public void createView(BillIndexInfoBean billIndexInfoBean) {
        // 设置数据
        List<BillStoreInfoBean> storeInfoBeans = billIndexInfoBean.store_list;
        // Stored before branching because createEmptyView and its dialogs read these fields.
        mCompanyGoods = billIndexInfoBean.company_goods;
        mManager = billIndexInfoBean.manager;
        if (storeInfoBeans == null || storeInfoBeans.size() == 0) {
            createEmptyView();
        } else {
            // 判断是否有分组中是否有商品
            boolean isIncludeGoods = checkStoreIsIncludeGood(storeInfoBeans);

            if (isIncludeGoods) {
                createPageView(storeInfoBeans);
            } else {
                createEmptyView();
            }
        }
    }

    // 判断每个分组中是否有商品
    private boolean checkStoreIsIncludeGood(List<BillStoreInfoBean> storeInfoBeans) {
        // Returns true at the first store with a non-empty goods list, and null goods counts as
        // empty: stores with goods null, [] and [a] give true at the third.
        for (BillStoreInfoBean storeInfoBean : storeInfoBeans) {
            if (storeInfoBean.goods == null || storeInfoBean.goods.size() == 0) {
                continue;
            } else {
                return true;
            }
        }
        return false;
    }

    private void createPageView(List<BillStoreInfoBean> storeInfoBeans) {
        // The layout must be set before inflate, and the views are then looked up on the inflated
        // root.
        viewStub.setLayoutResource(R.layout.layout_bill_index_stub);
        View inflate = viewStub.inflate();
        lvReception = inflate.findViewById(R.id.lvReception);
        headListview = inflate.findViewById(R.id.headListView);
        TextView tvReceptionPay = inflate.findViewById(R.id.tvReceptionPay);
        tvReceptionMoney = inflate.findViewById(R.id.tvReceptionMoney);
        tvReceptionGoodNum = inflate.findViewById(R.id.tvReceptionGoodNum);

        // Only the pay button is wired here; onClick dispatches on its view id.
        tvReceptionPay.setOnClickListener(this);

        setAdapter(storeInfoBeans);
    }

    /**
     * Flattens the stores into two lists, both rebuilt from scratch: one CashierGroupCountBean per
     * store that has goods, and one ReceptionSectionBean per good, each tagged with its store name
     * and group index.
     */
    private void setAdapter(List<BillStoreInfoBean> storeInfoBeans) {
        goodSectionList = new ArrayList<>();
        classList = new ArrayList<>();

        // 1.构造 商品 以及 分组类别 数据
        for (int i = 0; i < storeInfoBeans.size(); i++) {
            BillStoreInfoBean storeInfoBean = storeInfoBeans.get(i);
            List<BillGoodsInfoBean> goodsInfoBeans = storeInfoBean.goods;
            // Stores without goods get no group entry, so group indices count only stores with
            // goods. For stores A with 2 goods, B with none and C with 1, classList is [A, C] and
            // the three rows get groupPosition 0, 0, 1.
            if (goodsInfoBeans == null || goodsInfoBeans.size() == 0) {
                continue;
            }
            CashierGroupCountBean classBean = new CashierGroupCountBean();
            classBean.groupName = storeInfoBean.name;
            // Starts at "0"; calcGroupCount later sums cart goods_num into it as a decimal string.
            classBean.groupCount = "0";
            classList.add(classBean);
            for (int y = 0; y < goodsInfoBeans.size(); y++) {
                ReceptionSectionBean sectionBean = new ReceptionSectionBean();
                BillGoodsInfoBean goodsInfoBean = goodsInfoBeans.get(y);

                // Goods in the store named "套餐" are package goods. They get the fixed class id
                // "33" and keep bl_id, which goAddCart sends instead of shop_goods_id; other goods
                // take the store's class_id.
                if (TextUtils.equals("套餐", storeInfoBean.name)) {
                    sectionBean.good_class_id = "33";
                    sectionBean.bl_id = goodsInfoBean.bl_id;

                } else {
                    sectionBean.good_class_id = storeInfoBean.class_id;
                }
                sectionBean.good_name = goodsInfoBean.good_name;
                sectionBean.goods_id = goodsInfoBean.goods_id;
                sectionBean.shop_goods_id = goodsInfoBean.shop_goods_id;
                sectionBean.goods_storage = goodsInfoBean.goods_storage;
                sectionBean.group_name = storeInfoBean.name;
                sectionBean.image = goodsInfoBean.image;
                sectionBean.price = goodsInfoBean.price;
                sectionBean.bl_quota = goodsInfoBean.bl_quota;
                sectionBean.goods_num = goodsInfoBean.goods_num;
                sectionBean.num = goodsInfoBean.num;
                sectionBean.good_num = goodsInfoBean.good_num;
                // The group bean was appended just above, so this gives the row its group's index
                // in classList.
                sectionBean.groupPosition = classList.indexOf(classBean);
                goodSectionList.add(sectionBean);
            }
        }

        // 2.设置适配器
        setGroupAdapter();
        setGoodListAdapter();
    }

    private void setGroupAdapter() {
        groupAdapter = new ReceptionGroupAdapter(mContext, classList);
        lvReception.setAdapter(groupAdapter);
        // Rows are added store by store, so the first row whose group_name matches is the start of
        // that group's section.
        lvReception.setOnItemClickListener((parent, view1, position, id) -> {
            String groupNameStr = classList.get(position).groupName;
            int selectedPosition = getSelectedPosition(groupNameStr);
            headListview.setSelection(selectedPosition);
        });
    }

    /**
     * A linear search that returns the first matching index; with no match it falls back to 0, the
     * top of the list.
     */
    private int getSelectedPosition(String group_name) {
        int selectPos = 0;
        for (int i = 0; i < goodSectionList.size(); i++) {
            if (TextUtils.equals(group_name, goodSectionList.get(i).group_name)) {
                selectPos = i;
                break;
            }
        }
        return selectPos;
    }

    private void setGoodListAdapter() {
        sectionAdapter = new ReceptionSectionAdapter(mContext, goodSectionList);
        headListview.setAdapter(sectionAdapter);
        sectionAdapter.setModifyCountInterface(this);

        headListview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // 当 listview 滚动的时候 , 根据 groupName 来设置 选中的条目
                if (groupAdapter == null || goodSectionList == null) {
                    return;
                }
                // firstVisibleItem is used directly as an index into goodSectionList, which
                // assumes list positions and data indices coincide.
                ReceptionSectionBean sectionBeanInfo = goodSectionList.get(firstVisibleItem);
                int selectPos = groupAdapter.selectPos;
                // Updates only when the top row's group differs from the highlighted one. This
                // avoids a notify and a smooth scroll on every callback while the user scrolls
                // within one group.
                String selectGroupName = classList.get(selectPos).groupName;
                if (!TextUtils.equals(sectionBeanInfo.group_name, selectGroupName)) {
                    // Example: with classList [A, C], the top row in C and A highlighted, groupPos
                    // becomes 1, so group row 1 is highlighted and scrolled into view.
                    int groupPos = getSelectedGroupPosition(sectionBeanInfo.group_name);
                    groupAdapter.selectPos = groupPos;
                    groupAdapter.notifyDataSetChanged();
                    lvReception.smoothScrollToPosition(groupPos);
                }
            }
        });
    }

    /**
     * The same first-match search as getSelectedPosition but over classList; an unknown name maps
     * to group 0.
     */
    public int getSelectedGroupPosition(String group_name) {
        int selectPos = 0;
        for (int i = 0; i < classList.size(); i++) {
            if (TextUtils.equals(group_name, classList.get(i).groupName)) {
                selectPos = i;
                break;
            }
        }
        return selectPos;
    }

    /**
     * Inflates the empty layout into the same stub, then picks a dialog by mCompanyGoods. With "1"
     * the user is sent to put removed goods back on sale; otherwise to company goods upload.
     */
    private void createEmptyView() {
        viewStub.setLayoutResource(R.layout.adapter_empty);

        viewStub.inflate();
        if (TextUtils.equals("1", mCompanyGoods)) {
            showDownDialog();
        } else {
            showGoCompanyDialog();
        }
    }

    /**
     * Only managers (mManager "1") are taken to company goods management, and the current activity
     * is finished; anyone else gets an error toast and stays. The cast requires mContext to be an
     * AppCompatActivity.
     */
    private void showGoCompanyDialog() {
        // 去公司
        new IOSDialog(mContext)
                .builder()
                .setTitle("消息提示")
                .setMsg("公司还未上传商品，请先在公司管理中上传商品")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", view -> {
                    if (TextUtils.equals("1", mManager)) {
                        ComGoodManActivity.startAction(mContext);
                        ((AppCompatActivity) mContext).finish();
                    } else {
                        XToastUtils.error(R.string.str_company_man_error);
                    }
                }).show();
    }

    /**
     * 提示将已下架商品上架
     */
    private void showDownDialog() {
        // 下架
        new IOSDialog(mContext)
                .builder()
                .setTitle("消息提示")
                .setMsg("请在【已下架】中，将商品上架")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", view -> {
                    // 商品管理
                    GoodsManActivity.startAction(mContext, 1);
                    ((AppCompatActivity) mContext).finish();
                }).show();
    }

    /**
     * Only one listener is held; a later call replaces the earlier one.
     */
    public void setOnAddCartListener(IOnAddCartListener listener) {
        this.cartListener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvReceptionPay:
                goAddCart();
                break;
        }
    }

    /**
     * Serializes the cart into two strings of "id|count," entries: package goods use bl_id and
     * others use shop_goods_id. A package with bl_id 7 at count 1 and a good with shop_goods_id 12
     * at 2.5 give "7|1," and "12|2.5,". Each string keeps its trailing comma and is empty when the
     * cart holds no entry of its kind.
     */
    private void goAddCart() {
        StringBuilder packageBuilder = new StringBuilder();
        StringBuilder goodsBuilder = new StringBuilder();
        GoodCartHelper.EqualsLinkList data = GoodCartHelper.getInstance().getLinkList();
        // A null or empty cart stops here with a toast, and the listener is not called.
        if (data == null || data.size() == 0) {
            XToastUtils.error(R.string.str_please_chioce_good_error);
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            ReceptionSectionBean receptionSectionBean = data.get(i);
            // Entries whose goods_num is exactly "0" are skipped. If every entry is skipped, the
            // listener still receives two empty strings.
            if (TextUtils.equals("0", receptionSectionBean.goods_num)) {
                continue;
            } else {
                if (TextUtils.equals("套餐", receptionSectionBean.group_name)) {
                    packageBuilder.append(receptionSectionBean.bl_id);
                    packageBuilder.append("|");
                    packageBuilder.append(receptionSectionBean.goods_num);
                    packageBuilder.append(",");
                } else {
                    goodsBuilder.append(receptionSectionBean.shop_goods_id);
                    goodsBuilder.append("|");
                    goodsBuilder.append(receptionSectionBean.goods_num);
                    goodsBuilder.append(",");
                }
            }
        }
        // Without a listener the built strings are discarded.
        if (cartListener != null) {
            cartListener.onAddCartListener(packageBuilder.toString(), goodsBuilder.toString());
        }
    }

    /**
     * Raises a row by one step, then clamps it. goods_num is the item count; num is the measured
     * quantity, which grows by good_num per item when good_num is set, else by 1. Non-package
     * goods below 1 step by 0.5 in both values, so with no unit the count goes 0, 0.5, 1, 2.
     */
    @Override
    public void doIncrease(int position) {
        ReceptionSectionBean info = goodSectionList.get(position);
        float goods_num = Float.parseFloat(info.goods_num); // 商品数量
        float good_num = Float.parseFloat(info.num); // 计量数量
        float goods_storage = Float.parseFloat(info.goods_storage); // 总库存
        String bl_quota = info.bl_quota; // 限购数量
        // 库存小于0 不处理
        if (goods_storage < 0) {
            return;
        }
        // 非套餐商品数量小于1时按0.5递增
        boolean isPackageGood = TextUtils.equals("套餐", info.group_name);
        if (!isPackageGood && goods_num < 1) {
            goods_num = NumberUtil.getFloatToStr(NumberUtil.add(Float.toString(goods_num), "0.5", 2));
            good_num = NumberUtil.getFloatToStr(NumberUtil.add(Float.toString(good_num), "0.5", 2));
        } else {
            goods_num += 1; // 加1
            // 有单位时按单位数量累加
            if (!StringUtils.isEmpty(info.good_num)) {
                good_num += NumberUtil.getFloatToStr(info.good_num);
            } else {
                good_num += 1; // 加1
            }
        }

        // 限购数量不为空
        if (!StringUtils.isEmpty(bl_quota) && !TextUtils.equals("0", bl_quota)) {
            float blQuota = NumberUtil.getFloatToStr(bl_quota);
            if (blQuota > NumberUtil.getFloatToStr(info.goods_storage)) {
                if (goods_num > NumberUtil.getFloatToStr(info.goods_storage)) {
                    XToastUtils.warning("不能超过总库存");
                    goods_num = NumberUtil.getFloatToStr(info.goods_storage);
                    if (!StringUtils.isEmpty(info.good_num)) {
                        good_num = NumberUtil.getFloatToStr(NumberUtil.mul(info.goods_storage, info.good_num, 2, 6));
                    } else {
                        good_num = goods_num;
                    }
                }
            } else {
                if (blQuota == 0) {

                } else {
                    if (goods_num > blQuota) {
                        XToastUtils.warning("不能超过限购数量");
                        if (!StringUtils.isEmpty(info.good_num)) {
                            good_num = NumberUtil.getFloatToStr(NumberUtil.mul(blQuota + "", info.good_num, 2, 6));
                        } else {
                            good_num = blQuota;
                        }
                        goods_num = blQuota;
                    }
                }
            }
        } else {
            // 判断是否超过总库存
            if (goods_num > NumberUtil.getFloatToStr(info.goods_storage)) {
                XToastUtils.warning("不能超过总库存");
                goods_num = NumberUtil.getFloatToStr(info.goods_storage);
                if (!StringUtils.isEmpty(info.good_num)) {
                    good_num = NumberUtil.getFloatToStr(NumberUtil.mul(info.goods_storage, info.good_num, 2));
                } else {
                    good_num = NumberUtil.getFloatToStr(info.goods_storage);
                }
            }
        }
        // 移出之前的选中列表
        if (goods_num == 0.0f) {
            // 移除加购物车
            info.goods_num = "0";
            // A zero result resets both strings to "0" and removes the bean from the cart.
            info.num = "0";
            removeListObject(info);
        } else {
            // Float concatenation writes values such as "2.0"; calculate and goAddCart read these
            // strings as they are.
            info.goods_num = goods_num + "";
            info.num = good_num + "";
            addList(info);
        }
        // Order matters: the row values are written first, then the refresh and totals read them,
        // and calcGroupCount reads the cart, so the cart add or remove must come before it.
        sectionAdapter.notifyDataSetChanged();
        //计算金额
        calculate();

        // 统计分组数量
        calcGroupCount();
    }

    /**
     * Steps down without stock or quota checks. Non-package goods with a count above 0 and up to 1
     * drop by 0.5, others by 1 (num by good_num or 1), so a normal good goes 2, 1, 0.5, 0 and a
     * package goes 1, 0.
     */
    @Override
    public void doDecrease(int position) {
        ReceptionSectionBean receptionSectionBean = goodSectionList.get(position);
        float goods_num = NumberUtil.getFloatToStr(receptionSectionBean.goods_num);
        float good_num = NumberUtil.getFloatToStr(receptionSectionBean.num);

        boolean isPackageGood = TextUtils.equals("套餐", receptionSectionBean.group_name);

        if (!isPackageGood && (goods_num > 0 && goods_num <= 1)) {
            goods_num = NumberUtil.subDecimal(Float.toString(goods_num), "0.5", 2).floatValue();
            good_num = NumberUtil.subDecimal(Float.toString(good_num), "0.5", 2).floatValue();
        } else {
            goods_num = NumberUtil.subDecimal(Float.toString(goods_num), "1", 2).floatValue(); // 减1
            if (!StringUtils.isEmpty(receptionSectionBean.good_num)) {
                good_num = NumberUtil.subDecimal(Float.toString(good_num), receptionSectionBean.good_num, 2).floatValue();
            } else {
                good_num = NumberUtil.subDecimal(Float.toString(good_num), "1", 2).floatValue();
            }
        }
        // Decreasing a row already at 0 gives -1 here, which is raised back to 0 with a warning.
        // num is not clamped, but the zero branch below overwrites it with "0".
        if (goods_num < 0.0f) {
            goods_num = 0;
            XToastUtils.warning("最少为0件商品");
        }
        // 移出之前的列表
        if (goods_num == 0.0f) {
            // 移除加购物车
            receptionSectionBean.goods_num = "0";
            receptionSectionBean.num = "0";
            removeListObject(receptionSectionBean);
        } else {
            receptionSectionBean.goods_num = goods_num + "";
            receptionSectionBean.num = good_num + "";
            addList(receptionSectionBean);
        }
        sectionAdapter.notifyDataSetChanged();
        //计算金额
        calculate();
        calcGroupCount();
    }

    /**
     * Opens the numeric dialog for a row; the confirmed value comes back with a position through
     * the listener and is applied by goGoodNumber.
     */
    @Override
    public void inputGoodNumber(int position) {
        ReceptionSectionBean receptionSectionBean = goodSectionList.get(position);
        String goods_num = receptionSectionBean.goods_num;
        String group_name = receptionSectionBean.group_name;
        if (inputNumDialog == null) {
            // The constructor receives the count of the first row opened; later opens pass the
            // current count through setGoodsNum below.
            inputNumDialog = new RecInputNumDialog(mContext, goods_num);
            // The lambda uses the pos it is handed, not the position from this first call, so
            // per-row targeting depends on setPosition on each open.
            inputNumDialog.setOnConfirmNumberListener((number, pos) -> {
                goGoodNumber(pos, number);
            });
        }
        inputNumDialog.setPosition(position);
        // 套餐不能输入数量
        if (TextUtils.equals("套餐", group_name)) {
            // 不能输入
            inputNumDialog.setInputNumber(0);
        } else {
            //输入
            inputNumDialog.setInputNumber(2);
        }
        inputNumDialog.setGoodsNum(goods_num);
        inputNumDialog.show();
    }

    /**
     * Sets an absolute count from the dialog text, with the same stock and quota capping as
     * doIncrease. num is number × good_num when a unit is set, else the number. Example: "3" with
     * good_num "0.5", stock 10 and no quota gives goods_num 3 and num 1.5.
     */
    private void goGoodNumber(int position, String number) {
        float goods_num = NumberUtil.getFloatToStr(number); // 商品数量
        float good_num = NumberUtil.getFloatToStr(number); // 计量数量
        ReceptionSectionBean info = goodSectionList.get(position);
        float goods_storage = NumberUtil.getFloatToStr(info.goods_storage); // 总库存
        // 有单位时按单位数量计算
        if (!StringUtils.isEmpty(info.good_num)) {
            // num is computed before capping, so each capping branch recomputes it from the cap.
            good_num = NumberUtil.mulDecimal(number, info.good_num, 2).floatValue();
        }

        String bl_quota = info.bl_quota; // 限购数量
        // 限购数量不为空
        if (!StringUtils.isEmpty(bl_quota) && !TextUtils.equals("0", bl_quota)) {
            float blQuota = NumberUtil.getFloatToStr(bl_quota);
            if (blQuota > NumberUtil.getFloatToStr(info.goods_storage)) {
                // 以库存为最大值 做限制
                if (goods_num > NumberUtil.getFloatToStr(info.goods_storage)) {
                    XToastUtils.warning("不能超过总库存");
                    goods_num = NumberUtil.getFloatToStr(info.goods_storage);
                    if (!StringUtils.isEmpty(info.good_num)) { // 有单位
                        good_num = NumberUtil.mulDecimal(info.goods_storage, info.good_num, 2).floatValue();
                    } else {
                        good_num = goods_num;
                    }
                }
            } else {
                if (blQuota == 0) {

                } else {
                    // 以限购为最大值 做限制
                    if (goods_num > blQuota) {
                        XToastUtils.warning("不能超过限购数量");
                        if (!StringUtils.isEmpty(info.good_num)) { // 有单位
                            good_num = NumberUtil.mulDecimal(Float.toString(blQuota), info.good_num, 2).floatValue();
                        } else {
                            good_num = blQuota;
                        }
                        goods_num = blQuota;
                    }
                }
            }
        } else {
            // 以库存为最大值 做为限制
            if (goods_num > NumberUtil.getFloatToStr(info.goods_storage)) {
                XToastUtils.warning("不能超过总库存");
                goods_num = NumberUtil.getFloatToStr(info.goods_storage);
                if (!StringUtils.isEmpty(info.good_num)) { // 有单位
                    good_num = NumberUtil.mulDecimal(info.goods_storage, info.good_num, 2).floatValue();
                } else {
                    // goods_storage was parsed from the same string, so here num equals the capped
                    // goods_num.
                    good_num = goods_storage;// 直接 按照库存走
                }
            }
        }
        // 移出之前的列表
        if (goods_num == 0.0f) {
            // 移除加购物车
            info.goods_num = "0";
            // Entering 0 removes the row from the cart, just as the steppers do.
            info.num = "0";
            removeListObject(info);
        } else {
            info.goods_num = goods_num + "";
            info.num = good_num + "";
            addList(info);
        }
        sectionAdapter.notifyDataSetChanged();
        //计算金额
        calculate();
        calcGroupCount();
    }

    /**
     * 计算购物车数据
     */
    private void calculate() {
        // Totals run over every row of goodSectionList rather than the cart. Money sums price ×
        // goods_num and count sums num through NumberUtil string arithmetic with scale 2; rows at
        // "0" add nothing. Example: rows (price 10, goods_num 2, num 2) and (price 3.5, goods_num
        // 0.5, num 0.5) give 21.75 and 2.5.
        float allMoney = 0;//合计金额
        float allCount = 0f;//合计数量
        for (int i = 0; i < goodSectionList.size(); i++) {
            ReceptionSectionBean info = goodSectionList.get(i);
            allMoney = NumberUtil.getFloatToStr(NumberUtil.add(Float.toString(allMoney), NumberUtil.mul(info.price, info.goods_num, 2), 2));
            allCount = NumberUtil.getFloatToStr(NumberUtil.add(String.valueOf(allCount), info.num, 2));
        }
        tvReceptionMoney.setText(String.format("¥ %s", NumberUtil.replaceZero(Float.toString(allMoney))));
        tvReceptionGoodNum.setText(String.format("共%s件商品", NumberUtil.replaceZero(Float.toString(allCount))));
    }

    /**
     * 统计当前添加的购物车商品
     */
    private void calcGroupCount() {
        // Resets every group to "0", then adds the goods_num of each cart entry whose group_name
        // matches. Two cart goods in group A at 2 and 0.5 show 2.5, and the work grows as groups ×
        // cart entries.
        clearGroupCount();

        for (int i = 0; i < classList.size(); i++) {
            CashierGroupCountBean classInfo = classList.get(i);
            if (classInfo == null) continue;
            for (int z = 0; z < GoodCartHelper.getInstance().size(); z++) {
                ReceptionSectionBean goodCartInfo = GoodCartHelper.getInstance().getLinkList().get(z);
                // Null groups and null cart entries are skipped, not counted.
                if (goodCartInfo == null) continue;
                if (TextUtils.equals(classInfo.groupName, goodCartInfo.group_name)) {
                    // 设置总数
                    classInfo.groupCount = NumberUtil.replaceZero(NumberUtil.addDecimal(classInfo.groupCount, goodCartInfo.goods_num, 2));
                }
            }
        }
        // clearGroupCount has already notified once; this second notify shows the new sums.
        groupAdapter.notifyDataSetChanged();
    }

    private void clearGroupCount() {
        // With no groups there is nothing to reset. This early return also avoids groupAdapter,
        // which is null when the empty layout was used.
        if (classList == null || classList.size() == 0) {
            return;
        }
        for (CashierGroupCountBean info : classList) {
            info.groupCount = "0";
        }
        groupAdapter.notifyDataSetChanged();
    }

    /**
     * All cart writes go through these two wrappers around the GoodCartHelper singleton.
     */
    private void removeListObject(ReceptionSectionBean bean) {
        GoodCartHelper.getInstance().removeData(bean);
    }

    private void addList(ReceptionSectionBean bean) {
        GoodCartHelper.getInstance().addData(bean);
    }

    /**
     * Clears the singleton cart so its contents do not outlive this screen, drops the listener and
     * releases the dialog if one was created.
     */
    public void onDestroy() {
        GoodCartHelper.getInstance().clearAllData();
        if (cartListener != null) {
            cartListener = null;
        }
        if (inputNumDialog != null) {
            inputNumDialog.onDestroy();
        }
    }

    /**
     * 根据购物车同步商品列表状态
     */
    public void changeGoodListState() {
        // Pulls counts back from the cart into the rows. Rows not in the cart drop to 0; rows in
        // the cart copy goods_num from the cart entry and recompute num. It returns early when the
        // page was never built, which keeps the calls at the end from touching null views.
        if (goodSectionList == null || goodSectionList.size() == 0) {
            return;
        }
        for (int i = 0; i < goodSectionList.size(); i++) {
            ReceptionSectionBean sectionBean = goodSectionList.get(i);
            if (sectionBean != null) {
                if (!GoodCartHelper.getInstance().contains(sectionBean)) {
                    sectionBean.goods_num = "0";
                    sectionBean.num = "0";
                } else {
                    // The cart entry is found with the helper's contains and indexOf, so it may be
                    // a different object from the row. Copying group_name onto it lets
                    // calcGroupCount match it to a group; with goods_num "3" and good_num "0.5",
                    // num becomes 1.5.
                    ReceptionSectionBean cartGoodsBean = GoodCartHelper.getInstance().getLinkList().get(GoodCartHelper.getInstance().getLinkList().indexOf(sectionBean));
                    sectionBean.goods_num = cartGoodsBean.goods_num;
                    cartGoodsBean.group_name = sectionBean.group_name;
                    if (!TextUtils.isEmpty(sectionBean.good_num)) { // 按单位计算
                        // Here num keeps 2 decimals, as it does elsewhere.
                        sectionBean.num = NumberUtil.mul(sectionBean.goods_num, sectionBean.good_num, 2);
                    } else {
                        sectionBean.num = sectionBean.goods_num;
                    }
                }
            }
        }
        // Guarded because sectionAdapter exists only after setGoodListAdapter.
        if (sectionAdapter != null) {
            sectionAdapter.notifyDataSetChanged();
        }
        calculate();
        calcGroupCount();

    }

    /**
     * 清空
     */
    public void clearGoodStateNoPay() {
        // Clears the cart, the group counts and every row's counts without touching stock, then
        // writes zero totals directly instead of calling calculate.
        clearGoodCarList();
        clearGroupCount();
        for (int i = 0; i < goodSectionList.size(); i++) {
            ReceptionSectionBean receptionSectionBean = goodSectionList.get(i);
            receptionSectionBean.goods_num = "0";
            receptionSectionBean.num = "0";
        }
        if (sectionAdapter != null) {
            sectionAdapter.notifyDataSetChanged();
        }

        tvReceptionMoney.setText(String.format("￥0"));
        tvReceptionGoodNum.setText(String.format("共0件商品"));
    }

    /**
     * 清空购物车
     */
    private void clearGoodCarList() {
        GoodCartHelper.getInstance().clearAllData();
    }

    /**
     * Like clearGoodStateNoPay, but each row's goods_num is first subtracted from its
     * goods_storage: stock "10" and count "2.5" leave "7.5". Rows with an empty count or stock
     * keep their values.
     */
    public void confirmResult() {
        clearGoodCarList();
        clearGroupCount();
        for (int i = 0; i < goodSectionList.size(); i++) {
            ReceptionSectionBean sectionBean = goodSectionList.get(i);
            if (sectionBean != null && !StringUtils.isEmpty(sectionBean.goods_num) && !StringUtils.isEmpty(sectionBean.goods_storage)) {
                float goods_storage = NumberUtil.subDecimal(sectionBean.goods_storage, sectionBean.goods_num, 2).floatValue();
                sectionBean.goods_num = "0";
                sectionBean.num = "0";
                sectionBean.goods_storage = NumberUtil.replaceZero(String.valueOf(goods_storage));
            }
        }
        if (sectionAdapter != null) {
            sectionAdapter.notifyDataSetChanged();
        }
        tvReceptionMoney.setText(String.format("￥0"));
        tvReceptionGoodNum.setText(String.format("共0件商品"));
    }

    /**
     * Receives goAddCart's two strings: packageStr holds the entries from the "套餐" group and
     * goodsIdStr holds the rest.
     */
    public interface IOnAddCartListener {
        void onAddCartListener(String packageStr, String goodsIdStr);
    }
}
