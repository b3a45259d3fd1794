/*
 * Fetches a fast order's details by order_sn through FastForeStageDetailModel and hands the parsed
 * FastOrderInfoBean datas to the view. The request is tagged with commonID, so netStart cancels
 * any earlier one under that tag. The reply is dropped when the view is detached or checkResult
 * fails.
 */
package com.daltetix.chadaoforandroid.presenter.bill.detail;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.FastOrderInfoBean;
import com.daltetix.chadaoforandroid.callback.IFastForeStageDetailCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.bill.detail.FastForeStageDetailModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.bill.detail.IFastForeStageDetailView;

public class FastForeStageDetailPresenter extends BasePresenter<IFastForeStageDetailView, FastForeStageDetailModel>
    implements IFastForeStageDetailCallback {
  public FastForeStageDetailPresenter(Context context, IFastForeStageDetailView view,
                                      FastForeStageDetailModel fastForeStageDetailModel) {
    super(context, view, fastForeStageDetailModel);
  }

  @Override
  public void onForeDetailSuc(String result) {
    // Parsing runs only after the check passes, so failure replies are never mapped to the bean.
    if (checkResultState(result))
      view.onForeDetailSuccess(JsonParseHelper.fromJsonObject(result, FastOrderInfoBean.class).datas);
  }

  public void sendNetOrderInfo(String commonID,String order_sn) {
    netStart(commonID);
    if(model!=null)
      model.sendNetFastOrderDetail(commonID,order_sn,this);
  }
}
