/*
 * Shows a paged list of stock records for the in/out flag given at launch, always queried with
 * type1 "3", and opens a record's detail screen or sends it to be synced. initData reads the flag
 * before the base class sets up; getArrayParam builds each request from curPage and that flag;
 * onPageInfoSuccess parses a page, drops records already shown when isChange is set, and hands the
 * rest to parseAdapter. Unlike InOutInventoryActivity it has no radio group, and every row is
 * bound with the code line hidden and the sync tag shown.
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
import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.bean.InOutInventoryBean;
import com.daltetix.chadaoforandroid.bean.InOutInventoryChildBean;
import com.daltetix.chadaoforandroid.bean.ParamsBean;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.presenter.main.achieve.BaseSyncAchievePresenter;
import com.daltetix.chadaoforandroid.ui.stock.StockOrderSnDetailActivity;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InOutNoInventoryActivity extends BaseSyncAchieveActivity<InOutInventoryChildBean, InOutNoInventoryActivity.InventoryAdapter> {


  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;

  /**
   * In/out flag from the launching intent, 1 when absent; sent as "state" and passed less one to
   * the detail screen.
   */
  private int mFlag;


  @Override
  protected void initData() {
    // Set before super.initData() so base setup sees the intent value instead of 0.
    mFlag = getIntent().getIntExtra("flag", 1);
    super.initData();
  }

  @Override
  protected int getActTitle() {
    return R.string.str_not_sync_title;
  }

  @Override
  protected void initClick(View v) {

  }

  @Override
  public Object layoutContain() {
    return R.layout.activity_not_sync;
  }

  @Override
  protected void sendNetForList(boolean isShowBar) {
    presenter.sendNetArr(getNetTag("list"), isShowBar);
  }

  @Override
  protected void startDetail(InOutInventoryChildBean item) {
    if (item == null) return;
    // Flag 1 becomes 0 and flag 2 becomes 1 for the detail screen.
    StockOrderSnDetailActivity.startAction(getContext(), item.stock_sn,mFlag - 1);
  }

  @Override
  protected void sendNetSync(InOutInventoryChildBean item) {
    ((BaseSyncAchievePresenter) presenter).sendNetSync(getNetTag("sync"), item);
  }

  @Override
  protected InventoryAdapter getSyncAdapter(List<InOutInventoryChildBean> list) {
    return new InventoryAdapter(list, recyclerView);
  }

  /**
   * 列表数据返回
   *
   * @param json json
   */
  @Override
  public void onPageInfoSuccess(String json) {
    CommonResponse<InOutInventoryBean> page = JsonParseHelper.fromJsonObject(json, InOutInventoryBean.class);

    hasMore = page.hasmore;

    List<InOutInventoryChildBean> records = page.datas.list;
    // Records equal to ones already in the adapter are removed, by equals, so a reload does not
    // add duplicates; if shown holds A and the page returns A and B, only B is added.
    if (isChange && getAdapter() != null) {
      records.removeAll(getAdapter().getData());
    }

    parseAdapter(records, recyclerView);
  }

  @Override
  public ParamsBean getArrayParam() {
    ParamsBean bean = new ParamsBean();
    bean.url = "index.php?do=shop_mdb&of=stock_list";
    Map<String, String> map = new HashMap<>();
    map.put("key", MmkvUtil.getKey());
    map.put("shop_id", MmkvUtil.getShopId());
    map.put("curpage", String.valueOf(curPage));
    // Fixed at "3" here, where InOutInventoryActivity sends its radio-selected type instead.
    map.put("type1", "3");
    map.put("state", String.valueOf(mFlag));
    // "curpage" follows the inherited counter; "page" is always 15.
    map.put("page", String.valueOf(15));
    bean.params = map;
    return bean;
  }

  @Override
  public ParamsBean getSyncParam(InOutInventoryChildBean item) {
    ParamsBean bean = new ParamsBean();
    // Same sync request as InOutInventoryActivity: record named by stock_sn, plus the stored
    // token.
    bean.url = "index.php?do=shop_mdb&of=stock_add";
    Map<String, String> map = new HashMap<>();
    map.put("key", MmkvUtil.getKey());
    map.put("shop_id", MmkvUtil.getShopId());
    map.put("token", MmkvUtil.getToken());
    map.put("stock_sn", item.stock_sn);
    bean.params = map;
    return bean;
  }

  @Override
  public ParamsBean getNotSyncParam(InOutInventoryChildBean item) {
    // No url is set; the record is named by stock_id under "orderId", with "type" fixed at "1".
    ParamsBean bean = new ParamsBean();
    Map<String, String> map = new HashMap<>();
    map.put("key", MmkvUtil.getKey());
    map.put("shop_id", MmkvUtil.getShopId());
    map.put("type", "1");
    map.put("orderId", item.stock_id);
    bean.params = map;
    return bean;
  }

  /**
   * 开启Activity方法
   *
   * @param context 上下文
   * @param flag    出/入库标识
   */
  public static void startAction(Context context, int flag) {
    Intent intent = new Intent(context, InOutNoInventoryActivity.class);
    intent.putExtra("flag", flag);
    ActivityCompat.startActivity(context, intent, null);
  }

  //==================================================================================
  public final class InventoryAdapter extends BaseTeaAdapter<InOutInventoryChildBean> {

    /**
     * Inner class so convert can call getString on the activity; rows use item_inventory_sync.
     */
    public InventoryAdapter(List<InOutInventoryChildBean> data, RecyclerView recyclerView) {
      super(R.layout.item_inventory_sync, data, recyclerView, true);
    }

    @Override
    protected void initLoadModule(boolean hasMore) {
      setLoadModule(hasMore, true, false);
    }

    @Override
    protected void convert(BaseViewHolder helper, InOutInventoryChildBean item) {
      // Every row is bound the same way, with no type check, and the swipe menu is left as the
      // layout defines it.
      helper.setText(R.id.tvItemPartStockSn, getString(R.string.str_stock_recode_order, item.stock_sn));
      helper.setText(R.id.tvItemPartStockTime, item.stock_add_time);
      helper.setText(R.id.tvItemStockRecordCode, getString(R.string.str_check_code, item.yjb_stockid));
      helper.setText(R.id.tvItemStockRecordType, getString(R.string.str_type_text) + item.stock_type);
      helper.setText(R.id.tvItemStockRecordPerson, getString(R.string.str_part_person_text) + item.stock_member_name);
      helper.setGone(R.id.tvItemStockRecordCode, true);
      helper.setVisible(R.id.ivSyncTag, true);
    }
  }
}
