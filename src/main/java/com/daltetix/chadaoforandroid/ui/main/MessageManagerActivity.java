/*
 * Shows a two-tab, paged list fetched through MsgManagerPresenter: the first tab (selectPos 0)
 * shows entries from msg_list, the other shows entries from article_list. Opening the screen or
 * selecting a tab calls sendNet, which goes back to page 1 and asks the presenter for the matching
 * list. Both success callbacks go through parseData into the base class's parseAdapter. Tapping an
 * item either opens its target screen at once or first marks it read on the server, and then
 * onSetReadSuccess opens the target and sets the activity result. The inner MsgAdapter reads
 * selectPos at bind time to choose the row layout.
 */
package com.daltetix.chadaoforandroid.ui.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.BaseTeaAdapter;
import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.bean.MessageManagerObj;
import com.daltetix.chadaoforandroid.dialog.NetDialog;
import com.daltetix.chadaoforandroid.glide.GlideUtil;
import com.daltetix.chadaoforandroid.listener.SimpleOnTabSelectedListener;
import com.daltetix.chadaoforandroid.model.main.MsgManagerModel;
import com.daltetix.chadaoforandroid.presenter.main.MsgManagerPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.ui.detail.DepositDetailActivity;
import com.daltetix.chadaoforandroid.ui.detail.ExpensesDetailActivity;
import com.daltetix.chadaoforandroid.ui.finance.FinanceManActivity;
import com.daltetix.chadaoforandroid.ui.main.member.MemberDetailActivity;
import com.daltetix.chadaoforandroid.ui.main.msg.StoreDailyActivity;
import com.daltetix.chadaoforandroid.ui.main.perm.PermManActivity;
import com.daltetix.chadaoforandroid.ui.staff.StaffManActivity;
import com.daltetix.chadaoforandroid.ui.stock.AllotDetailActivity;
import com.daltetix.chadaoforandroid.ui.webview.CommonWebActivity;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.view.main.IMessageManagerView;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

public class MessageManagerActivity extends BaseAdapterActivity<MessageManagerObj.SysMsgListBean, MsgManagerPresenter,
        MessageManagerActivity.MsgAdapter>
        implements IMessageManagerView, OnLoadMoreListener, OnItemClickListener {

    @BindView(R.id.toolbarTitle)
    AppCompatTextView   toolbarTitle;
    @BindView(R.id.tvActRightTitle)
    AppCompatTextView   tvActRightTitle;
    @BindView(R.id.tabLayout)
    TabLayout           tabLayout;
    @BindView(R.id.recyclerView)
    RecyclerView        recyclerView;
    /**
     * Item last tapped while unread; onSetReadSuccess reads its type and ids to open the target
     * after the server confirms, so it is set before sendNetRead is called.
     */
    private MessageManagerObj.SysMsgListBean sysMsgListBean;

    /**
     * Tab titles, one tab per entry in array order; index 0 is the message tab and any other index
     * takes the announcement path.
     */
    private String[] msgArr = Utils.getStringArray(R.array.messageManager);
    /**
     * Index of the selected tab; it picks the request in sendNet and onLoadMore, the list in
     * parseData, the read type in onItemClick and the row layout in MsgAdapter.convert.
     */
    private int selectPos = 0;
    /**
     * Result code set in onSetReadSuccess, returned together with the NO_MSG extra to the fragment
     * passed to startActionResult.
     */
    public static final int    RESULT_CODE  = 4;
    public static final String NO_MSG       = "noMsg";

    @Override
    protected NetDialog createDialog() {
        return NetDialog.creator(mContext);
    }

    @Override
    protected void initView() {
        toolbarTitle.setText(Utils.getStr(R.string.message_manager));
        tvActRightTitle.setText(Utils.getStr(R.string.setting_title));

        recyclerView.setHasFixedSize(true);
        initTabLayout();
        setClickListener();
    }

    private void initTabLayout() {
        // The first child of a TabLayout is the LinearLayout strip that holds the tab views, so
        // dividers set on it are drawn between adjacent tabs.
        LinearLayout layout = (LinearLayout) tabLayout.getChildAt(0);
        layout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);//设置中间分隔线显示
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.tablayout_divider_vertical);
        layout.setDividerDrawable(drawable);

        for (String s : msgArr) {
            tabLayout.addTab(tabLayout.newTab().setText(s));
        }

        // The listener is attached after the tabs are added, so the automatic selection of the
        // first tab inside addTab sends no request; initData makes the first call instead.
        tabLayout.addOnTabSelectedListener(new SimpleOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                selectPos = tab.getPosition();
                sendNet();
            }
        });
    }


    private void setClickListener() {
        tvActRightTitle.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        sendNet();
    }


    private void sendNet() {
        // Starts again at page 1 with isRefresh true; the presenter receives both values, and
        // showLoading shows the dialog only in this mode.
        curPage = 1;
        isRefresh = true;
        if (selectPos == 0) {
            // The suffixes msg, notice and read give each kind of request its own tag under the
            // activity's base tag.
            presenter.sendNetMsg(getNetTag() + "msg", curPage, isRefresh);
        } else {
            presenter.sendNetNotice(getNetTag() + "notice", curPage, isRefresh);
        }
    }


    @Override
    public void showLoading() {
        // Only a full refresh shows the loading dialog; onLoadMore sets isRefresh false, so paging
        // loads without it.
        if (isRefresh) {
            super.showLoading();
        }
    }

    @Override
    public void onSysMsgSuccess(CommonResponse<MessageManagerObj> response) {
        parseData(response);
    }

    @Override
    public void onNoticeSuccess(CommonResponse<MessageManagerObj> response) {
        parseData(response);
    }

    /**
     * Both success callbacks end here; the list comes from msg_list on tab 0 and from article_list
     * otherwise, judged by the tab selected when the response arrives.
     */
    private void parseData(CommonResponse<MessageManagerObj> response) {
        //是否有更多数据
        hasMore = response.hasmore;
        parseAdapter(selectPos == 0 ? response.datas.msg_list : response.datas.article_list, recyclerView);
    }

    @Override
    protected void initClick(final View view) {
        if (view.getId() == R.id.tvActRightTitle) {
            MsgSetActivity.startAction(getContext());
        }
    }


    @Override
    public Object layoutContain() {
        return R.layout.activity_message_manager;
    }

    @Override
    public MsgManagerPresenter initPresenter() {
        return new MsgManagerPresenter(getContext(), this, new MsgManagerModel());
    }


    @Override
    protected MsgAdapter initAdapter(List<MessageManagerObj.SysMsgListBean> list) {
        // Load-more events go to onLoadMore and row taps go to onItemClick on this activity.
        MsgAdapter msgAdapter = new MsgAdapter(list, recyclerView, true);
        msgAdapter.setAnimationEnable(true);
        msgAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        msgAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        msgAdapter.setOnItemClickListener(this);
        return msgAdapter;
    }

    /**
     * Starts the screen through the fragment with request code 1, so the result set in
     * onSetReadSuccess goes back to that fragment.
     */
    public static void startActionResult(Context context, Fragment fragment) {
        Intent intent = new Intent(context, MessageManagerActivity.class);
        fragment.startActivityForResult(intent, 1);
    }

    @Override
    public void onLoadMore() {
        // Unlike sendNet, curPage is left as it is and isRefresh is false, so the presenter gets
        // the current page for an appended load and no dialog shows.
        isRefresh = false;
        if (selectPos == 0) {
            presenter.sendNetMsg(getNetTag() + "msg", curPage, isRefresh);
        } else {
            presenter.sendNetNotice(getNetTag() + "notice", curPage, isRefresh);
        }
    }

    @Override
    public void onItemClick(final BaseQuickAdapter adapter, final View view, final int position) {
        MessageManagerObj.SysMsgListBean listBean = (MessageManagerObj.SysMsgListBean) adapter.getItem(position);
        if (listBean == null) return;

        sysMsgListBean = listBean;
        // is_read "0" marks a read item (convert hides its badge), so its target opens at once;
        // any other value is first sent to the server, set to "0" locally and redrawn, and the
        // target opens only in onSetReadSuccess.
        if (TextUtils.equals("0", listBean.is_read)) {
            signRead(listBean.type, listBean.pdc_pdr_id, listBean.smt_code, listBean.article_url);
        } else {
            // The read type is "1" for the message tab and "2" for the announcement tab.
            sendNetRead(listBean.sm_id, selectPos == 0 ? "1" : "2");
            listBean.is_read = "0";
            adapter.notifyItemChanged(position);
        }
    }

    private void signRead(final String type, final String id, final String smtCode, final String articleUrl) {
        // On the message tab the target depends on type; on the other tab each item opens
        // articleUrl in a web page titled 公告.
        if (selectPos == 0) {
            // 0：订单付款消息；1：订货单消息；2：申请提现消息；3：充值金额消息；4：发货消息；5：支出消息；6：添加员工消息；7：配货出库、配货售出消息； 8：所有者拒绝配货消息; 9：转让身份消息; 10：员工离职消息; 11：身份变更消息; 12：订货单生成消息; 13：日销售报表; 14 意见反馈; 15 账单管理 16:同意调拨
            switch (type) {

                // Types 0, 1, 2 and 4, and any type not listed below such as 14, open no screen.
                case "0":
                    break;
                case "1":
                    break;
                case "2":
                    break;
                case "3":
                    DepositDetailActivity.startAction(getContext(), id);

                    break;
                case "4":
                    break;
                case "5":
                    //支出明显
                    ExpensesDetailActivity.startAction(getContext(), id);
                    break;
                case "6":
                    //我要管理
                    PermManActivity.startAction(getContext());
                    break;
                case "7":
                case "8":
                case "16":
                    //门店调库详情
                    AllotDetailActivity.startActionForResult(getActivity(), id, 0);
                    break;
                case "9":
                case "10":
                    //员工管理
                    StaffManActivity.startAction(getContext(), 0);
                    break;

                case "11":
                    //身份变更
                    MemberDetailActivity.startActivityForResult(getContext(), null, "",
                            0, "", id, 0);
                    break;

                case "12":
                    //订货单生成消息
                    StoreDailyActivity.launch(getContext(),"1",id);
                    break;
                case "13":
                    //日销售报表
                    StoreDailyActivity.launch(getContext(),"2",id);
                    break;
                case "15":
                    //账单管理
                    FinanceManActivity.startAction(getContext());
                    break;
            }
        } else {
            CommonWebActivity.startAction(getContext(), articleUrl, "公告");

        }
    }

    private void sendNetRead(String sm_id, String sm_type) {
        presenter.sendReadMsg(getNetTag() + "read", sm_id, sm_type, true);

    }

    @Override
    public void onSetReadSuccess(MessageManagerObj obj) {
        //设置已读
        signRead(sysMsgListBean.type, sysMsgListBean.pdc_pdr_id, sysMsgListBean.smt_code, sysMsgListBean.article_url);
        Intent intent = new Intent();
        intent.putExtra(NO_MSG, obj.no_msg);
        setResult(RESULT_CODE, intent);
    }


    /**
     * An inner class, not static, so convert can read the activity's selectPos and pass the
     * activity to Glide.
     */
    public class MsgAdapter extends BaseTeaAdapter<MessageManagerObj.SysMsgListBean> {
        public MsgAdapter(@Nullable List<MessageManagerObj.SysMsgListBean> data, RecyclerView view, boolean hasInit) {
            super(R.layout.item_system_msg, data, view, hasInit);

        }

        @Override
        protected void initLoadModule(boolean enableLoadMore) {
            if (getLoadMoreModule() == null) return;

            getLoadMoreModule().setEnableLoadMore(enableLoadMore);
            getLoadMoreModule().setAutoLoadMore(true);
            getLoadMoreModule().setEnableLoadMoreEndClick(false);
        }

        @Override
        protected void convert(BaseViewHolder helper, MessageManagerObj.SysMsgListBean item) {

            // Read rows ("0") hide the unread marker and get a grey title; other rows show the
            // marker and a red title, and onItemClick redraws the row after it changes is_read.
            if (TextUtils.equals("0", item.is_read)) {
                helper.setVisible(R.id.tv_item_sysmsg_isread, false);
                helper.setTextColor(R.id.tv_item_sysmsg_title, Color.parseColor("#FF545454"));
            } else {
                helper.setVisible(R.id.tv_item_sysmsg_isread, true);
                helper.setTextColor(R.id.tv_item_sysmsg_title, Color.parseColor("#FFF83738"));
            }

            // Each branch sets the visibility of every view it toggles because rows are recycled
            // between item kinds, and a skipped view would keep the previous row's state.
            if (selectPos == 0) {
                helper.setGone(R.id.ll_sys_msg, false);
                helper.setGone(R.id.tv_item_terrace_detail, true);
                AppCompatImageView imageView = (AppCompatImageView) helper.getView(R.id.iv_item_sysmsg_goodpic);

                helper.setText(R.id.tv_item_sysmsg_title, item.title);
                helper.setText(R.id.tv_item_sysmsg_time, item.sm_addtime);
                if (TextUtils.equals("0", item.type)) {
                    // Only a type "0" item with smt_code goods_storage_alarm shows the goods block
                    // with image, name and stock; every other message shows its plain content
                    // text.
                    if (TextUtils.equals("goods_storage_alarm", item.smt_code)) {
                        helper.setGone(R.id.ll_item_sysmsg_gooddetail, false);
                        helper.setGone(R.id.tv_item_sysmsg_content, true);
                        helper.setGone(R.id.tv_item_sysmsg_detail, true);
                        GlideUtil.glideErrorLoader(MessageManagerActivity.this,
                                item.goods_image, R.drawable.home_scroll_default, false,
                                DiskCacheStrategy.AUTOMATIC, imageView);
                        helper.setText(R.id.iv_item_sysmsg_goodname, item.goods_name);
                        helper.setText(R.id.tv_item_sysmsg_goodinven, "库存：" + item.goods_storage);

                    } else {
                        helper.setGone(R.id.ll_item_sysmsg_gooddetail, true);
                        helper.setGone(R.id.tv_item_sysmsg_content, false);
                        helper.setGone(R.id.tv_item_sysmsg_detail, false);
                        helper.setText(R.id.tv_item_sysmsg_content, item.sm_content);

                    }
                } else {
                    helper.setGone(R.id.ll_item_sysmsg_gooddetail, true);
                    helper.setGone(R.id.tv_item_sysmsg_content, false);
                    helper.setGone(R.id.tv_item_sysmsg_detail, false);
                    helper.setText(R.id.tv_item_sysmsg_content, item.sm_content);

                }

            } else {
                // Announcement rows hide the message block and show article_content in the
                // separate detail view.
                helper.setGone(R.id.ll_sys_msg, true);
                helper.setGone(R.id.tv_item_terrace_detail, false);
                helper.setText(R.id.tv_item_sysmsg_title, item.article_title);
                helper.setText(R.id.tv_item_sysmsg_time, item.article_time);
                helper.setText(R.id.tv_item_terrace_detail, item.article_content);
            }

        }
    }
}
