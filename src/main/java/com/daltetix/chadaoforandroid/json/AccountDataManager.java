/*
 * Turns JSON replies from login, company creation and store registration into saved account values
 * and the next screen to open. Each method reads the "datas" object, which must be present.
 * launchAccount stores the key and ids in MMKV and picks a screen from them. launchCompany passes
 * the company id on to store creation. launchCreateStore saves the key and shop id and opens the
 * main screen.
 */
package com.daltetix.chadaoforandroid.json;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.ActivityCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.StringUtils;
import com.daltetix.chadaoforandroid.ui.company.CreateCompanyActivity;
import com.daltetix.chadaoforandroid.ui.main.MainActivity;
import com.daltetix.chadaoforandroid.ui.store.CreateStoreActivity;
import com.daltetix.chadaoforandroid.ui.store.StoreDefaultActivity;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

/**
 * <pre>
 *     desc   : json转实体类内容
 * </pre>
 */
public class AccountDataManager {

    //登录跳转
    public static void launchAccount(Context context, String json) {
        final JSONObject object = JSON.parseObject(json);
        final JSONObject dataObject = object.getJSONObject("datas");
        //对应标识值
        final String key = dataObject.getString("key");
        final String shopId = dataObject.getString("shop_id");
        final String companyId = dataObject.getString("c_id");
        final String memberId = dataObject.getString("member_id");
        //保存shared_preference
        MmkvUtil.saveStr("key", key);
        MmkvUtil.saveStr("shopId", shopId);
        MmkvUtil.saveStr(" companyId", companyId);
        MmkvUtil.saveStr("memberId", memberId);
        MmkvUtil.saveBool("isFirst", false);

        // Routing order: a company id of "0" opens company creation. Otherwise, a non-empty shop
        // id of "0" opens the default store screen, any other shop id opens the main screen, and
        // an empty shop id opens store creation. For example, c_id "12" with shop_id "0" leads to
        // StoreDefaultActivity.
        if (Utils.equals("0", companyId)) {
            CreateCompanyActivity.launch(context, shopId, 0);
        } else if (!Utils.isEmpty(shopId)) {
            if (Utils.equals("0", shopId)) {
                StoreDefaultActivity.startAction(context);
            } else {
                Intent intent = new Intent(context, MainActivity.class);
                ActivityCompat.startActivity(context, intent, null);
            }
        } else {
            CreateStoreActivity.startAction(context, companyId, 0);
        }
    }

    //创建公司跳转
    public static void launchCompany(Context context, String json, String shopId) {
        final JSONObject object = JSON.parseObject(json);
        final JSONObject dataObject = object.getJSONObject("datas");
        final String companyId = dataObject.getString("c_id");
        CreateStoreActivity.startAction(context, companyId, 0);
    }

    //注册门店跳转
    public static void launchCreateStore(Context context, String json) {
        final JSONObject jsonObject = JSON.parseObject(json);
        final JSONObject dataObject = jsonObject.getJSONObject("datas");
        final String key = dataObject.getString("key");
        final String shopId = dataObject.getString("shop_id");
        // Nothing is saved and no screen opens unless both key and shop id are non-empty.
        if (!StringUtils.isEmpty(key) && !StringUtils.isEmpty((shopId))) {
            MmkvUtil.saveStr("key", key);
            MmkvUtil.saveStr("shopId", shopId);
            //跳转主页
            Intent intent = new Intent(context, MainActivity.class);
            ActivityCompat.startActivity(context, intent, null);
        }
    }
}
