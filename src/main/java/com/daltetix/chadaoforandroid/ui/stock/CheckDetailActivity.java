/*
 * Screen for one stock-check record: it reads the record number from its launch intent, asks the
 * presenter for one page of detail lines, and receives results through onRecDetailSuccess. Each
 * response sets hasMore, shows the record remark when present, and hands the list to the inherited
 * parseAdapter along with the RecyclerView. Scrolling to the end triggers the adapter's load-more
 * listener, which requests the next page without resetting curPage. DetailGoodAdapter renders each
 * line with its name, old and counted stock, an image, and a surplus or loss label.
 */
package com.daltetix.chadaoforandroid.ui.stock;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.BaseTeaAdapter;
import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.bean.StockRecordDetailListObj;
import com.daltetix.chadaoforandroid.bean.StockRecordDetailObj;
import com.daltetix.chadaoforandroid.glide.GlideUtil;
import com.daltetix.chadaoforandroid.model.main.stock.CheckDetailModel;
import com.daltetix.chadaoforandroid.presenter.main.stock.CheckDetailPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.view.main.stock.ICheckDetailView;
import com.daltetix.chadaoforandroid.widget.recycle.GlideStateRecyclerView;

import java.util.List;

/**
 * 盘点记录的详情界面
 */
public class CheckDetailActivity
    extends BaseAdapterActivity<StockRecordDetailListObj, CheckDetailPresenter, CheckDetailActivity.DetailGoodAdapter>
    implements ICheckDetailView {

  @BindView(R.id.tvStockRecordRemark)
  TextView tvStockRecordRemark;
  @BindView(R.id.recyclerView)
  GlideStateRecyclerView recyclerView;

  /**
   * Shared intent key: startAction writes the record number under it and parseIntent reads it
   * back, so both must keep using this constant.
   */
  private static final String CHECK_CN = "check_sn";

  private String mCheckSn;//盘点记录的记录号

  @SuppressWarnings("all")
  @Override
  protected DetailGoodAdapter initAdapter(List<StockRecordDetailListObj> mData) {
    // Load-more calls sendNet(false), which keeps curPage as it is instead of resetting it to 1,
    // unlike the initial and refresh requests.
    DetailGoodAdapter adapter = new DetailGoodAdapter(mData, recyclerView);
    adapter.getLoadMoreModule()
        .setOnLoadMoreListener(() -> sendNet(false));
    return adapter;
  }

  @Override
  protected void initData() {
    // parseIntent must run first because the request sends mCheckSn; reversing these two calls
    // would request with a null record number.
    parseIntent();
    sendNet(true);
  }

  /**
   * Stores the refresh flag in the inherited isRefresh field; a refresh also resets curPage to 1
   * so the request starts from the first page, while a load-more request sends the current page
   * unchanged.
   */
  private void sendNet(boolean isRefresh) {
    this.isRefresh = isRefresh;
    if (isRefresh) {
      curPage = 1;
    }
    //用户掉对应的网络接口
    presenter.sendNet(getNetTag(), mCheckSn, curPage);
  }


  /**
   * 加载数据请求成功后的数据
   */
  @Override
  public void onRecDetailSuccess(CommonResponse<StockRecordDetailObj> detailObj) {
    // hasMore is taken from the response before parseAdapter is called with the new list.
    hasMore = detailObj.hasmore;
    //备注有的话，显示出来
    StockRecordDetailObj datas = detailObj.datas;
    // The remark view is only made visible here and is never hidden again, so once a page carries
    // a non-empty check_remark it stays shown with the latest remark text.
    if (!Utils.isEmpty(datas.check_remark)) {
      tvStockRecordRemark.setVisibility(View.VISIBLE);
      tvStockRecordRemark.setText(String.format("备注：%s", datas.check_remark));
    }
    //设置相关的数据列表
    parseAdapter(datas.list, recyclerView);

  }

  @Override
  protected Integer getEmptyId() {
    return R.layout.adapter_empty_check_detail_layout;
  }

  @Override
  protected int getActTitle() {
    return R.string.str_stock_check_rec_detail_title;
  }

  @Override
  public Object layoutContain() {
    return R.layout.activity_stock_check_rec_detail;
  }


  private void parseIntent() {
    Intent intent = getIntent();
    mCheckSn = intent.getStringExtra(CHECK_CN);
  }

  @Override
  public CheckDetailPresenter initPresenter() {
    return new CheckDetailPresenter(getContext(), this, new CheckDetailModel());
  }

  /**
   * Entry point for other screens: puts the record number under CHECK_CN and starts this activity
   * with no transition options.
   */
  public static void startAction(Context context, String check_sn) {
    Intent intent = new Intent(context, CheckDetailActivity.class);
    intent.putExtra(CHECK_CN, check_sn);
    ActivityCompat.startActivity(context, intent, null);
  }


  @SuppressWarnings("all")
  public static final class DetailGoodAdapter extends
      BaseTeaAdapter<StockRecordDetailListObj> {

    public DetailGoodAdapter(List<StockRecordDetailListObj> data,
        RecyclerView recyclerView) {
      // Binds item_detail_good as the row layout and passes the RecyclerView through to
      // BaseTeaAdapter.
      super(R.layout.item_detail_good, data, recyclerView, true);
    }

    @Override
    protected void initLoadModule(boolean loadMore) {
      setLoadModule(loadMore, true, false);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder,
        StockRecordDetailListObj resultsBean) {
      //商品名称
      baseViewHolder.setText(R.id.ivItemStockDetailGoodsName, resultsBean.lg_goods_name);
      baseViewHolder
          .setText(R.id
              .ivItemStockDetailGoodsStorage, String.format("库存：%s", resultsBean.lg_old_storage));
      //盘点数量
      baseViewHolder
          .setText(R.id.ivItemStockDetailGoodsCheckNumber, String
              .format("盘点：%s", resultsBean.lg_now_storage));

      //图片，使用glide加载
      GlideUtil.glidePlaceHolder(getContext(), resultsBean.goods_image,
          R.drawable.home_scroll_default, false, DiskCacheStrategy.AUTOMATIC,
          (ImageView) baseViewHolder.getView(R.id.ivItemStockDetailGoodsPic));

      // Only an lg_type exactly equal to 盘盈 takes the surplus branch; any other value, including
      // null, is shown as a loss (盘亏) in the other colour with lg_goods_storage unchanged, e.g.
      // "-2" becomes 盘亏：-2.
      if (TextUtils.equals("盘盈", resultsBean.lg_type)) {//盘盈
        baseViewHolder.setTextColor(R.id.ivItemStockDetailGoodsState, Color.parseColor("#FFD88B1F"));
        // Makes sure a surplus always shows a plus sign: "3" is shown as 盘盈：+3, while "+3" already
        // contains "+" and is shown as is, also 盘盈：+3.
        if (resultsBean.lg_goods_storage.contains("+")) {
          baseViewHolder.setText(R.id.ivItemStockDetailGoodsState,
              String.format("盘盈：%s", resultsBean.lg_goods_storage));
        } else {
          baseViewHolder.setText(R.id.ivItemStockDetailGoodsState,
              String.format("盘盈：+%s", resultsBean.lg_goods_storage));
        }
      } else {
        baseViewHolder.setTextColor(R.id.ivItemStockDetailGoodsState, Color.parseColor("#FFF83738"));
        baseViewHolder.setText(R.id.ivItemStockDetailGoodsState,
            String.format("盘亏：%s", resultsBean.lg_goods_storage));
      }
    }
  }

  @Override
  protected void initView() {

  }

  @Override
  protected void initClick(View view) {

  }
}
