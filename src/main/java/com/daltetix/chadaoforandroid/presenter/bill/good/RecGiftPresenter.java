/*
 * Feeds the gift-selection screen. sendNetGoodType loads categories, sendNetGifts loads a page of
 * goods filtered by gift bar code, category and keyword, and sendNetAddRecCart saves the chosen
 * items; each calls netStart(tag) before going to the model. The answers return through
 * onGoodTypeSuc, onGoodsSuc and onSaveCartSuc, which act only when the view is set and checkResult
 * passes. Categories are unwrapped to datas.class_list, goods pages are given whole as
 * GoodsManOBJ, and the save result stays a raw string.
 */
package com.daltetix.chadaoforandroid.presenter.bill.good;

import android.content.Context;

import com.blankj.utilcode.util.StringUtils;
import com.daltetix.chadaoforandroid.bean.GoodsClassOBJ;
import com.daltetix.chadaoforandroid.bean.GoodsManOBJ;
import com.daltetix.chadaoforandroid.callback.IRecGiftCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.bill.good.RecGiftModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.utils.LogUtil;
import com.daltetix.chadaoforandroid.view.bill.good.IRecGiftView;

import java.util.HashMap;
import java.util.Map;

public class RecGiftPresenter extends BasePresenter<IRecGiftView, RecGiftModel>
    implements IRecGiftCallback {
    public RecGiftPresenter(Context context, IRecGiftView view, RecGiftModel model) {
        super(context, view, model);
    }

    public void sendNetGifts(String tag, int page,String gift_bar_code,String class_id,String keyword){
        netStart(tag);
        if (model != null){
            // The query map is built only when a model exists. For example, page 2 with an empty
            // class_id gives goods_state=1, curpage=2, gift, sort=7 and keyword, with no class_id
            // key.
            Map<String, String> map = new HashMap<>();
            map.put("goods_state","1");
            map.put("curpage", String.valueOf(page));
            map.put("gift", gift_bar_code);
            // StringUtils.isEmpty is true for null as well as for a zero-length string, so both
            // fall into the sort=7 branch. A non-empty class_id sets sort to 5 and adds the
            // class_id key.
            if (StringUtils.isEmpty(class_id)) {
                map.put("sort","7");
            }else {
                map.put("sort", "5");
                map.put("class_id",class_id);
            }
            // The keyword is put into the map unchanged, including when it is null or empty.
            map.put("keyword", keyword);

            model.sendNetGiftInfo(tag, map, this);
        }
    }

    /*** 收礼客单保存订单*/
    public void sendNetAddRecCart(String tag, String info) {
        netStart(tag);
        if (model != null) {
            model.sendNetSaveGift(tag, info, this);
        }
    }

    @Override
    public void onGoodsSuc(String res) {
        if (view != null && checkResult(res)){
            view.onGoodsSuccess(JsonParseHelper.fromJsonObject(res, GoodsManOBJ.class));
        }
    }

    @Override
    public void onGoodTypeSuc(String res) {
        // The raw response is logged before the check, so rejected responses are logged too.
        LogUtil.logi("所有类型", res);
        if (view != null && checkResult(res)){
            view.onGoodTypeSuccess(JsonParseHelper.fromJsonObject(res, GoodsClassOBJ.class).datas.class_list);
        }
    }

    @Override
    public void onSaveCartSuc(String res) {
        if (view != null && checkResult(res)){
            view.onSaveCartSuccess(res);
        }
    }

    /*** 商品分类***/
    public void sendNetGoodType(String tag) {
        netStart(tag);
        if (model != null){
            model.sendNetGoodType(tag, this);
        }
    }
}
