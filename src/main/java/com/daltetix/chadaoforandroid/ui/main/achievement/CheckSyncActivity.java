/*
 * Same check-order list as CheckNoSyncActivity, but a radio group switches the inherited type
 * between "2" (not synced) and "1" (synced). Each switch reloads the list from page 1. The type is
 * sent with the list request and also read on every row bind. With "2" a row can swipe, hides its
 * code and shows the sync icon, so only not-synced rows offer sync actions. The image button opens
 * CheckNoSyncActivity.
 */
package com.daltetix.chadaoforandroid.ui.main.achievement;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.BaseTeaAdapter;
import com.daltetix.chadaoforandroid.bean.AchieveCheckObj;
import com.daltetix.chadaoforandroid.bean.AchieveCheckOrderObj;
import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.bean.ParamsBean;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.ui.stock.CheckDetailActivity;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CheckSyncActivity extends BaseSyncAchieveActivity<AchieveCheckOrderObj, CheckSyncActivity.CheckSyncAdapter> {
    @BindView(R.id.rbNoSync)
    RadioButton rbNoSync;
    @BindView(R.id.rbSync)
    RadioButton rbSync;
    @BindView(R.id.rgSyncState)
    RadioGroup rgSyncState;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ivLookSyncOrder)
    ImageView ivLookSyncOrder;

    @Override
    public Object layoutContain() {
        return R.layout.activity_achieve_collect_sync;
    }

    @Override
    protected void sendNetForList(boolean isRefresh) {
        presenter.sendNetArr(getNetTag("list"), isRefresh);
    }

    @Override
    protected void startDetail(AchieveCheckOrderObj achieveCheckOrderObj) {
        CheckDetailActivity.startAction(getContext(), achieveCheckOrderObj.check_sn);
    }

    @Override
    protected void sendNetSync(AchieveCheckOrderObj achieveCheckOrderObj) {
        presenter.sendNetSync(getNetTag("sync"), achieveCheckOrderObj);
    }

    @Override
    protected CheckSyncAdapter getSyncAdapter(List<AchieveCheckOrderObj> listData) {
        return new CheckSyncAdapter(listData, recyclerView);
    }

    @Override
    public void onPageInfoSuccess(String data) {
        final CommonResponse<AchieveCheckObj> response = JsonParseHelper.fromJsonObject(data, AchieveCheckObj.class);
        hasMore = response.hasmore;
        final List<AchieveCheckOrderObj> listAll = response.datas.list;
        // After a success-triggered reload, records already in the adapter are dropped by equals
        // so none appear twice.
        if (isChange && getAdapter() != null)
            listAll.removeAll(getAdapter().getData());
        parseAdapter(listAll, recyclerView);
    }


    @Override
    public ParamsBean getArrayParam() {
        final ParamsBean paramsBean = new ParamsBean();
        paramsBean.url = "index.php?do=shop_mdb&of=check_list";
        final Map<String, String> params = new HashMap<>();
        params.put("key", MmkvUtil.getKey());
        params.put("shop_id", MmkvUtil.getShopId());
        params.put("curpage", String.valueOf(curPage));
        // The type comes from the radio group and starts as "2", so the first load asks for
        // not-synced orders.
        params.put("type", type);
        params.put("page", String.valueOf(15));
        paramsBean.params = params;
        return paramsBean;
    }

    @Override
    public ParamsBean getSyncParam(AchieveCheckOrderObj achieveCheckOrderObj) {
        final ParamsBean paramsBean = new ParamsBean();
        paramsBean.url = "index.php?do=shop_mdb&of=checkAdd";
        final Map<String, String> params = new HashMap<>();
        params.put("key", MmkvUtil.getKey());
        // Only the sync request carries the token in addition to the key.
        params.put("token", MmkvUtil.getToken());
        params.put("check_sn", achieveCheckOrderObj.check_sn);
        paramsBean.params = params;
        return paramsBean;
    }

    @Override
    public ParamsBean getNotSyncParam(AchieveCheckOrderObj achieveCheckOrderObj) {
        final ParamsBean paramsBean = new ParamsBean();
        final Map<String, String> params = new HashMap<>();
        params.put("key", MmkvUtil.getKey());
        params.put("shop_id", MmkvUtil.getShopId());
        // The not-sync type is always "2" here, separate from the list type; the order is
        // identified by check_id rather than check_sn.
        params.put("type", "2");
        params.put("orderId", achieveCheckOrderObj.check_id);
        paramsBean.params = params;
        return paramsBean;
    }

    @Override
    protected void initClick(View v) {
        // Only the ivLookSyncOrder id is handled; any other id is ignored.
        if (v.getId() == R.id.ivLookSyncOrder)
            CheckNoSyncActivity.startAction(getContext());
    }

    @Override
    protected void innerClickListener() {
        // Each change sets type and then refreshes with isChange false, so the list is replaced
        // from page 1. An id outside both cases still refreshes, using the type unchanged.
        rgSyncState.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rbNoSync:
                    type = "2";
                    break;
                case R.id.rbSync:
                    type = "1";
                    break;
            }
            sendNet(true, false);
        });
        // The activity itself is the click listener for this image.
        ivLookSyncOrder.setOnClickListener(this);
    }

    /**
     * Starts this screen with an intent that carries no extras.
     */
    public static void startAction(Context context) {
        final Intent intent = new Intent(context, CheckSyncActivity.class);
        ActivityCompat.startActivity(context, intent, null);
    }

    /**
     * Inner class so each bind can read the activity's current type and getString.
     */
    public final class CheckSyncAdapter extends BaseTeaAdapter<AchieveCheckOrderObj> {

        public CheckSyncAdapter(List<AchieveCheckOrderObj> data, RecyclerView recyclerView) {
            super(R.layout.item_check_sync, data, recyclerView, true);
        }

        @Override
        protected void initLoadModule(boolean enable) {
            setLoadModule(enable, true, false);
        }

        @Override
        protected void convert(BaseViewHolder helper, AchieveCheckOrderObj item) {
            SwipeMenuLayout swipeLayout = helper.getView(R.id.swipeMenu);
            // For type "2" swipe is enabled, the code line is hidden and the sync icon shown; for
            // "1" swipe is off, the code line is shown and the icon is invisible.
            swipeLayout.setSwipeEnable(TextUtils.equals("2", type));
            helper.setText(R.id.tvItemStockCheckRecordTitle, String.format("单号：%s", item.check_sn));
            helper.setText(R.id.tvItemStockCheckRecordTime, item.check_add_time);
            helper.setText(R.id.tvItemStockCheckRecordTime, item.check_add_time);
            helper.setText(R.id.tvItemStockCheckRecordCode, getString(R.string.str_check_code, item.yjb_balid));
            helper.setText(R.id.tvItemStockRecordType, getString(R.string.str_check_recode_num, item.check_num));
            helper.setText(R.id.tvItemStockRecordPerson, getString(R.string.str_part_person_text) + item.check_managers);
            helper.setGone(R.id.tvItemStockCheckRecordCode, TextUtils.equals("2", type));
            helper.setVisible(R.id.ivSyncTag, TextUtils.equals("2", type));
        }
    }
}
