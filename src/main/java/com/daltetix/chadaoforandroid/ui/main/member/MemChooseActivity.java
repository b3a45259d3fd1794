/*
 * Lets the user search members by keyword and pick one, then passes the pick on to a recharge or
 * points-conversion screen. startAction stores "tag" and "flag" extras, and initData reads them
 * into mTag and mFlag. The search button calls searchMem, which calls sendNet(true): this resets
 * to page 1 and asks the presenter for store or company members, depending on mFlag. The presenter
 * replies through onMemberListSuccess, which hands the list to the adapter and opens the end-side
 * drawer. The drawer holds the results, and scrolling to the end loads further pages with
 * sendNet(false).
 */
package com.daltetix.chadaoforandroid.ui.main.member;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.BaseTeaAdapter;
import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.bean.MemberListBean;
import com.daltetix.chadaoforandroid.bean.ShopVipDataObj;
import com.daltetix.chadaoforandroid.dialog.NetDialog;
import com.daltetix.chadaoforandroid.model.main.member.MemberManModel;
import com.daltetix.chadaoforandroid.presenter.main.member.MemberManPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.view.main.member.IMemberManagerView;
import com.daltetix.chadaoforandroid.widget.textview.SuperButton;

import java.io.File;
import java.util.List;
import java.util.Objects;

/**
 * Description :选择会员界面
 */
public class MemChooseActivity extends BaseAdapterActivity<MemberListBean, MemberManPresenter, MemChooseActivity.MemChooseListAdapter> implements IMemberManagerView{
    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.etChooseMember)
    AppCompatEditText etChooseMember;
    @BindView(R.id.btnSearchMem)
    SuperButton btnSearchMem;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;

    /**
     * Last trimmed search text. It stays empty until the first search, and load-more requests
     * reuse it so later pages continue the same query.
     */
    private String keyword = "";

    /**
     * Read from the "tag" extra: 0 sends a picked member to PetCardRechargeActivity, and any other
     * value sends it to IntegralConvertActivity.
     */
    private int mTag;
    /**
     * Read from the "flag" extra: 0 queries store members, and any other value queries company
     * members.
     */
    private int mFlag;

    @Override
    protected MemChooseListAdapter initAdapter(List<MemberListBean> list) {
        MemChooseListAdapter mAdapter = new MemChooseListAdapter(list,recyclerView,true);
        // A tap closes the drawer, forwards the member to the screen chosen by mTag, then finishes
        // this activity so it leaves the back stack.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            MemberListBean item = (MemberListBean) adapter.getItem(position);
            drawerLayout.closeDrawer(Gravity.END);
            //0-充值界面
            if(mTag ==0){
                PetCardRechargeActivity.startAction(getContext(),item);
            }else {
                IntegralConvertActivity.startAction(getContext(),item);
            }
            finish();
        });
        // requireNonNull fails at once if the adapter has no load-more module. The listener asks
        // for more through sendNet(false), which keeps the current page state.
        Objects.requireNonNull(mAdapter.getLoadMoreModule()).setOnLoadMoreListener(this::onLoadMore);
        return mAdapter;
    }

    @Override
    protected NetDialog createDialog() {
        return NetDialog.creator(getContext());
    }

    @Override
    protected void initView() {
        toolbarTitle.setText(R.string.choose_mem_title);
        // Locked closed, the drawer cannot be swiped open by the user. openDrawer in
        // onMemberListSuccess still opens it from code, so it only appears once results arrive.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.END);
    }

    @Override
    protected void initData() {
        mTag = getIntent().getIntExtra("tag",0);
        mFlag = getIntent().getIntExtra("flag",0);
    }




    /**
     * isRe true starts a fresh query from page 1, and false keeps curPage. isRefresh and curPage
     * are base-class fields that are also passed to the presenter, which uses them to replace or
     * append.
     */
    private void sendNet(boolean isRe) {
        isRefresh=isRe;
        if (isRefresh){
            curPage=1;
        }
        if(mFlag==0){
            presenter.sendNetStoreMember(getNetTag(), keyword, curPage, isRefresh);
        }else {
            presenter.sendNetCompanyMember(getNetTag(), keyword, curPage, isRefresh);
        }


    }

    @Override
    @Deprecated
    protected void initClick(View view) {

    }

    @Override
    protected void innerClickListener() {
        btnSearchMem.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The back id closes an open drawer, or else finishes the activity. The search id runs a
        // search, and every other id is ignored.
        if (id != R.id.back) {
            if (id == R.id.btnSearchMem) {
                searchMem();
            }
        } else {
            closeDrawer(this::finish);
        }
    }

    private void searchMem() {
        Editable text = etChooseMember.getText();
        // Throws NullPointerException rather than searching if the field returns no Editable.
        Objects.requireNonNull(text);
        keyword = text.toString().trim();
        sendNet(true);
    }

    /**
     * The runnable runs only when the drawer is already closed. So the first back press just
     * closes the drawer, and a second one performs the real action.
     */
    public void closeDrawer(Runnable runnable) {
        if (drawerLayout.isDrawerOpen(Gravity.END)) {
            drawerLayout.closeDrawer(Gravity.END);
        } else {
            runnable.run();
        }
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_mem_choose;
    }

    @Override
    public MemberManPresenter initPresenter() {
        return new MemberManPresenter(getContext(), this, new MemberManModel());

    }

    @Override
    public void onFileSuccess(File file) {
    }

    @Override
    public void onBackPressed() {
        closeDrawer(super::onBackPressed);
    }

    @Override
    public void onMemberListSuccess(CommonResponse<ShopVipDataObj> obj) {
        // Each page reply updates hasMore and the list. The drawer opens on the first reply and
        // stays open for later pages.
        hasMore=obj.hasmore;
        parseAdapter(obj.datas.member_list, recyclerView);
        if (!drawerLayout.isDrawerOpen(Gravity.END)) {
            drawerLayout.openDrawer(Gravity.END);
        }
    }

    public static void startAction(Context context,int tag,int flag) {
        Intent starter = new Intent(context, MemChooseActivity.class);
        starter.putExtra("tag",tag);
        starter.putExtra("flag",flag);
        ActivityCompat.startActivity(context, starter,null);
    }



    private void onLoadMore() {
        sendNet(false);
    }





    public static class MemChooseListAdapter extends BaseTeaAdapter<MemberListBean>{

        public MemChooseListAdapter(@Nullable List<MemberListBean> data, RecyclerView recyclerView, boolean hasFoot) {
            super(R.layout.item_choose_mem, data, recyclerView, hasFoot);
        }

        @Override
        protected void initLoadModule(boolean hasFoot) {
            setLoadModule(hasFoot,true,false);
        }

        @Override
        protected void convert(BaseViewHolder helper, MemberListBean item) {
            // String concatenation turns a null card or phone into the text "null".
            helper.setText(R.id.tvItemDrawerCard,"卡号："+item.card);
            helper.setText(R.id.tvItemDrawerPhone,"电话："+item.phone);
            helper.setText(R.id.tvItemDrawerName,item.member_name);
        }



    }



}
