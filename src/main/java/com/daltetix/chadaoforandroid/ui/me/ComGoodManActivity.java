/*
 * Shows the store's goods as a paged list, with a class filter, keyword search, edit and delete
 * per row, and menus leading to the purchase-price screens. Each load goes through sendNet, which
 * sets the refresh and change flags and the page number, then calls presenter.sendNetGoodsDown
 * with keyWord, classId and curPage. The presenter replies through onFirmGoodsSuccess,
 * onGoodClassSuccess or onDelGoodSuccess. These update the header count, the adapter or the class
 * popup. Results from child screens arrive in onActivityResult, which resets the filters and
 * reloads or shows a price dialog.
 */
package com.daltetix.chadaoforandroid.ui.me;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.BaseTeaAdapter;
import com.daltetix.chadaoforandroid.bean.ClassGroupList;
import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.bean.GoodsManOBJ;
import com.daltetix.chadaoforandroid.bean.GoodsOBJ;
import com.daltetix.chadaoforandroid.dialog.ActionSheetDialog;
import com.daltetix.chadaoforandroid.dialog.IOSDialog;
import com.daltetix.chadaoforandroid.dialog.PriceAlertDialog;
import com.daltetix.chadaoforandroid.dialog.PriceHandDialog;
import com.daltetix.chadaoforandroid.glide.GlideUtil;
import com.daltetix.chadaoforandroid.model.mine.good.ComGoodManModel;
import com.daltetix.chadaoforandroid.popup.GridPopupWindow;
import com.daltetix.chadaoforandroid.popup.GuidePopupWindow;
import com.daltetix.chadaoforandroid.presenter.mine.good.ComGoodManPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.ui.mine.good.EditFirmGoodActivity;
import com.daltetix.chadaoforandroid.ui.mine.good.GoodGroupActivity;
import com.daltetix.chadaoforandroid.ui.mine.good.LeadInGoodsActivity;
import com.daltetix.chadaoforandroid.ui.mine.good.OperateSysPriceActivity;
import com.daltetix.chadaoforandroid.ui.mine.good.SystemPriceActivity;
import com.daltetix.chadaoforandroid.ui.mine.good.UploadGoodActivity;
import com.daltetix.chadaoforandroid.ui.search.SearchActivity;
import com.daltetix.chadaoforandroid.utils.NumberUtil;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.mine.good.IComGoodManView;
import com.daltetix.chadaoforandroid.widget.alpha.XUIAlphaImageView;

import java.util.List;

/**
 * 商品管理
 */
public class ComGoodManActivity extends BaseAdapterActivity<GoodsOBJ,
    ComGoodManPresenter, ComGoodManActivity.FirmGoodAdapter>
    implements IComGoodManView {

  /**
   * These views are assigned by ComGoodManActivity_ViewBinding, so they are package-visible rather
   * than private.
   */
  @BindView(R.id.ivToolbarSearch) XUIAlphaImageView ivToolbarSearch;
  @BindView(R.id.tvFirmGoodMan) TextView tvFirmGoodMan;
  @BindView(R.id.recyclerView) RecyclerView recyclerView;
  @BindView(R.id.tvGoodsManagerUpload) TextView tvGoodsManagerUpload;
  @BindView(R.id.tvGoodsManagerLead) TextView tvGoodsManagerLead;
  @BindView(R.id.tvGoodsManagerGroup) TextView tvGoodsManagerGroup;
  private IOSDialog iosDialog;
  private ActionSheetDialog mSheetDialog;
  private GridPopupWindow gridPopupWindow;
  private List<ClassGroupList> classGroupList;
  /**
   * Set on every sendNet call; when true, curPage is stepped back and onFirmGoodsSuccess drops
   * rows the adapter already holds from the reply.
   */
  private boolean isChange = false;
  /**
   * Filters sent with every page request; an empty string means no filter, and className is used
   * only in the header text.
   */
  private String keyWord = "";
  private String classId = "";
  private String className = "";
  private PriceHandDialog priceHandDialog;
  private PriceAlertDialog priceAlertDialog;
  /**
   * Item and adapter position of the last row child click; the delete dialog and onDelGoodSuccess
   * read them, and -1 means no row has been clicked yet.
   */
  private GoodsOBJ goodBean;
  private int mPos = -1;
  /**
   * 是否展示引导
   */
  private boolean isShowGuide =
      MmkvUtil.gainBool("guide_good_state", true);

  @Override public Object layoutContain() {
    return R.layout.activity_firm_man_good;
  }

  @Override
  protected FirmGoodAdapter initAdapter(List<GoodsOBJ> data) {
    FirmGoodAdapter adapter = new FirmGoodAdapter(data, recyclerView);
    // Load-more neither resets the page nor sets the change flag.
    adapter.getLoadMoreModule().setOnLoadMoreListener(() -> sendNet(false, false));
    // Only these three row views report child clicks; the share case does nothing.
    adapter.addChildClickViewIds(R.id.tvfGoodsManEdit,R.id.tvfGoodsManDel,
        R.id.tvfGoodsManShare);
    adapter.setOnItemChildClickListener(
      (adp, view, position) -> itemChildClick((GoodsOBJ) adp.getItem(position),position, view));
    return adapter;
  }

  private void itemChildClick(GoodsOBJ item, int position,View view) {
    goodBean = item;
    mPos = position;
    switch (view.getId()){
      case R.id.tvfGoodsManEdit://编辑
        // Goods whose is_library is "0" open the edit screen for a result; all others open the
        // upload screen with mode 1 and the goods id.
        if (TextUtils.equals("0",item.is_library)){
          EditFirmGoodActivity.startActionForResult(getActivity(), item.cg_id);
        }else {
          UploadGoodActivity.startAction(getActivity(),1,item.cg_id);
        }
        break;
      case R.id.tvfGoodsManDel://删除
        delGoodsDialogShow();
        break;
      case R.id.tvfGoodsManShare://分享
        break;
    }
  }

  /**
   * The dialog is built once and reused; its confirm lambda reads goodBean when pressed, so it
   * deletes the most recently clicked row.
   */
  private void delGoodsDialogShow() {
    if (iosDialog == null) {
      iosDialog = new IOSDialog(this).builder()
          .setCancelable(false)
          .setTitle("确认删除商品？")
          .setMsg("商品删除后，将不再显示")
          .setPositiveButton("确认", v -> {
            isRefresh = true;
            presenter.sendNetGoodsDel(getNetTag(),goodBean.cg_id);
          }).setNegativeButton("取消", null);
    }
    iosDialog.show();
  }

  @Override public void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);
    // Runs on the first focus gain while the flag is set, when the window is attached, as
    // showAtLocation anchored on the toolbar view needs; the flag is persisted as false so later
    // launches skip the guide.
    if (hasFocus && isShowGuide) {
      GuidePopupWindow guidePopupWindow = new GuidePopupWindow(this);
      guidePopupWindow.showAtLocation(ivToolbarSearch, Gravity.START | Gravity.TOP, 0, 0);
      isShowGuide = false;
      MmkvUtil.saveBool("guide_good_state", false);
    }
  }

  @Override protected void initView() {

  }

  @Override protected void initData() {
    sendNet(true,false);
  }

  /**
   * Example: sendNet(true, false) sets curPage to 1, while sendNet(false, true) with curPage 3
   * requests page 2.
   */
  private void sendNet(boolean isRef, boolean isChange) {
    this.isRefresh = isRef;
    this.isChange = isChange;
    if (isRef){
      curPage = 1;
    }
    // The reply to this request is filtered against rows already shown, so reloading a page after
    // a deletion adds only rows not yet in the list.
    if (this.isChange){
      curPage--;
    }
    presenter.sendNetGoodsDown(getNetTag(), keyWord, classId, curPage);
  }

  @Override protected void innerClickListener() {
    ivToolbarSearch.setOnClickListener(this);
    tvFirmGoodMan.setOnClickListener(this);
    tvGoodsManagerUpload.setOnClickListener(this);
    tvGoodsManagerLead.setOnClickListener(this);
    tvGoodsManagerGroup.setOnClickListener(this);
  }

  @Override protected void initClick(View v) {
    switch (v.getId()) {
      case R.id.ivToolbarSearch:
        SearchActivity.startActionForResult(getActivity(),0);
        break;
      case R.id.tvFirmGoodMan:
        parseClassData();
        break;
      case R.id.tvGoodsManagerUpload:
        UploadGoodActivity.startAction(getActivity(),0);
        break;
      case R.id.tvGoodsManagerLead:
        LeadInGoodsActivity.startActionForResult(getActivity());
        break;
      case R.id.tvGoodsManagerGroup:
        GoodGroupActivity.startAction(getContext());
        break;
    }
  }

  /**
   * Classes are fetched only while the cached list is null or empty; onGoodClassSuccess stores the
   * reply and opens the popup. An empty reply makes the next tap fetch again.
   */
  private void parseClassData() {
    if (classGroupList == null || classGroupList.size() == 0) {
      isRefresh = true;
      presenter.sendNetGoodType(getNetTag());
    } else {
      showTypePop();
    }
  }

  /**
   * Handled only for request code 1: result 2 applies a new keyword, 4 reloads with the current
   * filters, 3 shows the price dialog with a count extra, and 5 clears every filter and reloads.
   */
  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // 搜索
    if (resultCode == 2 && requestCode == 1) {
      if (data == null) return;
      keyWord = data.getStringExtra("keyword");
      // A keyword search clears the class filter, so the header falls back to the 全部 form.
      className = "";
      classId = "";
      sendNet(true, false);
    }
    if (resultCode == 4 && requestCode == 1){
      sendNet(true, false);
    }
    // 返回后需要弹窗
    if (resultCode == 3 && requestCode == 1){
      if (data == null) return;
      String count = data.getStringExtra("count");
      showPriceNoDialog(count);
    }
    if (resultCode == 5 && requestCode == 1){
      className = "";
      classId = "";
      keyWord = "";
      sendNet(true, false);
    }
  }

  /**
   * Built once; its "no" choice opens the price alert dialog and its "go" choice opens the price
   * screen, and the count text is set again on every call because the dialog is reused.
   */
  private void showPriceNoDialog(String count) {
    if (priceHandDialog == null) {
      priceHandDialog = new PriceHandDialog(this);
      priceHandDialog.setOnPriceHandListener(new PriceHandDialog.IOnPriceHandListener() {
        @Override public void onPriceHandListenerNo() {
          showHandlePriceAlertDialog();
        }

        @Override public void onPriceHandListenerGo() {
          gotoSystemPrice();
        }
      });
    }
    priceHandDialog.show();
    priceHandDialog.setCountText(count);
  }

  @Override protected int getActTitle() {
    return R.string.str_good_man_title;
  }

  @Override protected int getRightImSource() {
    return R.drawable.stock_man_right_pic;
  }

  /** 调整进货价信息弹窗 */
  public void showHandlePriceAlertDialog() {
    // Built once; confirming leads to the same price screen as gotoSystemPrice.
    if (priceAlertDialog == null) {
      priceAlertDialog = new PriceAlertDialog(this);
      priceAlertDialog.setOnPriceAlertListener(this::gotoSystemPrice);
    }
    priceAlertDialog.show();
  }

  /** 去商品调价页面 */
  private void gotoSystemPrice() {
    // Mode 1 serves the "添加进货价" action, while the sheet opens the same screen with mode 2 for
    // "调整进货价".
    OperateSysPriceActivity.startAction(getContext(),1);
  }

  /**
   * The right toolbar icon opens a three-item action sheet that is built on first use and reused.
   */
  @Override protected void clickIvRight() {
    if (mSheetDialog == null){
      mSheetDialog = new ActionSheetDialog(getContext())
          .builder()
          .setCancelable(false)
          .setCanceledOnTouchOutside(false);
      mSheetDialog.addSheetItem("系统添加功能", ActionSheetDialog.SheetItemColor.Blue, i -> {
            SystemPriceActivity.startActionForResult(getActivity());
          })
          .addSheetItem("添加进货价", ActionSheetDialog.SheetItemColor.Blue,i -> {
            gotoSystemPrice();
          })
          .addSheetItem("调整进货价", ActionSheetDialog.SheetItemColor.Blue,i -> {
            OperateSysPriceActivity.startAction(getContext(),2);
          });
    }
    mSheetDialog.show();
  }

  @Override protected void onDestroy() {
    // Only a sheet that was built is torn down, before the activity's own teardown.
    if (mSheetDialog != null){
      mSheetDialog.destroyView();
    }
    super.onDestroy();
  }

  private void showTypePop() {
    // Built once; picking a class sets the class filter and reloads from page 1. notifyList runs
    // on every show so the popup reflects the latest cached classes.
    if (gridPopupWindow == null) {
      gridPopupWindow = new GridPopupWindow(getContext());
      gridPopupWindow.setOnItemListener((adapter, view, position) -> {
        gridPopupWindow.dismiss();
        ClassGroupList bean = (ClassGroupList)adapter.getItem(position);
        classId = bean.class_id;
        className = bean.name;
        sendNet(true,false);
      });
    }
    gridPopupWindow.notifyList(classGroupList);
    gridPopupWindow.showPop(tvFirmGoodMan);
  }

  @Override public ComGoodManPresenter initPresenter() {
    return new ComGoodManPresenter(getContext(), this, new ComGoodManModel());
  }

  /**
   * The header uses the server count: with class name 绿茶 and count 12 it reads "绿茶(12种)", and with
   * no class filter "全部(12种)".
   */
  @Override public void onFirmGoodsSuccess(CommonResponse<GoodsManOBJ> commonResponse) {
    hasMore = commonResponse.hasmore;
    GoodsManOBJ goodsManOBJ = commonResponse.datas;
    List<GoodsOBJ> goodList = commonResponse.datas.good_list;
    if (!StringUtils.isEmpty(classId)) {
      tvFirmGoodMan.setText(String.format("%s(%s种)", className, goodsManOBJ.count));
    } else {
      tvFirmGoodMan.setText(String.format("全部(%s种)",goodsManOBJ.count));
    }
    // removeAll compares by GoodsOBJ equality, so only rows the adapter lacks reach parseAdapter.
    if (isChange && getAdapter() != null && goodList != null){
      goodList.removeAll(getAdapter().getData());
    }
    parseAdapter(goodList, recyclerView);
  }

  /**
   * Stores the classes and opens the popup at once, completing the tap that started the fetch.
   */
  @Override public void onGoodClassSuccess(List<ClassGroupList> commonResponse) {
    classGroupList = commonResponse;
    showTypePop();
  }

  @Override public void onDelGoodSuccess(String commonResponse) {
    XToastUtils.success("商品删除成功！");
    // The position is checked against the current item count because the list may have changed
    // since the row was clicked.
    if (getAdapter() != null && mPos >= 0 && getAdapter().getItemCount() > mPos){
      getAdapter().remove(mPos);
      // With more pages, the current page is refetched in change mode to pull up following rows.
      // Otherwise no reply will refresh the header, so the count is taken from the rows left, e.g.
      // 5 rows gives "全部(5种)".
      if (hasMore){
        sendNet(false,true);
      }else {
        if (!StringUtils.isEmpty(classId)) {
          tvFirmGoodMan.setText(String.format("%s(%s种)", className,
              getAdapter().getData().size()));
        } else {
          tvFirmGoodMan.setText(String.format("全部(%s种)",getAdapter().getData().size()));
        }
      }

    }
  }



  public static void startAction(Context context) {
    Intent intent = new Intent(context, ComGoodManActivity.class);
    ActivityCompat.startActivity(context, intent, null);
  }

  /**
   * 适配器
   */
  public static final class FirmGoodAdapter
      extends BaseTeaAdapter<GoodsOBJ> {
    /**
     * Rows use the item_firm_good_man layout; the list and RecyclerView go to the base adapter.
     */
    public FirmGoodAdapter(List<GoodsOBJ> data,
        RecyclerView recyclerView) {
      super(R.layout.item_firm_good_man,data,recyclerView,true);
    }

    @Override protected void initLoadModule(boolean isOpen) {
      setLoadModule(isOpen,true,false);
    }

    /**
     * Each row shows the image with a default placeholder, the name, the price formatted by
     * NumberUtil.getNoZeroCurrency, and "销量 N" and "库存 N" labels for sales and stock.
     */
    @Override protected void convert(BaseViewHolder helper, GoodsOBJ item) {
      // 图片
      GlideUtil.glidePlaceHolder(getContext(), item.image, R.drawable.home_scroll_default,
          false, DiskCacheStrategy.AUTOMATIC,helper.getView(R.id.ivItemGoodManagerGoodsPic));
      helper.setText(R.id.ivItemGoodManagerGoodsName,item.good_name);
      helper.setText(R.id.ivItemGoodManagerGoodsPrice,NumberUtil.getNoZeroCurrency(item.price));
      helper.setText(R.id.ivItemGoodManagerGoodsSaleNum,String.format("销量 %s",item.goods_salenum));
      helper.setText(R.id.ivItemGoodManagerGoodsStorage,String.format("库存 %s",item.goods_storage));
    }
  }
}
