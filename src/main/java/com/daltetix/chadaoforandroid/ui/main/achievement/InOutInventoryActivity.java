/*
 * Shows a paged list of stock records for the in/out flag given at launch, with a radio group that
 * switches between two sync states, and opens a record's detail screen or sends it to be synced.
 * initData reads the flag before the base class sets up, and getArrayParam builds each list
 * request from curPage, the selected type and that flag. onPageInfoSuccess parses a page, drops
 * records the adapter already holds when isChange is set, and passes the rest to parseAdapter. The
 * inner adapter reads the shared type field each time it binds a row, so the radio selection
 * decides which controls a row shows.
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
import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.bean.InOutInventoryBean;
import com.daltetix.chadaoforandroid.bean.InOutInventoryChildBean;
import com.daltetix.chadaoforandroid.bean.ParamsBean;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.presenter.main.achieve.BaseSyncAchievePresenter;
import com.daltetix.chadaoforandroid.ui.stock.StockOrderSnDetailActivity;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InOutInventoryActivity extends BaseSyncAchieveActivity<InOutInventoryChildBean,
    InOutInventoryActivity.InventoryAdapter> {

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

  /**
   * In/out flag from the launching intent, 1 when absent; it is sent as "state" in list requests,
   * passed as-is to the unsynced-list screen, and passed less one to the detail screen.
   */
  private int mFlag;

  /**
   * 页面点击事件
   *
   * @param v 控件
   */
  @Override
  protected void initClick(View v) {
    // Only the look-sync-order icon is handled here; it opens InOutNoInventoryActivity with the
    // same flag, so both lists query the same state.
    switch (v.getId()) {
      case R.id.ivLookSyncOrder: {
        InOutNoInventoryActivity.startAction(getContext(),mFlag);
        break;
      }
      default:{
      }
    }
  }

  @Override
  protected void initData() {
    // Read before delegating to super.initData(), so anything the base setup does with mFlag sees
    // the intent value rather than the int default 0.
    mFlag = getIntent().getIntExtra("flag",1);
    super.initData();
  }

  @Override
  public Object layoutContain() {
    return R.layout.activity_achieve_collect_sync;
  }

  @Override
  protected void sendNetForList(boolean isShowBar) {
    presenter.sendNetArr(getNetTag("list"), isShowBar);
  }

  @Override
  protected void startDetail(InOutInventoryChildBean item) {
    if (item == null)return;
    // The detail screen takes the flag shifted down by one, so flag 1 is passed as 0 and flag 2 as
    // 1.
    StockOrderSnDetailActivity.startAction(getContext(),item.stock_sn,mFlag - 1);
  }

  @Override
  protected void sendNetSync(InOutInventoryChildBean item) {
    ((BaseSyncAchievePresenter)presenter).sendNetSync(getNetTag("sync"),item);
  }

  @Override
  protected void innerClickListener() {
    // Each check change stores a type value ("2" or "1") in the inherited type field, which feeds
    // both the "type1" request parameter and the adapter's per-row layout choices.
    rgSyncState.setOnCheckedChangeListener((group, checkedId) -> {
      switch (checkedId) {
        case R.id.rbNoSync: {
          // 未同步
          type = "2";
          break;
        }
        case R.id.rbSync: {
          // 已同步
          type = "1";
          break;
        }
        default:
          break;
      }

      // Reloads after every switch so the list matches the new type; a checkedId that matches
      // neither button leaves type unchanged but still reloads.
      sendNet(true, false);
    });

    ivLookSyncOrder.setOnClickListener(this);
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
    CommonResponse<InOutInventoryBean> page =
        JsonParseHelper.fromJsonObject(json, InOutInventoryBean.class);

    // Taken from the response so the base class knows whether another page can be loaded.
    hasMore = page.hasmore;

    List<InOutInventoryChildBean> records = page.datas.list;
    // When isChange is set and an adapter exists, removeAll drops every fetched record equal to
    // one already shown, by equals on InOutInventoryChildBean; if the adapter holds A and B and
    // the page returns B and C, only C is passed on.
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
    map.put("key",MmkvUtil.getKey());
    map.put("shop_id",MmkvUtil.getShopId());
    // "curpage" tracks the inherited page counter, "type1" is the radio-selected type, "state" is
    // mFlag, and "page" is always 15.
    map.put("curpage",String.valueOf(curPage));
    map.put("type1",type);
    map.put("state",String.valueOf(mFlag));
    map.put("page",String.valueOf(15));
    bean.params = map;
    return bean;
  }

  @Override
  public ParamsBean getSyncParam(InOutInventoryChildBean item) {
    ParamsBean bean = new ParamsBean();
    // The sync request names the record by stock_sn and, unlike the list request, also carries the
    // stored token.
    bean.url = "index.php?do=shop_mdb&of=stock_add";
    Map<String, String> map = new HashMap<>();
    map.put("key",MmkvUtil.getKey());
    map.put("shop_id",MmkvUtil.getShopId());
    map.put("token",MmkvUtil.getToken());
    map.put("stock_sn",item.stock_sn);
    bean.params = map;
    return bean;
  }

  @Override
  public ParamsBean getNotSyncParam(InOutInventoryChildBean item) {
    // Unlike the other two builders this one leaves url unset and names the record by stock_id
    // under "orderId", with "type" fixed at "1".
    ParamsBean bean = new ParamsBean();
    Map<String, String> map = new HashMap<>();
    map.put("key",MmkvUtil.getKey());
    map.put("shop_id",MmkvUtil.getShopId());
    map.put("type","1");
    map.put("orderId",item.stock_id);
    bean.params = map;
    return bean;
  }

  /**
   * 开启Activity方法
   *
   * @param context 上下文
   * @param flag    出/入库标识
   */
  public static void startAction(Context context,int flag) {
    // The flag travels under the "flag" extra, the same key initData reads back with a default of
    // 1.
    Intent intent = new Intent(context, InOutInventoryActivity.class);
    intent.putExtra("flag",flag);
    ActivityCompat.startActivity(context, intent, null);
  }

  //==================================================================================
  public final class InventoryAdapter extends BaseTeaAdapter<InOutInventoryChildBean> {

    /**
     * Declared as an inner class so convert can read the activity's type field and call getString;
     * each row uses item_inventory_sync.
     */
    public InventoryAdapter(List<InOutInventoryChildBean> data, RecyclerView recyclerView) {
      super(R.layout.item_inventory_sync, data, recyclerView,true);
    }

    @Override
    protected void initLoadModule(boolean hasMore) {
      setLoadModule(hasMore,true,false);
    }

    @Override
    protected void convert(BaseViewHolder helper, InOutInventoryChildBean item) {
      SwipeMenuLayout swipeMenu = helper.getView(R.id.swipeMenu);
      // Swiping is enabled only while type is "2"; since this is read at bind time, rows only pick
      // up a new type when they are rebound, which the reload on each radio switch causes.
      swipeMenu.setSwipeEnable(TextUtils.equals("2", type));

      helper.setText(R.id.tvItemPartStockSn, getString(R.string.str_stock_recode_order, item.stock_sn));
      helper.setText(R.id.tvItemPartStockTime, item.stock_add_time);
      helper.setText(R.id.tvItemStockRecordCode, getString(R.string.str_check_code, item.yjb_stockid));
      helper.setText(R.id.tvItemStockRecordType, getString(R.string.str_type_text) + item.stock_type);
      helper.setText(R.id.tvItemStockRecordPerson, getString(R.string.str_part_person_text) + item.stock_member_name);
      // With type "2" the code line is hidden and the sync tag is shown; any other type shows the
      // code line and leaves the tag unset here.
      helper.setGone(R.id.tvItemStockRecordCode, TextUtils.equals("2", type));
      helper.setVisible(R.id.ivSyncTag, TextUtils.equals("2", type));
    }
  }
}
