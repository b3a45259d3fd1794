/*
 * Receives JPush SDK events and, when a user opens a notification, starts the screen that the
 * notification extras point to. startIntent reads type and url_id from the extras JSON and picks a
 * target activity by type. If no MainActivity instance is running, MainActivity is launched first
 * in a cleared new task with the target stacked on top; otherwise only the target is started.
 * Custom messages are only logged.
 */
package com.daltetix.chadaoforandroid.receiver;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.daltetix.chadaoforandroid.ui.detail.DepositDetailActivity;
import com.daltetix.chadaoforandroid.ui.detail.ExpensesDetailActivity;
import com.daltetix.chadaoforandroid.ui.main.MainActivity;
import com.daltetix.chadaoforandroid.ui.main.MessageManagerActivity;
import com.daltetix.chadaoforandroid.ui.purchase.order.PurchaseOrderDetailActivity;
import com.daltetix.chadaoforandroid.utils.LogUtil;
import com.daltetix.chadaoforandroid.utils.Utils;

import java.util.List;

public class JPushSelfReceiver extends JPushMessageReceiver {
    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageArrived(context, notificationMessage);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        startIntent(context, notificationMessage.notificationExtras);
    }

    private void startIntent(Context context, String notificationExtras) {
        // Any exception, for example from extras that cannot be parsed, is caught and printed, so
        // no activity is started.
        try {
            JSONObject object = JSON.parseObject(notificationExtras);
            String type = object.getString("type");//chongzhi
            String urlId = object.getString("url_id");
            //启动
            Intent intent = new Intent();
            // checkMainActivity compares activity simple class names with MainActivity ignoring
            // case, so any open activity with that simple name counts.
            boolean isMainActivityStart = checkMainActivity();
            if (isMainActivityStart) {
                // NEW_TASK is needed because a receiver starts the activity from a non-activity
                // context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }


            // A type that matches none of these branches leaves the intent with no component set.
            if (TextUtils.equals("chongzhi", type)) {//充值
                intent.setComponent(new ComponentName(context, ExpensesDetailActivity.class));
                intent.putExtra("id", urlId);
            } else if (TextUtils.equals("tixian", type)) {//提现
                intent.setComponent(new ComponentName(context, DepositDetailActivity.class));
                intent.putExtra("id", urlId);
            } else if (TextUtils.equals("alarm", type) ||//库存告警
                    TextUtils.equals("gonggao", type)) {
                // These message types open the message list without passing url_id.
                intent.setComponent(new ComponentName(context, MessageManagerActivity.class));
            } else if (TextUtils.equals("shop_order", type) ||
                    TextUtils.equals("shop_orders", type)) {
                intent.setComponent(new ComponentName(context, PurchaseOrderDetailActivity.class));
                // Order notifications pass url_id under the key order_id instead of id.
                intent.putExtra("order_id", urlId);
            }

            if (!isMainActivityStart) {
                Intent mainIntent = new Intent(context, MainActivity.class);
                int flag = Intent.FLAG_ACTIVITY_NEW_TASK//以此intent启动第一个activity 就要FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK;
                mainIntent.setFlags(flag);
                // startActivities stacks the two intents so the target shows above MainActivity
                // and Back returns to it.
                context.startActivities(new Intent[]{mainIntent, intent});
            } else {
                context.startActivity(intent);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean checkMainActivity() {
        List<Activity> activityList = ActivityUtils.getActivityList();
        for (Activity tmsActivity : activityList) {
            if (Utils.equalsIgnoreCase(tmsActivity.getClass().getSimpleName(), "MainActivity")) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);
        // Title, message and extra are written to the log; no screen is opened.
        LogUtil.logi(customMessage.title, customMessage.message, customMessage.extra);
    }
}
