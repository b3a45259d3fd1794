/*
 * Shows a one-to-one message thread with another user and lets the user send new messages to them.
 * The other user's id and display name come from the launch intent. On data initialisation it
 * reads the intent, then asks the presenter for page 1. The adapter's load-more listener requests
 * further pages through the same method without resetting the page. Thread pages arrive in
 * onLetterInfoSuccess and go to the base class's parseAdapter, while a sent message comes back
 * through onSendMsgInfoSuccess and is appended locally as an outgoing row. Sending starts from
 * either the send button or the keyboard action on the input field.
 */
package com.daltetix.chadaoforandroid.ui.purchase.order;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.BaseTeaMultiItemAdapter;
import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.bean.LetterBean;
import com.daltetix.chadaoforandroid.bean.LetterListBean;
import com.daltetix.chadaoforandroid.glide.GlideUtil;
import com.daltetix.chadaoforandroid.model.purchase.order.PrivateLetterModel;
import com.daltetix.chadaoforandroid.presenter.purchase.order.PrivateLetterPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.purchase.order.IPrivateLetterView;
import com.daltetix.chadaoforandroid.widget.recycle.GlideStateRecyclerView;

import java.util.List;
import java.util.Objects;

public class PrivateLetterActivity
        extends BaseAdapterActivity<LetterListBean, PrivateLetterPresenter, PrivateLetterActivity.LetterInfoAdapter>
        implements IPrivateLetterView {

    /**
     * Other party's id, sent with every page request and every message; null if the launch intent
     * had no "id" extra.
     */
    private String uId;
    /**
     * Other party's display name, used as the screen title and passed along when sending.
     */
    private String uName;
    @BindView(R.id.recyclerView)
    GlideStateRecyclerView recyclerView;
    @BindView(R.id.etSendMsg)
    AppCompatEditText etSendMsg;
    @BindView(R.id.tvSend)
    TextView tvSend;

    @Override
    protected void initView() {
    }

    @Override
    protected LetterInfoAdapter initAdapter(List<LetterListBean> list) {
        LetterInfoAdapter adapter = new LetterInfoAdapter(list);
        // Load-more pages call sendNet(false), so curPage is kept rather than reset to 1;
        // requireNonNull throws during setup if the adapter has no load-more module.
        Objects.requireNonNull(adapter.getLoadMoreModule()).setOnLoadMoreListener(() -> sendNet(false));
        return adapter;
    }

    @Override
    protected void initData() {
        // The intent must be read first, because the request below needs uId.
        parseIntent();
        sendNet(true);
    }

    private void parseIntent() {
        uName = getIntent().getStringExtra("extra");
        uId = getIntent().getStringExtra("id");
        setActTitle(uName);
    }

    private void sendNet(boolean isRefresh) {
        // The flag is stored on the shared field, not only passed on, so the refresh-or-append
        // choice stays on the activity after this call returns.
        this.isRefresh = isRefresh;
        if (this.isRefresh) {
            curPage = 1;
        }
        presenter.sendNet(getNetTag("letter_info"), uId, curPage, this.isRefresh);
    }

    @Override
    public void onLetterInfoSuccess(CommonResponse<LetterBean> t) {
        LetterBean bean = t.datas;
        // Only the list from the response body is used; it goes to the base class's parseAdapter
        // together with the list view.
        parseAdapter(bean.list, recyclerView);
    }

    @Override
    protected void innerClickListener() {
        tvSend.setOnClickListener(this);
        etSendMsg.setOnEditorActionListener((v, actionId, event) -> {
            // This fires for the search action, which may come without a key event, or for a
            // hardware Enter (IME_NULL with a key event). Returning false leaves the event to the
            // default editor handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || (actionId == EditorInfo.IME_NULL && event != null)) {
                sendNetMsg();
            }
            return false;
        });
    }

    @Override
    protected void initClick(View v) {
        // Both the button click and the editor action lead to sendNetMsg.
        if (v.getId() == R.id.tvSend) {
            sendNetMsg();
        }
    }

    private void sendNetMsg() {
        String data = Utils.getData(etSendMsg);
        // Empty input shows an error toast and sends nothing.
        if (StringUtils.isEmpty(data)) {
            XToastUtils.error("不能发送空消息！");
            return;
        }
        // The field is cleared before the request goes out, so the typed text is gone from the
        // input even if the send later fails.
        etSendMsg.setText("");
        // The message is added to the list only when onSendMsgInfoSuccess runs with the server's
        // reply.
        presenter.sendNetSendMsg(getNetTag("send_msg"), uId, uName, data);
    }

    @Override
    public void onSendMsgInfoSuccess(LetterListBean bean) {
        // Without an adapter there is no list to append to, so the reply is dropped.
        if (getAdapter() == null) {
            return;
        }
        // 1 = message sent by this user
        bean.type = 1;
        getAdapter().addData(bean);
        // Scrolls to the row just appended at index size - 1; with 5 rows it scrolls to index 4.
        recyclerView.smoothScrollToPosition(getAdapter().getData().size() - 1);
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_private_letter;
    }

    @Override
    public PrivateLetterPresenter initPresenter() {
        return new PrivateLetterPresenter(getContext(), this, new PrivateLetterModel());
    }

    /**
     * Name and id are stored under "extra" and "id", the keys parseIntent reads back.
     */
    public static void startAction(Context context, String uName, String uId) {
        ActivityCompat.startActivity(context, new Intent(context,
                PrivateLetterActivity.class)
                .putExtra("extra", uName)
                .putExtra("id", uId), null);
    }

    /**
     * Multi-type adapter in which each item's type picks the layout: 0 for a received bubble, 1
     * for a sent one.
     */
    public static final class LetterInfoAdapter
            extends BaseTeaMultiItemAdapter<LetterListBean, BaseViewHolder> {

        public LetterInfoAdapter(List<LetterListBean> list) {
            super(list, true, true, false);
            addItemType(0, R.layout.adapter_layout_reciver);
            addItemType(1, R.layout.adapter_layout_send);
        }

        @Override
        protected void convert(BaseViewHolder helper, LetterListBean item) {
            // Each branch fills the avatar and text views of its own layout, passing the default
            // person image as placeholder; a type other than 0 or 1 leaves the row unbound.
            switch (item.type) {
                case 0:
                    GlideUtil.glidePlaceHolder(getContext(), item.f_avatar, R.drawable.person_pic,
                            false, DiskCacheStrategy.AUTOMATIC, (ImageView) helper.getView(R.id.ivAdapterReceiverPic));
                    helper.setText(R.id.tvAdapterReceiverContent, item.t_msg);
                    break;
                case 1:
                    GlideUtil.glidePlaceHolder(getContext(), item.f_avatar, R.drawable.person_pic,
                            false, DiskCacheStrategy.AUTOMATIC, (ImageView) helper.getView(R.id.ivAdapterSendPic));
                    helper.setText(R.id.tvAdapterSendContent, item.t_msg);
                    break;
            }
        }
    }
}
