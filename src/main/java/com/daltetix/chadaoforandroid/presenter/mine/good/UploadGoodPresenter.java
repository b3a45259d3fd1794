/*
 * Runs the goods upload and edit screen. Each public sendNet method calls netStart with a tag and,
 * if a model is present, passes the request to UploadGoodModel with this presenter as the
 * callback. The model answers through the IUploadGoodCallback methods. Each JSON answer is
 * forwarded to the view only when checkResultState accepts it, either as raw JSON or as a bean
 * parsed from it. Picture upload is the only flow with its own completion signal,
 * onUploadAllPicCompleteSuc, which calls onComplete before telling the view.
 */
package com.daltetix.chadaoforandroid.presenter.mine.good;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.UploadGoodEditBean;
import com.daltetix.chadaoforandroid.bean.UploadGoodGroupBean;
import com.daltetix.chadaoforandroid.callback.IUploadGoodCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.mine.good.UploadGoodModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.mine.good.IUploadGoodView;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class UploadGoodPresenter extends BasePresenter<IUploadGoodView, UploadGoodModel>
    implements IUploadGoodCallback {

  public UploadGoodPresenter(Context context, IUploadGoodView iUploadGoodView,
      UploadGoodModel uploadGoodModel) {
    super(context, iUploadGoodView, uploadGoodModel);
  }

  /**
   * 获取商品分组信息
   */
  public void sendNetGroupInfo(String tag) {
    // netStart gets the same tag that goes to the model, and it runs before the model check, so it
    // is called even when no request goes out.
    netStart(tag);
    if (model != null) {
      model.sendNetGroupInfo(tag, this);
    }
  }

  /**
   * 获取商品信息
   */
  public void sendNetGoodInfo(String tag, String goodId) {
    netStart(tag);
    if (model != null) {
      model.sendNetGoodInfo(tag, goodId, this);
    }
  }

  @Override
  public void onGoodGroupSuc(String jsonStr) {
    if (checkResultState(jsonStr)) {
      // Only the datas part of the parsed response is kept, and only its class_list reaches the
      // view.
      UploadGoodGroupBean uploadGoodGroupBean = JsonParseHelper
          .fromJsonObject(jsonStr, UploadGoodGroupBean.class).datas;
      view.onGoodGroupSuccess(uploadGoodGroupBean.class_list);
    }
  }

  @Override
  public void onGoodInfoSuc(String jsonStr) {
    if (checkResultState(jsonStr)) {
      // Unlike the group reply, the whole datas bean goes to the view here, not one of its lists.
      UploadGoodEditBean uploadGoodEditBean = JsonParseHelper
          .fromJsonObject(jsonStr, UploadGoodEditBean.class).datas;
      view.onGoodInfoSuccess(uploadGoodEditBean);
    }
  }

  @Override
  public void onUploadPicSuc(String jsonStr) {
    if (checkResultState(jsonStr)) {
      // The view gets the raw JSON string for each uploaded picture, not a parsed bean.
      view.onUploadPicSuccess(jsonStr);
    }
  }

  @Override
  public void onUploadAllPicCompleteSuc() {
    // Both onComplete and the view call are skipped when view is null, and there is no
    // checkResultState because this callback carries no JSON.
    if (view != null) {
      onComplete();
      view.onUploadAllPicComplete();
    }
  }

  @Override
  public void onSaveGoodSuc(String jsonStr) {
    if (checkResultState(jsonStr)) {
      view.onSaveGoodSuccess(jsonStr);
    }
  }

  @Override
  public void onEditGoodInfoSuc(String jsonStr) {
    if (checkResultState(jsonStr)) {
      view.onEditGoodInfoSuccess(jsonStr);
    }
  }

  /**
   * 发送网络请求上传商品图片
   */
  public void sendNetUploadPic(List<LocalMedia> imgList) {
    // The tag is fixed as "image" for both netStart and the model call, so callers cannot choose
    // it.
    netStart("image");
    if (null != model) {
      model.sendNetUploadGoodPic("image", imgList, this);
    }
  }

  /**
   * 上架商品
   */
  public void sendNetSaveGood(String tag, String firmId, String goodGroupId,
      String goodTitle, String goodPrice, String imageStr,
      String imageSpecStr, String goodBrief,
      String goodBody) {
    netStart(tag);
    if (model != null) {
      // Arguments go through in the order they were received, with this presenter added last as
      // the callback that later receives onSaveGoodSuc.
      model.sendNetUploadGood(tag, firmId, goodGroupId, goodTitle, goodPrice, imageStr,
          imageSpecStr,
          goodBrief, goodBody, this);
    }
  }

  /**
   * Takes the same fields as sendNetSaveGood with goodId added first, and the model's edit call
   * answers through onEditGoodInfoSuc.
   */
  public void sendNetEditGood(String tag, String goodId, String firmId,
      String goodGroupId, String goodTitle, String goodPrice,
      String imageStr,
      String imageSpecStr, String goodBrief, String goodBody) {
    netStart(tag);
    if (model != null) {
      model.sendNetEditFirmGood(tag, goodId, firmId, goodGroupId, goodTitle, goodPrice, imageStr,
          imageSpecStr, goodBrief, goodBody, this);
    }
  }
}
