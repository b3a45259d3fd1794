/*
 * Shows the comment list for one trend, lets the user post a comment, and lets them like or unlike
 * either the trend itself or a single comment row. startAction passes the trend id and its like
 * state as extras, initData reads them and loads page 1, and presenter callbacks feed each page to
 * the adapter. Load-more requests the next pages through the same sendNet path. The tag and mPos
 * fields carry which like button was tapped from the click handler to the matching success
 * callback, so they must be set before each like request goes out.
 */
package com.daltetix.chadaoforandroid.ui.purchase;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.BaseTeaAdapter;
import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.bean.TrendsEvaBean;
import com.daltetix.chadaoforandroid.bean.TrendsEvaInfoBean;
import com.daltetix.chadaoforandroid.glide.GlideUtil;
import com.daltetix.chadaoforandroid.model.purchase.TrendsEvaModel;
import com.daltetix.chadaoforandroid.presenter.purchase.TrendsEvaPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.purchase.ITrendsEvaView;

import java.util.List;
import java.util.Objects;

/**
 * 动态评价
 */
public class TrendsEvaActivity extends BaseAdapterActivity<TrendsEvaInfoBean, TrendsEvaPresenter
        , TrendsEvaActivity.TrendsEvaAdapter> implements ITrendsEvaView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.etTrendsEvaDetail)
    AppCompatEditText etTrendsEvaDetail;
    @BindView(R.id.llBottomEdit)
    LinearLayout llBottomEdit;
    @BindView(R.id.rbTrendsEvaPraise)
    RadioButton rbTrendsEvaPraise;
    @BindView(R.id.tvTrendsEvaNumber)
    TextView tvTrendsEvaNumber;

    /**
     * Filled from the "id" extra in parseIntent; every list, comment and like request sends it.
     */
    private String straceId;

    //straceId 就是动态id
    public static void startAction(Context context, String straceId
            , String is_praise) {
        // parseIntent reads both extras back. A value of "0" in "extra" means not yet liked; any
        // other value, including a missing one, counts as liked.
        ActivityCompat.startActivity(context, new Intent(context
                , TrendsEvaActivity.class).putExtra("id", straceId)
                .putExtra("extra", is_praise), null);
    }

    //0 没点赞 ,1 点赞
    private String praiseState = "0";
    //0:代表编辑页面点赞 1:代表列表点赞
    private int tag;

    @Override
    public Object layoutContain() {
        return R.layout.activity_trends_eva;
    }

    @Override
    protected void initView() {
        // The title is the stored "storeName" value, not anything carried in the intent.
        setActTitle(MmkvUtil.gainStr("storeName"));
    }

    @Override
    protected void initData() {
        // parseIntent must come first so that straceId is set before the first page request is
        // sent.
        parseIntent();
        sendNet(true);
    }

    @Override
    public TrendsEvaPresenter initPresenter() {
        return new TrendsEvaPresenter(getContext(), this, new TrendsEvaModel());
    }

    @Override
    protected void innerClickListener() {
        rbTrendsEvaPraise.setOnClickListener(this);
        // Submits on the IME Send or Done action, or on an Enter key-down. Returning true consumes
        // the event even when the text is empty, in which case only an error toast is shown.
        etTrendsEvaDetail.setOnEditorActionListener((v, actionId, event) -> {
            if ((actionId == EditorInfo.IME_ACTION_SEND) || (actionId == EditorInfo.IME_ACTION_DONE) || (null != event
                    && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && KeyEvent.ACTION_DOWN == event
                    .getAction())) {
                String trim = Objects.requireNonNull(etTrendsEvaDetail.getText()).toString()
                        .trim();
                if (!StringUtils.isEmpty(trim)) {
                    presenter.sendNetUploadEvaInfo(getNetTag("edit"), straceId, trim);
                } else {
                    XToastUtils.error("请输入评价内容！");
                }
                return true;
            }
            return false;
        });
    }

    @Override
    protected TrendsEvaActivity.TrendsEvaAdapter initAdapter(List<TrendsEvaInfoBean> datas) {
        TrendsEvaActivity.TrendsEvaAdapter trendsEvaAdapter = new TrendsEvaActivity.TrendsEvaAdapter(datas, recyclerView);
        // Load-more calls sendNet(false), which leaves curPage unchanged and does not mark a
        // refresh.
        Objects.requireNonNull(trendsEvaAdapter.getLoadMoreModule())
                .setOnLoadMoreListener(()->sendNet(false));

        trendsEvaAdapter.addChildClickViewIds(R.id.rbAdapterTrendEvaPraise);
        // Only the praise button in each row is registered, so the row position is passed on and
        // kept as mPos for the callbacks.
        trendsEvaAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            clickChildItem(trendsEvaAdapter.getItem(position), position, view);
        });
        return trendsEvaAdapter;
    }

    public static final class TrendsEvaAdapter extends BaseTeaAdapter<TrendsEvaInfoBean> {

        public TrendsEvaAdapter(List<TrendsEvaInfoBean> datas, RecyclerView recyclerView) {
            super(R.layout.item_trends_eva, datas, recyclerView, true);
        }

        @Override
        protected void initLoadModule(boolean needLoad) {
            setLoadModule(needLoad, true,false);
        }

        @Override
        protected void convert(BaseViewHolder holder, TrendsEvaInfoBean item) {
            GlideUtil.glideDefaultLoader(getContext(), item.scomm_memberavatar,false,holder.getView(R.id
                    .civAdapterTrendPic));
            holder.setText(R.id.tvAdapterTrendName, item.scomm_membername);
            // For example, a scomm_time of "10:30" and a floor of "3" display as "10:30 3楼".
            holder.setText(R.id.tvAdapterTrendEvaTime,
                    String.format("%s %s楼",item.scomm_time,item.floor));
            //评价内容
            holder.setText(R.id.tvAdapterTrendEvaDetail, item.scomm_content);
            //点赞状态
            RadioButton rbAdapterTrendEvaPraise = holder.getView(R.id.rbAdapterTrendEvaPraise);
            // Checked unless is_praise is exactly "0"; a null value is shown as liked.
            rbAdapterTrendEvaPraise.setChecked(!TextUtils.equals("0",item.is_praise));
        }
    }

    private void sendNet(boolean plus){
        // isRefresh tells onTrendsEvaSuccess whether to update the total count. A refresh also
        // restarts paging at page 1.
        isRefresh = plus;
        if (plus) {
            curPage = 1;
        }
        presenter.sendNetGetEvaInfo(getNetTag("info"), straceId, curPage,plus);
    }

    private void parseIntent() {
        Intent intent = getIntent();
        straceId = intent.getStringExtra("id");
        praiseState = intent.getStringExtra("extra");
        // If the "extra" extra is absent, praiseState becomes null, the button shows as checked,
        // and a tap will send a cancel request.
        rbTrendsEvaPraise.setChecked(!TextUtils.equals("0", praiseState));
    }

    @Override
    protected void initClick(View view) {
        if (view.getId() == R.id.rbTrendsEvaPraise) {
            tag = 0;
            // praiseState only changes in the success callbacks, so until a reply arrives every
            // tap sends the same request again.
            if (TextUtils.equals("0", praiseState)) {
                presenter.sendNetConfirmPraise(getNetTag("confirm"), straceId);
            } else {
                presenter.sendNetCancelPraise(getNetTag("cancel"), straceId);
            }
        }
    }

    private int mPos = -1;

    private void clickChildItem(TrendsEvaInfoBean bean, int position, View view) {
        // mPos is stored before the id check, and the callbacks later use it to find the row to
        // update.
        mPos = position;
        if (view.getId() == R.id.rbAdapterTrendEvaPraise) {
            tag = 1;
            if (TextUtils.equals("0", bean.is_praise)) {
                // Both row branches send the trend's straceId, the same id the header button
                // sends; only tag and mPos tell the callbacks which button was tapped.
                presenter.sendNetConfirmPraise(getNetTag("confirm"), straceId);
            } else {
                presenter.sendNetCancelPraise(getNetTag("cancel"), straceId);
            }
        }
    }

    @Override
    public void onSendEvaSuccess(String successMes) {
        etTrendsEvaDetail.setText("");
        // Clearing the input and reloading from page 1 shows the new comment and refreshes the
        // total count.
        sendNet(true);
    }

    @Override
    public void onTrendsEvaSuccess(CommonResponse<TrendsEvaBean> response) {
        // hasMore is kept for the base class's load-more handling.
        hasMore = response.hasmore;
        TrendsEvaBean trendsEvaBean=response.datas;
        // The count label is only updated on a refresh, so load-more pages leave it unchanged.
        if(isRefresh){
            //总共多少条
            tvTrendsEvaNumber.setText(trendsEvaBean.count);
        }
        parseAdapter(trendsEvaBean.commentlist,recyclerView);
    }

    @Override
    public void onConfirmLikeSuccess(String successMes) {
        XToastUtils.success("点赞成功！");
        if (tag == 0) {
            praiseState = "1";
            rbTrendsEvaPraise.setChecked(true);
        } else {
            //列表
            if(checkPos(mPos)){
                // The bean is changed in place and the row is rebound, so convert re-reads
                // is_praise and re-checks the button.
                getAdapter().getItem(mPos).is_praise="1";
                getAdapter().notifyItemChanged(mPos);
            }
        }
    }

    @Override
    public void onCancelLikeSuccess(String successMes) {
        // Unlike confirm, a cancel shows no toast. The header or row state is reset using the same
        // tag and mPos logic.
        if (tag == 0) {
            praiseState = "0";
            rbTrendsEvaPraise.setChecked(false);
        }else {
            //列表
            if(checkPos(mPos)){
                getAdapter().getItem(mPos).is_praise="0";
                getAdapter().notifyItemChanged(mPos);
            }
        }
    }

}
