/*
 * Stock in/out history for one product: the goods id comes from the launch intent, and the
 * presenter is asked for pages of records filtered by type and a start and end time. Results
 * arrive in onStockDetailSuccess, which sets hasMore and hands the list to the inherited
 * parseAdapter. The board-settings button opens BoardSetActivity for a result; when a matching
 * result comes back in onActivityResult, the filters are replaced and the list reloads from page
 * one. Tapping an order number in a row opens StockOrderSnDetailActivity for that order.
 */
package com.daltetix.chadaoforandroid.ui.stock;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.BaseTeaAdapter;
import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.bean.GoodsDetailListBean;
import com.daltetix.chadaoforandroid.bean.GoodsDetailOBJ;
import com.daltetix.chadaoforandroid.model.main.stock.InOutStockDetailModel;
import com.daltetix.chadaoforandroid.presenter.main.stock.InOutStockDetailPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.view.main.stock.IInOutStockDetailView;

import java.util.List;

/**
 * 入库和出库的记录明细的界面，获取数据
 */
public class InOutStockDetailActivity extends
    BaseAdapterActivity<GoodsDetailListBean, InOutStockDetailPresenter, InOutStockDetailActivity.StockDetailAdapter> implements
    IInOutStockDetailView {

  @BindView(R.id.tvBoardSetting)
  TextView tvBoardSetting;

  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;

  //看板时间设置的数据
  private String type = "";
  /**
   * The type, startTime and endTime filters start as empty strings, so the first request is
   * unfiltered until the board-settings screen returns values.
   */
  private String startTime = "";
  private String endTime = "";
  private String goodsId;//商品的对应的id

  @Override
  protected StockDetailAdapter initAdapter(List<GoodsDetailListBean> mData) {
    StockDetailAdapter stockDetailAdapter = new StockDetailAdapter(mData, recyclerView);
    stockDetailAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> sendNet(false));
    // Only the order-number view is registered for child clicks, so taps elsewhere in a row do
    // nothing here.
    stockDetailAdapter.addChildClickViewIds(R.id.tvItemStockDetailOrderSn);
    //点击对应的单号跳转到对应的详情界面
    stockDetailAdapter.setOnItemChildClickListener((adapter, view, position) -> {
      //找到对应的数据对象，然后跳转到对应的点击的详情界面
      parseItemClick(adapter, position);
    });
    return stockDetailAdapter;
  }

  /**
   * 点击跳转
   */
  private void parseItemClick(BaseQuickAdapter adapter, int position) {
    // getItem can return null for a position outside the data, and in that case nothing is opened.
    GoodsDetailListBean detailListBean = (GoodsDetailListBean) adapter.getItem(position);
    if (null == detailListBean) {
      return;
    }
    //根据对应的sn号进行判断，根据sn的标识进行判断
    StockOrderSnDetailActivity.startAction(getContext(),
        detailListBean.lg_stock_sn, detailListBean.lg_stock_sn.contains("IN") ? 0 : 1);
  }


  @Override
  protected void initData() {
    parseIntent();
    sendNet(true);
  }

  private void parseIntent() {
    // Reads the "good_id" key that startAction writes; both places must use the same key.
    goodsId = getIntent().getStringExtra("good_id");//根据商品的id去获取对应的数据
  }

  /**
   * A refresh resets curPage to 1 and load-more keeps it; every request carries the current type
   * and time filters plus goodsId, so changed filters apply to the next page requested.
   */
  private void sendNet(boolean isRefresh) {
    this.isRefresh = isRefresh;
    if (isRefresh) {
      curPage = 1;
    }
    //用户掉对应的网络接口
    presenter.sendNetStockDetail(getNetTag(), type, startTime, endTime, curPage, goodsId);
  }

  /**
   * 请求成功的的数据结果
   */
  @Override
  public void onStockDetailSuccess(CommonResponse<GoodsDetailOBJ> detailOBJ) {
    hasMore = detailOBJ.hasmore;
    parseAdapter(detailOBJ.datas.list, recyclerView);
  }

  @Override
  protected void innerClickListener() {
    // Registers the activity as the click listener for the settings button, and initClick then
    // dispatches on the view id.
    tvBoardSetting.setOnClickListener(this);
  }

  @Override
  protected void initClick(View v) {
    switch (v.getId()) {
      case R.id.tvBoardSetting:
        BoardSetActivity.startActionForResult(getActivity(), 0);
        break;
      default:
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only requestCode 0x01 together with resultCode 0x02 is handled; the other combinations are
    // ignored after the super call.
    if (resultCode == 0x02 && requestCode == 0x01) {//时间设置的返回界面
      if (null == data) {
        return;
      }
      // getStringExtra returns null for a missing extra, so an absent key replaces the
      // empty-string default with null before the refresh request.
      startTime = data.getStringExtra("start_time");
      endTime = data.getStringExtra("end_time");
      type = data.getStringExtra("type");
      //做网络请求的刷新
      sendNet(true);
    }
  }

  @Override
  public Object layoutContain() {
    return R.layout.activity_stock_detail;
  }

  @Override
  protected void initView() {

  }

  @Override
  protected int getActTitle() {
    return R.string.str_stock_detail_title;
  }

  @Override
  public InOutStockDetailPresenter initPresenter() {
    return new InOutStockDetailPresenter(getContext(), this, new InOutStockDetailModel());
  }

  /**
   * Puts the goods id under "good_id", which parseIntent reads back on launch.
   */
  public static void startAction(Context context, String goodsId) {
    Intent intent = new Intent(context, InOutStockDetailActivity.class);
    intent.putExtra("good_id", goodsId);
    ActivityCompat.startActivity(context, intent, null);
  }


  public static class StockDetailAdapter extends
      BaseTeaAdapter<GoodsDetailListBean> {

    public StockDetailAdapter(List<GoodsDetailListBean> data,
        RecyclerView recyclerView) {
      super(R.layout.item_stock_detail, data, recyclerView, true);
    }

    @Override
    protected void initLoadModule(boolean loadMore) {
      setLoadModule(loadMore, true, false);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GoodsDetailListBean singleBean) {
      baseViewHolder
          .setText(R.id.tvItemStockDetailGoodsName, String.format("商品：%s", singleBean.lg_goods_name));
      baseViewHolder
          .setText(R.id.tvItemStockDetailGoodsARTNO, String.format("货号：%s", singleBean.lg_goods_serial));
      baseViewHolder.setText(R.id.tvItemStockDetailOrderSn, singleBean.lg_stock_sn);

      baseViewHolder.setText(R.id.tvItemStockDetailTime, singleBean.lg_add_time);
      // A null or empty lg_type is shown as 无.
      baseViewHolder.setText(R.id.tvItemStockDetailType, StringUtils.isEmpty(singleBean.lg_type) ? "无"
          : singleBean.lg_type);
      baseViewHolder.setText(R.id.tvItemStockDetailStorage, singleBean.lg_now_storage);
      //TODO 注意是数量的计算
      if (singleBean.lg_goods_storage.contains("-")) {
        baseViewHolder.setTextColor(R.id.tvItemStockDetailGoodsNumber, Utils.getColor(R.color.cyan));
        baseViewHolder.setText(R.id.tvItemStockDetailGoodsNumber, singleBean.lg_goods_storage);
      } else {
        baseViewHolder.setTextColor(R.id.tvItemStockDetailGoodsNumber, Utils.getColor(R.color.cyan));
        baseViewHolder
            .setText(R.id.tvItemStockDetailGoodsNumber, "+" + singleBean.lg_goods_storage);
        baseViewHolder
            .setTextColor(R.id.tvItemStockDetailGoodsNumber, Utils.getColor(R.color.deep_yellow));
      }
    }
  }
}
