/*
 * Searches staff by keyword, one page at a time, showing results in StaffManActivity's staff
 * adapter. A search runs when the keyboard's search action fires or the right-hand icon is
 * pressed. Either one reads the text field and calls sendNet(true), which resets the page to 1;
 * load-more calls sendNet(false) with the same keyword. onStaffsInfoSuccess stores hasMore and
 * passes the page's staff list to parseAdapter. The edit icon opens EditStaffActivity with request
 * code 1, and a RESULT_OK return repeats the search from page 1. Nothing loads until the first
 * search.
 */
package com.daltetix.chadaoforandroid.ui.mine.staff;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.bean.StaffIndexBean;
import com.daltetix.chadaoforandroid.bean.StaffListBean;
import com.daltetix.chadaoforandroid.model.mine.staff.StaffSearchModel;
import com.daltetix.chadaoforandroid.presenter.mine.staff.StaffSearchPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.ui.staff.EditStaffActivity;
import com.daltetix.chadaoforandroid.ui.staff.StaffManActivity;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.view.staff.IStaffManView;

import java.util.List;

public class StaffSearchActivity extends BaseAdapterActivity<StaffListBean, StaffSearchPresenter
    , StaffManActivity.StaffInfoAdapter> implements IStaffManView {
    
    @BindView(R.id.etSearch)
    AppCompatEditText etSearch;
    @BindView(R.id.recyclerView)
    RecyclerView      recyclerView;
    
    /**
     * The keyword is empty until the first search. Load-more and the return from editing reuse the
     * last submitted keyword, not the field's current text.
     */
    private String keyWord = "";
    
    @Override
    protected StaffManActivity.StaffInfoAdapter initAdapter(List<StaffListBean> datas) {
        StaffManActivity.StaffInfoAdapter adapter =
            new StaffManActivity.StaffInfoAdapter(datas, recyclerView);
        // Passing false leaves curPage as it is rather than resetting it to 1.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> sendNet(false));
        adapter.setOnItemChildClickListener((adapter1, view, position) ->
            clickChildItem((StaffListBean) adapter1.getItem(position), view));
        adapter.addChildClickViewIds(R.id.ivItemStaffIndexActive, R.id.ivItemStaffIndexEdit);
        return adapter;
    }
    
    private void clickChildItem(StaffListBean item, View view) {
        switch (view.getId()) {
            case R.id.ivItemStaffIndexEdit:
                EditStaffActivity.startActionForResult(getActivity(), 1, item.shop_id,
                    item.shoper_id, 1);
                break;
            case R.id.ivItemStaffIndexActive:
                // The next adapter update is marked as a refresh. onStaffActiveSuccess does
                // nothing with the response.
                this.isRefresh = true;
                presenter.sendNetActiveStaff(getNetTag(), item.shop_id, item.shoper_id);
                break;
            default:
        }
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the edit screen is started with request code 1 here, so only a successful edit
        // triggers the new search.
        if (resultCode == RESULT_OK && requestCode == 1) sendNet(true);
    }
    
    @Override
    protected void initView() {
    
    }
    
    @Override
    protected void initData() {
    }
    
    private void sendNet(boolean isRefresh) {
        this.isRefresh = isRefresh;
        // A refresh restarts from page 1. Otherwise the current curPage is sent.
        if (isRefresh) curPage = 1;
        presenter.sendNetSearchKeyword(getNetTag(), keyWord, curPage);
    }
    
    @Override
    public void onStaffsInfoSuccess(CommonResponse<StaffIndexBean> response) {
        // hasMore is taken from this response before the staff list is passed to parseAdapter.
        hasMore = response.hasmore;
        parseAdapter(response.datas.shoper_list, recyclerView);
    }
    
    @Override
    protected void innerClickListener() {
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // The search runs for the IME search action, which may carry a null event, or once per
            // hardware key press on its down event; KEYCODE_UNKNOWN is 0, which also matches
            // IME_ACTION_UNSPECIFIED.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || (actionId == KeyEvent.KEYCODE_UNKNOWN
                    && event != null && event.getAction() == KeyEvent.ACTION_DOWN)) {
                keyWord = Utils.getData(etSearch);
                sendNet(true);
            }
            // Returning false does not consume the action, so the edit text's default handling
            // still runs.
            return false;
        });
    }
    
    @Override
    public void onStaffActiveSuccess(String response) {
    
    }
    
    @Override
    protected void initClick(View v) {
    
    }
    
    @Override
    protected void clickIvRight() {
        // This is the same path as the keyboard search: read the field, then search from page 1.
        keyWord = Utils.getData(etSearch);
        sendNet(true);
    }
    
    @Override
    protected int getRightImSource() {
        return R.drawable.small_search_icon;
    }
    
    @Override
    public Object layoutContain() {
        return R.layout.activity_staff_search;
    }
    
    @Override
    public StaffSearchPresenter initPresenter() {
        return new StaffSearchPresenter(getContext(), this, new StaffSearchModel());
    }
    
    public static void startAction(Context context) {
        ActivityCompat.startActivity(context, new Intent(context, StaffSearchActivity.class),
            null);
    }
}
