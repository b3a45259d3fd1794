/*
 * Shows the goods that match a search keyword in a paged list and lets the user change each good's
 * quantity, mirroring every change into the shared cart held by GoodCartHelper. initData reads the
 * keyword from the launching Intent and asks the presenter for page 1. onRecGoodsSuccess copies
 * the quantities already in the cart onto the new rows before handing them to the adapter, and
 * load-more asks for the next page. Minus, plus and quantity-field taps go through clickItem. The
 * increase and typed-quantity paths clamp against stock and purchase quota, while the decrease
 * path clamps at zero; each then adds the row to the cart, or removes it when the count reaches
 * zero. Leaving by the add-cart button or by back posts a MsgEvent with code 3 before the page
 * closes.
 */
package com.daltetix.chadaoforandroid.ui.bill.good;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.BaseTeaAdapter;
import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.bean.RecGoodInfoBean;
import com.daltetix.chadaoforandroid.bean.ReceptionSectionBean;
import com.daltetix.chadaoforandroid.dialog.RecInputNumDialog;
import com.daltetix.chadaoforandroid.event.MsgEvent;
import com.daltetix.chadaoforandroid.glide.GlideUtil;
import com.daltetix.chadaoforandroid.model.bill.good.BillSearchResultModel;
import com.daltetix.chadaoforandroid.presenter.bill.good.BillSearchResultPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.ui.bill.good.helper.GoodCartHelper;
import com.daltetix.chadaoforandroid.utils.NumberUtil;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.bill.good.IBillSearchResultView;
import com.daltetix.chadaoforandroid.widget.textview.SuperButton;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * description 收银结果页面
 */
public class BillSearchResultActivity extends BaseAdapterActivity<ReceptionSectionBean, BillSearchResultPresenter,
        BillSearchResultActivity.ReceptionSearchResultAdapter>
        implements IBillSearchResultView {

    /**
     * Message posted with code 3 when the add-cart button closes the page; the back path posts
     * "关闭" with the same code, so receivers tell the two exits apart by this text.
     */
    public static final String REC_ADD_CART_WARN_TEXT = "收银确认加入购物车";

    @BindView(R.id.etSearch)
    AppCompatEditText etSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btnAddCart)
    SuperButton btnAddCart;

    /**
     * Created on the first quantity-field tap and then reused. Its confirm listener is bound only
     * once and relies on the position the dialog hands back, so setPosition must run before every
     * show.
     */
    private RecInputNumDialog inputNumDialog;

    /**
     * Sent with every page request. It is set from the Intent extra and replaced by the edit-text
     * content on each IME search.
     */
    private String mKeyWord = "";

    /**
     * The three quantity controls are registered as child-click targets so that clickItem receives
     * their taps.
     */
    @Override
    protected ReceptionSearchResultAdapter initAdapter(List<ReceptionSectionBean> dataList) {
        ReceptionSearchResultAdapter adapter = new ReceptionSearchResultAdapter(getActivity(), dataList, recyclerView);
        adapter.addChildClickViewIds(R.id.ivcart_gooddes, R.id.etcart_goodnum, R.id.ivcart_addgood);
        // Passing false keeps curPage instead of resetting it to 1, so the request continues the
        // current result set.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> sendNet(false));
        adapter.setOnItemChildClickListener(this::clickItem);
        return adapter;
    }


    /**
     * Looks up the tapped row by adapter position; a null row or a view other than the three
     * quantity controls does nothing.
     */
    private void clickItem(BaseQuickAdapter adapter, View view, int position) {
        ReceptionSectionBean data = (ReceptionSectionBean) adapter.getItem(position);
        if (data == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.etcart_goodnum://商品数量
                inputGoodNumber(position, data);
                break;
            case R.id.ivcart_gooddes://减
                doDecrease(position, data);
                break;
            case R.id.ivcart_addgood://加
                doIncrease(position, data);
                break;
        }
    }

    /**
     * goods_num is the count shown in the row and num is the quantity that goes with it. Goods
     * outside the "套餐" group with a count in (0, 1] step down by 0.5 on both fields. Otherwise the
     * count drops by 1 and num drops by good_num when that is set, or by 1. Example: goods_num
     * "3", num "6", good_num "2" gives goods_num "2.0" and num "4.0". Example: goods_num "1", num
     * "1" gives "0.5" and "0.5".
     */
    public void doDecrease(int position, ReceptionSectionBean selectGood) {
        float curGoodNum = NumberUtil.getFloatToStr(selectGood.goods_num);
        float num = NumberUtil.getFloatToStr(selectGood.num);
        float changeGoodNum;//减
        float changeNum;
        if (!TextUtils.equals("套餐", selectGood.group_name)) {
            if (curGoodNum > 0 && curGoodNum <= 1) {
                changeGoodNum = NumberUtil.
                        subDecimal(Float.toString(curGoodNum), "0.5", 2).floatValue();
                changeNum = NumberUtil.
                        subDecimal(Float.toString(num), "0.5", 2).floatValue();
            } else {
                changeGoodNum = NumberUtil.
                        subDecimal(Float.toString(curGoodNum), "1", 2).floatValue();
                if (!StringUtils.isEmpty(selectGood.good_num)) {
                    changeNum = NumberUtil.subDecimal(Float.toString(num), selectGood.good_num, 2)
                            .floatValue();
                } else {
                    changeNum = NumberUtil.
                            subDecimal(Float.toString(num), "1", 2).floatValue();
                }
            }
        } else {
            changeGoodNum = NumberUtil.
                    subDecimal(Float.toString(curGoodNum), "1", 2).floatValue();
            if (!StringUtils.isEmpty(selectGood.good_num)) {
                changeNum = NumberUtil.subDecimal(Float.toString(num), selectGood.good_num, 2)
                        .floatValue();
            } else {
                changeNum = NumberUtil.
                        subDecimal(Float.toString(num), "1", 2).floatValue();
            }
        }

        // A count of 0 stepping down by 1 gives -1; the user is warned and the count is held at 0.
        if (changeGoodNum < 0) {
            XToastUtils.warning("最少为0件商品");
            changeGoodNum = 0;
        }

        // A zero count resets both fields to "0" and takes the bean out of the cart. Any other
        // count is written back as float text and handed to the cart.
        if (changeGoodNum == 0) {
            selectGood.goods_num = "0";
            selectGood.num = "0";
            removeListObject(selectGood);
        } else {
            selectGood.goods_num = "" +  changeGoodNum;
            selectGood.num = "" +  changeNum;
            addList(selectGood);
        }
        // Only the tapped row is redrawn, because the other rows are unchanged.
        getAdapter().notifyItemChanged(position);
    }


    public void inputGoodNumber(int position, ReceptionSectionBean selectGood) {
        String good_num = selectGood.goods_num;
        String title = selectGood.group_name;
        if (inputNumDialog == null) {
            // The constructor gets the goods_num of whichever row opened the dialog first; later
            // openings pass the current row's value through setGoodsNum.
            inputNumDialog = new RecInputNumDialog(mContext, good_num);
            // On confirm, the typed string and the position saved by setPosition go to
            // goGoodNumber, which caps the value and updates the cart.
            inputNumDialog.setOnConfirmNumberListener((number, p) -> {
                goGoodNumber(p, number);
            });
        }
        inputNumDialog.setPosition(position);
        if (TextUtils.equals("套餐", title)) inputNumDialog.setInputNumber(0);
        else inputNumDialog.setInputNumber(2);
        inputNumDialog.setGoodsNum(good_num);
        inputNumDialog.show();
    }

    /**
     * Steps the count up: by 0.5 for goods outside the "套餐" group whose count is below 1,
     * otherwise by 1, with num growing by good_num or by 1. Negative stock returns with no change.
     * The new count is then capped. Example: goods_storage "5", bl_quota "3", goods_num "3", num
     * "6", good_num "2" first gives 4 and 8. Because 4 exceeds quota 3, the user is warned, num
     * becomes 3 × 2 = 6 and the count becomes 3.
     */
    public void doIncrease(int position, ReceptionSectionBean selectGood) {
        // These three fields must hold numeric strings, because Float.parseFloat throws on null or
        // non-numeric text.
        float curGoodNum = Float.parseFloat(selectGood.goods_num);
        float num = Float.parseFloat(selectGood.num);
        float storage = Float.parseFloat(selectGood.goods_storage);
        String bl_quota = selectGood.bl_quota;
        if (storage < 0) {
            return;
        }
        float changeGoodNum;//加
        float changeNum;
        if (!TextUtils.equals("套餐", selectGood.group_name)) {
            if (curGoodNum < 1) {
                changeGoodNum = NumberUtil.getFloatToStr(NumberUtil.
                        add(Float.toString(curGoodNum), "0.5", 2));
                changeNum = NumberUtil.getFloatToStr(NumberUtil.
                        add(Float.toString(num), "0.5", 2));
            } else {
                changeGoodNum = curGoodNum + 1;
                if (!StringUtils.isEmpty(selectGood.good_num)) {
                    float good_num = NumberUtil.getFloatToStr(selectGood.good_num);
                    changeNum = num + good_num;
                } else {
                    changeNum = num + 1;
                }
            }
        } else {
            changeGoodNum = curGoodNum + 1;
            if (!StringUtils.isEmpty(selectGood.good_num)) {
                float good_num = NumberUtil.getFloatToStr(selectGood.good_num);
                changeNum = num + good_num;
            } else {
                changeNum = num + 1;
            }
        }

        // A quota applies only when bl_quota is non-empty and not the literal "0".
        if (!StringUtils.isEmpty(bl_quota) && !TextUtils.equals("0", bl_quota)) {
            float blQuota = NumberUtil.getFloatToStr(bl_quota);
            // A quota above the stock means the stock is the tighter limit. On overflow, num is
            // rebuilt as stock × good_num, or set to the stock itself.
            if (blQuota > NumberUtil.getFloatToStr(selectGood.goods_storage)) {
                if (changeGoodNum > NumberUtil.getFloatToStr(selectGood.goods_storage)) {
                    XToastUtils.warning("不能超过总库存");
                    changeGoodNum = NumberUtil.getFloatToStr(selectGood.goods_storage);
                    if (!StringUtils.isEmpty(selectGood.good_num)) {
                        changeNum = NumberUtil.
                                getFloatToStr(NumberUtil.mul(selectGood.goods_storage, selectGood.good_num, 2, 6));
                    } else {
                        changeNum = NumberUtil.getFloatToStr(selectGood.goods_storage);
                    }
                }
                // A count capped down to a stock of 0 ends here and removes the good from the
                // cart.
                if (changeGoodNum == 0) {
                    selectGood.goods_num = "0";
                    selectGood.num = "0";
                    removeListObject(selectGood);
                } else {
                    selectGood.goods_num = "" +  changeGoodNum;
                    selectGood.num = "" +  changeNum;
                    addList(selectGood);
                }
            } else {
                // Otherwise the quota is the cap. With good_num set, num is recomputed as quota ×
                // good_num; without it, num is the quota.
                if (blQuota != 0) {
                    if (changeGoodNum > blQuota) {
                        XToastUtils.warning("不能超过限购数量");
                        if (!StringUtils.isEmpty(selectGood.good_num)) {
                            changeNum = NumberUtil.getFloatToStr(NumberUtil.mul(blQuota + "", selectGood.good_num, 2, 6));
                        } else {
                            changeNum = blQuota;
                        }
                        changeGoodNum = blQuota;
                    }
                }
                if (changeGoodNum == 0) {
                    selectGood.goods_num = "0";
                    selectGood.num = "0";
                    removeListObject(selectGood);
                } else {
                    selectGood.goods_num = "" +  changeGoodNum;
                    selectGood.num = "" +  changeNum;
                    addList(selectGood);
                }
            }
        } else {
            // Without a quota only stock limits the count. Example: goods_storage "0" and
            // goods_num "0" step to 1, which exceeds 0, so the user is warned and the count is set
            // to 0. The good is then removed below.
            if (changeGoodNum > NumberUtil.getFloatToStr(selectGood.goods_storage)) {
                XToastUtils.warning("不能超过总库存");
                changeGoodNum = NumberUtil.getFloatToStr(selectGood.goods_storage);
                if (!StringUtils.isEmpty(selectGood.good_num)) {
                    changeNum = NumberUtil.
                            getFloatToStr(NumberUtil.mul(selectGood.goods_storage, selectGood.good_num, 2));
                } else {
                    changeNum = NumberUtil.getFloatToStr(selectGood.goods_storage);
                }
            }
            if (changeGoodNum == 0) {
                selectGood.goods_num = "0";
                selectGood.num = "0";
                removeListObject(selectGood);
            } else {
                selectGood.goods_num = "" +  changeGoodNum;
                selectGood.num = "" +  changeNum;
                addList(selectGood);
            }
        }
        getAdapter().notifyItemChanged(position);
    }

    /**
     * Replaces the row's count with the typed value. num is input × good_num rounded to 2 places,
     * or the input itself when good_num is empty. Quota and stock capping follow the same rules as
     * doIncrease. Example: input "4", good_num "1.5", no quota and goods_storage "10" store
     * goods_num "4.0" and num "6.0".
     */
    private void goGoodNumber(int position, String inputNum) {
        float intputNumber = NumberUtil.getFloatToStr(inputNum);
        // The bean is fetched again by position, because the dialog reports only a position and a
        // string.
        ReceptionSectionBean bean = getAdapter().getItem(position);
        float changeNum;
        if (!StringUtils.isEmpty(bean.good_num)) {
            changeNum = NumberUtil.mulDecimal(inputNum, bean.good_num, 2)
                    .floatValue();
        } else {
            changeNum = NumberUtil.getFloatToStr(inputNum);
        }
        String bl_quota = bean.bl_quota;
        if (!StringUtils.isEmpty(bl_quota) && !TextUtils.equals("0", bl_quota)) {
            float blQuota = NumberUtil.getFloatToStr(bl_quota);
            // When the quota exceeds the stock, the stock caps the typed value, and num is
            // recomputed from the stock.
            if (blQuota > NumberUtil.getFloatToStr(bean.goods_storage)) {
                if (intputNumber > NumberUtil.getFloatToStr(bean.goods_storage)) {
                    XToastUtils.warning("不能超过总库存");
                    intputNumber = NumberUtil.getFloatToStr(bean.goods_storage);
                    if (!StringUtils.isEmpty(bean.good_num)) {
                        changeNum = NumberUtil.
                                mulDecimal(bean.goods_storage, bean.good_num, 2)
                                .floatValue();
                    } else {
                        changeNum = intputNumber;
                    }
                }
                if (intputNumber == 0) {
                    bean.goods_num = "0";
                    bean.num = "0";
                    removeListObject(bean);
                } else {
                    bean.goods_num ="" +  intputNumber;
                    bean.num = "" +  changeNum;
                    addList(bean);
                }
            } else {
                // Same guard as in doIncrease: a quota that parses to 0 never caps the typed
                // value.
                if (blQuota != 0) {
                    if (intputNumber > blQuota) {
                        XToastUtils.warning("不能超过限购数量");
                        if (!StringUtils.isEmpty(bean.good_num)) {
                            changeNum = NumberUtil.
                                    mulDecimal(Float.toString(blQuota), bean.good_num, 2)
                                    .floatValue();
                        } else {
                            changeNum = blQuota;
                        }
                        intputNumber = blQuota;
                    }
                }
                if (intputNumber == 0) {
                    bean.goods_num = "0";
                    bean.num = "0";
                    removeListObject(bean);
                } else {
                    bean.goods_num = "" +  intputNumber;
                    bean.num = "" +  changeNum;
                    addList(bean);
                }
            }
        } else {
            if (intputNumber > NumberUtil.getFloatToStr(bean.goods_storage)) {
                XToastUtils.warning("不能超过总库存");
                intputNumber = NumberUtil.getFloatToStr(bean.goods_storage);
                if (!StringUtils.isEmpty(bean.good_num)) {
                    changeNum = NumberUtil.
                            mulDecimal(bean.goods_storage, bean.good_num, 2)
                            .floatValue();
                } else {
                    changeNum = NumberUtil.getFloatToStr(bean.goods_storage);
                }
            }
            // Typing 0, or being capped to a stock of 0, removes the good from the cart.
            if (intputNumber == 0) {
                bean.goods_num = "0";
                bean.num = "0";
                removeListObject(bean);
            } else {
                bean.goods_num = "" +  intputNumber;
                bean.num = "" +  changeNum;
                addList(bean);
            }
        }
        getAdapter().notifyItemChanged(position);
    }

    /**
     * The cart is a process-wide singleton, so what these two helpers change outlives this screen
     * and is what the add-cart exit relies on.
     */
    private void removeListObject(ReceptionSectionBean selectedGood) {
        GoodCartHelper.getInstance().removeData(selectedGood);
    }

    private void addList(ReceptionSectionBean selectedGood) {
        GoodCartHelper.getInstance().addData(selectedGood);
    }

    @Override
    protected void initView() {

    }

    /**
     * parseIntent must run first so that the first request already carries the keyword.
     */
    @Override
    protected void initData() {
        parseIntent();
        sendNet(true);
    }

    private void parseIntent() {
        Intent it = getIntent();
        // getStringExtra returns null when the extra is missing, and that null is then sent as the
        // keyword.
        mKeyWord = it.getStringExtra("keyword");
    }


    /**
     * A refresh restarts at page 1. The flag is stored on the inherited field before the request
     * goes out.
     */
    private void sendNet(boolean isRefresh) {
        this.isRefresh = isRefresh;
        if (isRefresh) {
            curPage = 1;
        }
        presenter.sendNetGoods(getNetTag(), mKeyWord, curPage);
    }

    /**
     * hasmore is recorded before the list is handed to parseAdapter, and checkGood runs first so
     * the rows show the quantities already in the cart.
     */
    @Override
    public void onRecGoodsSuccess(CommonResponse<RecGoodInfoBean> response) {
        this.hasMore = response.hasmore;
        List<ReceptionSectionBean> dataList = response.datas.good_list;
        checkGood(dataList);
        parseAdapter(dataList, recyclerView);
    }


    /**
     * Rows found in the cart take its goods_num and num; all other rows are reset to "0". A null
     * list or null entries are skipped.
     */
    private void checkGood(List<ReceptionSectionBean> dataList) {
        if (dataList == null) {
            return;
        }
        GoodCartHelper.EqualsLinkList linkList = GoodCartHelper.getInstance().getLinkList();
        for (ReceptionSectionBean mData : dataList) {
            if (mData == null) {
                continue;
            }
            boolean contains = GoodCartHelper.getInstance().contains(mData);
            if (!contains) {
                mData.goods_num = "0";
                mData.num = "0";
            } else {
                // indexOf uses the same equality that contains just confirmed, so the lookup finds
                // the matching cart entry.
                ReceptionSectionBean good = (ReceptionSectionBean) linkList.get(linkList.indexOf(mData));
                mData.goods_num = good.goods_num;
                // num is copied from the cart entry, so it keeps any scaling by good_num.
                mData.num = good.num;
            }
        }
    }

    @Override
    protected void innerClickListener() {
        btnAddCart.setOnClickListener(this);
        // Typing does not trigger a search; only the editor action does.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // The search runs on the IME search action, or on an unspecified action that carries
            // a key event. Returning false lets default editor handling continue.
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || (actionId == EditorInfo.IME_ACTION_UNSPECIFIED && event != null)) {
                searchResult();
            }
            return false;
        });
    }


    @Override
    protected void initClick(View v) {
        // Nothing is passed back, because the chosen goods are already in GoodCartHelper; the
        // event only signals that the page closed through add-cart.
        if (v.getId() == R.id.btnAddCart) {
            EventBus.getDefault().post(new MsgEvent(REC_ADD_CART_WARN_TEXT, 3));
            finish();
        }
    }

    @Override
    protected void backClick() {
        // The event is posted before the base back handling runs, so listeners hear of the exit
        // before the page closes.
        EventBus.getDefault().post(new MsgEvent("关闭", 3));
        super.backClick();
    }

    /**
     * Takes the current edit-text content as the new keyword and reloads from page 1.
     */
    private void searchResult() {
        mKeyWord = Utils.getData(etSearch);
        sendNet(true);
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_bill_search_result;
    }

    @Override
    public BillSearchResultPresenter initPresenter() {
        return new BillSearchResultPresenter(getContext(), this, new BillSearchResultModel());
    }

    /**
     * Puts the keyword under "keyword", the key that parseIntent reads, and starts the page with
     * no extra options.
     */
    public static void startAction(Context context, String keyword) {
        Intent intent = new Intent(context, BillSearchResultActivity.class);
        intent.putExtra("keyword", keyword);
        ActivityCompat.startActivity(context, intent, null);
    }

    /**
     * Declared as an inner class so that convert can call the enclosing activity's getActivity for
     * image loading. Rows use the item_rec_index_right_good layout.
     */
    public class ReceptionSearchResultAdapter extends BaseTeaAdapter<ReceptionSectionBean> {
        public ReceptionSearchResultAdapter(Context context, List<ReceptionSectionBean> data, RecyclerView recyclerView) {
            super(context, R.layout.item_rec_index_right_good, data, recyclerView, true);
        }

        @Override
        protected void initLoadModule(boolean isNetWork) {
            setLoadModule(isNetWork, true, false);
        }

        /**
         * An empty goods_num shows as "0" in the quantity field. The image falls back to the
         * home_scroll_default drawable.
         */
        @Override
        protected void convert(BaseViewHolder holder, ReceptionSectionBean item) {
            GlideUtil.glidePlaceHolder(getActivity(), item.image, R.drawable.home_scroll_default,
                    false, DiskCacheStrategy.AUTOMATIC, ((ImageView) holder.getView(R.id.iv_good_icon)));
            holder.setText(R.id.tv_good_title, item.good_name);
            holder.setText(R.id.tv_good_name, String.format("库存：%s", item.goods_storage));
            holder.setText(R.id.tv_good_volume, String.format("￥%s", NumberUtil.replaceZero(item.price)));
            holder.setText(R.id.etcart_goodnum, StringUtils.isEmpty(item.goods_num) ? "0" : NumberUtil.replaceZero(item.goods_num));
        }
    }


}
