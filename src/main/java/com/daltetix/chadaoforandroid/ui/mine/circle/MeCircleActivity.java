/*
 * Shows the member's circle profile. initData requests it through the presenter, and
 * onMineCircleInfoSuccess reads datas.data from the JSON reply to fill in the name, the level, the
 * topic, following and fan counts, and the avatar. A single StringBuilder field serves as scratch
 * space for each value, and member_id is kept in memberId.
 */
package com.daltetix.chadaoforandroid.ui.mine.circle;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.glide.GlideUtil;
import com.daltetix.chadaoforandroid.model.mine.circle.MeCircleModel;
import com.daltetix.chadaoforandroid.presenter.mine.circle.MeCirclePresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseCreatorDialogActivity;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.view.mine.circle.IMeCircleView;

import de.hdodenhof.circleimageview.CircleImageView;

public class MeCircleActivity extends BaseCreatorDialogActivity<MeCirclePresenter> implements IMeCircleView {
    @BindView(R.id.civCircleMeInfo)
    CircleImageView civCircleMeInfo;
    @BindView(R.id.tvCircleMeName)
    TextView tvCircleMeName;
    @BindView(R.id.tvCircleMeState)
    TextView tvCircleMeState;
    @BindView(R.id.llCircleMeInfo)
    LinearLayout llCircleMeInfo;
    @BindView(R.id.tvCircleMeTheme)
    TextView tvCircleMeTheme;
    @BindView(R.id.tvCircleMeFocus)
    TextView tvCircleMeFocus;
    @BindView(R.id.tvCircleMeFans)
    TextView tvCircleMeFans;
    @BindView(R.id.tvCircleMeHouse)
    TextView tvCircleMeHouse;
    @BindView(R.id.tvCircleMeMsg)
    TextView tvCircleMeMsg;

    /**
     * Created in the constructor; each field after the nickname first clears it with setLength(0)
     * and then appends its own value.
     */
    private StringBuilder result;
    public String memberId;

    public MeCircleActivity() {
        result = new StringBuilder();
    }

    @Override
    protected int getActTitle() {
        return R.string.str_mine_info_title;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        sendNet();
    }

    private void sendNet() {
        presenter.sendNetMeInfo(getNetTag());
    }

    @Override
    public void onMineCircleInfoSuccess(String json) {
        // fastjson returns null for a missing key, so a reply without datas or data fails at the
        // chained getJSONObject call.
        JSONObject resultJson = JSON.parseObject(json).getJSONObject("datas").getJSONObject("data");
        // Overwritten on each reply and readable from outside through this public field.
        memberId = resultJson.getString("member_id");
        //名字
        result.append(resultJson.getString("nickname"));
        Utils.setData(tvCircleMeName, result.toString());
        //等级
        result.setLength(0);
        result.append(resultJson.getString("levelname"));
        Utils.setData(tvCircleMeState, result.toString());

        //详情
        result.setLength(0);
        result.append(resultJson.getString("theme_count"));
        // Counts get their label on a second line, e.g. theme_count 12 shows "12" with 话题 beneath
        // it.
        Utils.setData(tvCircleMeTheme, result.toString() + "\n话题");
        //详情
        result.setLength(0);
        result.append(resultJson.getString("friends"));
        Utils.setData(tvCircleMeFocus, result.toString() + "\n关注");
        //详情
        result.setLength(0);
        result.append(resultJson.getString("fans"));
        Utils.setData(tvCircleMeFans, result.toString() + "\n粉丝");


        //头像
        result.setLength(0);
        result.append(resultJson.getString("avatar"));
        // Loads the avatar through GlideUtil, showing home_scroll_default as the placeholder and
        // using Glide's automatic disk caching.
        GlideUtil.glidePlaceHolder(getContext(), result.toString(), R.drawable.home_scroll_default,
                false, DiskCacheStrategy.AUTOMATIC, civCircleMeInfo);
    }

    @Override
    protected void initClick(View v) {

    }

    @Override
    protected void innerClickListener() {
        // All six views share this activity as their click listener.
        llCircleMeInfo.setOnClickListener(this);
        tvCircleMeTheme.setOnClickListener(this);
        tvCircleMeFocus.setOnClickListener(this);
        tvCircleMeFans.setOnClickListener(this);
        tvCircleMeHouse.setOnClickListener(this);
        tvCircleMeMsg.setOnClickListener(this);
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_mine_circle;
    }

    @Override
    public MeCirclePresenter initPresenter() {
        return new MeCirclePresenter(getContext(), this, new MeCircleModel());
    }

    public static void startAction(Context context) {
        ActivityCompat.startActivity(context, new Intent(context, MeCircleActivity.class), null);
    }
}
