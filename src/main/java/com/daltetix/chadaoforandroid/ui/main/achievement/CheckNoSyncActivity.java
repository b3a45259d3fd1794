/*
 * Shows the current shop's check orders, always requesting list type "3" in pages of 15. From each
 * row the user can sync the order by check_sn, mark it not-to-sync by check_id, or open
 * CheckDetailActivity. The inherited presenter asks this activity for each request as a
 * ParamsBean, filled with the key, token and shop id read from MmkvUtil. Rows never swipe and
 * always show the sync icon.
 */
package com.daltetix.chadaoforandroid.ui.main.achievement;

import android.content.Context;
import android.content.Intent;
import android.view.View;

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

public class CheckNoSyncActivity extends BaseSyncAchieveActivity<AchieveCheckOrderObj, CheckNoSyncActivity.CheckSyncAdapter> {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    public Object layoutContain() {
        return R.layout.activity_not_sync;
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
        // hasMore later decides whether a sync or not-sync success triggers a reload.
        hasMore = response.hasmore;
        final List<AchieveCheckOrderObj> listAll = response.datas.list;
        // After a success-triggered reload, records the adapter already holds are removed by
        // equals so none appear twice; refresh and load-more pass the list unfiltered.
        if (isChange && getAdapter() != null)
            listAll.removeAll(getAdapter().getData());
        parseAdapter(listAll, recyclerView);
    }

    @Override
    protected void initClick(View v) {

    }

    @Override
    public ParamsBean getArrayParam() {
        final ParamsBean paramsBean = new ParamsBean();
        paramsBean.url = "index.php?do=shop_mdb&of=check_list";
        final Map<String, String> params = new HashMap<>();
        params.put("key", MmkvUtil.getKey());
        params.put("shop_id", MmkvUtil.getShopId());
        // curPage is the counter kept by sendNet and the base class; the page size sent is fixed
        // at 15.
        params.put("curpage", String.valueOf(curPage));
        // This screen ignores the inherited type field and always asks for "3".
        params.put("type", "3");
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
        // Not-sync identifies the order by check_id with type "2", whereas sync uses check_sn.
        params.put("type", "2");
        params.put("orderId", achieveCheckOrderObj.check_id);
        paramsBean.params = params;
        return paramsBean;
    }

    /**
     * Starts this screen with an intent that carries no extras.
     */
    public static void startAction(Context context) {
        final Intent intent = new Intent(context, CheckNoSyncActivity.class);
        ActivityCompat.startActivity(context, intent, null);
    }

    @Override
    protected int getActTitle() {
        return R.string.str_not_sync_title;
    }

    /**
     * An inner, non-static class so that convert can call the activity's getString.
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
            // Swipe is disabled for every row. The record code view is hidden and the sync icon
            // shown, so a tap on that icon reaches the sync branch of the child-click listener.
            swipeLayout.setSwipeEnable(false);
            helper.setText(R.id.tvItemStockCheckRecordTitle, String.format("单号：%s", item.check_sn));
            helper.setText(R.id.tvItemStockCheckRecordTime, item.check_add_time);
            helper.setText(R.id.tvItemStockCheckRecordTime, item.check_add_time);
            helper.setText(R.id.tvItemStockCheckRecordCode, getString(R.string.str_check_code, item.yjb_balid));
            helper.setText(R.id.tvItemStockRecordType, getString(R.string.str_check_recode_num, item.check_num));
            // The person label is a fixed string resource followed by the managers text.
            helper.setText(R.id.tvItemStockRecordPerson, getString(R.string.str_part_person_text) + item.check_managers);
            helper.setGone(R.id.tvItemStockCheckRecordCode, true);
            helper.setVisible(R.id.ivSyncTag, true);
        }
    }
}
