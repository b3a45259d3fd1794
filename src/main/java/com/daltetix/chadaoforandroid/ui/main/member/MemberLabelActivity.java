/*
 * Shows the shop's member tags as a list, with a right-hand toolbar action that opens the screen
 * for creating a tag and a row tap that opens that tag's detail screen. initData calls sendNet,
 * which asks the presenter for the tag list. The presenter answers through onMemberLabelSuccess,
 * which passes the list and the RecyclerView to the base class's parseAdapter. Both child screens
 * are launched with REQUEST_OK. When either returns result code 2, onActivityResult calls sendNet
 * again so the list shows the changed tags.
 */
package com.daltetix.chadaoforandroid.ui.main.member;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.BaseTeaAdapter;
import com.daltetix.chadaoforandroid.bean.ShopVipTagObj;
import com.daltetix.chadaoforandroid.dialog.NetDialog;
import com.daltetix.chadaoforandroid.model.main.member.MemberLabelModel;
import com.daltetix.chadaoforandroid.presenter.main.member.MemberLabelPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.view.main.member.IMemberLabelView;

import java.util.List;

/**
 * 会员标签
 */
public class MemberLabelActivity extends BaseAdapterActivity<ShopVipTagObj, MemberLabelPresenter, MemberLabelActivity.MemberLabelAdapter> implements IMemberLabelView, OnItemClickListener {

    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.tvActRightTitle)
    AppCompatTextView tvActRightTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Request code shared by the create screen and the detail screen, so one check in
     * onActivityResult covers both.
     */
    private final int REQUEST_OK = 1;

    @Override
    protected MemberLabelAdapter initAdapter(List<ShopVipTagObj> list) {
        // The adapter is tied to recyclerView, and its row taps are routed to this activity's
        // onItemClick.
        MemberLabelAdapter addapter = new MemberLabelAdapter(list, recyclerView);
        addapter.setOnItemClickListener(this);
        return addapter;
    }

    @Override
    protected NetDialog createDialog() {
        return NetDialog.creator(getContext());
    }

    @Override
    protected void initView() {
        // The toolbar title and the right-hand action text both come from string resources.
        toolbarTitle.setText(Utils.getStr(R.string.member_label_title));
        tvActRightTitle.setText(Utils.getStr(R.string.new_create));
        setViewClick();
    }

    private void setViewClick() {
        // The activity itself is the click listener, and initClick picks the action by view id.
        tvActRightTitle.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        sendNet();
    }

    private void sendNet() {
        // Requests the tag list under this screen's network tag; a successful reply arrives in
        // onMemberLabelSuccess.
        presenter.sendNetLabel(getNetTag());
    }

    @Override
    protected void initClick(View view) {
        switch (view.getId()) {
            case R.id.tvActRightTitle:
                // Launched with a request code so that a result from the create screen can trigger
                // a reload.
                CreateLabelActivity.startAction(getActivity(), REQUEST_OK);
                break;
        }
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_member_label;
    }

    @Override
    public MemberLabelPresenter initPresenter() {
        return new MemberLabelPresenter(getContext(), this, new MemberLabelModel());
    }

    public static void startAction(Context context) {
        Intent intent = new Intent(context, MemberLabelActivity.class);
        ActivityCompat.startActivity(context, intent, null);
    }

    @Override
    public void onMemberLabelSuccess(List<ShopVipTagObj> list) {
        // Every successful reply is handed to parseAdapter together with recyclerView.
        parseAdapter(list, recyclerView);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ShopVipTagObj obj = (ShopVipTagObj) adapter.getItem(position);
        // A null row is ignored; otherwise its tag_id identifies the tag whose detail screen
        // opens.
        if (obj == null) return;
        MemLabelDetailActivity.startAction(getActivity(), obj.tag_id, REQUEST_OK);
    }


    /**
     * Row adapter for the tag list; each row uses the item_member_label layout.
     */
    public static class MemberLabelAdapter extends BaseTeaAdapter<ShopVipTagObj> {
        public MemberLabelAdapter(List<ShopVipTagObj> list, RecyclerView recyclerView) {
            super(R.layout.item_member_label, list, recyclerView, false);
        }

        @Override
        protected void initLoadModule(boolean initFlag) {
            setLoadModule(initFlag, false, true);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, ShopVipTagObj item) {

            // "%1s" is a minimum width of one, not a position, so a tag named VIP with count 12
            // shows as "VIP（12）" with full-width brackets.
            holder.setText(R.id.tvItemMemberLabel, String.format("%1s（%2s）", item.name, item.count));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only for result code 2 from a REQUEST_OK launch; any other result leaves the
        // list as it is.
        if (resultCode == 2 && requestCode == REQUEST_OK)
            sendNet();
    }
}
