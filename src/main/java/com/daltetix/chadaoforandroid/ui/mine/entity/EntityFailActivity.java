/*
 * Shows why a shop's earlier submission was refused and offers a way to submit again. initData
 * asks the server for the stored record; onEntityInfoSuccess keeps the two image names and shows
 * the under_reason text. The button reopens CompanyEntityActivity with the incoming state and
 * those names, then closes this screen.
 */
package com.daltetix.chadaoforandroid.ui.mine.entity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.model.mine.firm.CompanyEntityModel;
import com.daltetix.chadaoforandroid.presenter.mine.firm.EntityFailPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseCreatorDialogActivity;
import com.daltetix.chadaoforandroid.utils.LogUtil;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.view.company.firm.IEntityFailView;
import com.daltetix.chadaoforandroid.widget.textview.SuperButton;

/**
 * @describe 店铺实名认证失败界面
 */
public class EntityFailActivity extends BaseCreatorDialogActivity<EntityFailPresenter>
        implements IEntityFailView {

    @BindView(R.id.tvEntityFailReason)
    TextView tvEntityFailReason;
    @BindView(R.id.tvChangeEntityInfo)
    SuperButton tvChangeEntityInfo;

    /**
     * Stay null until the fetch reply arrives; a tap before then forwards null image extras.
     */
    private String licensePic;
    private String cardPic;

    @Override
    protected void initData() {
        sendNet();
    }

    private void sendNet() {
        presenter.sendNetGetUploadPic(getNetTag());
    }

    @Override
    protected void initView() {

    }

    @Override
    public void onEntityInfoSuccess(String t) {
        // Expects {"datas":{"info":{...}}} with c_License, c_idcard1 and under_reason, the same
        // info object CompanyEntityActivity reads.
        JSONObject data = JSON.parseObject(t).getJSONObject("datas");
        JSONObject info = data.getJSONObject("info");
        licensePic = info.getString("c_License");
        cardPic = info.getString("c_idcard1");
        LogUtil.logi("失败界面", licensePic, cardPic);
        Utils.setData(tvEntityFailReason, info.getString("under_reason"));
    }

    @Override
    protected void innerClickListener() {
        tvChangeEntityInfo.setOnClickListener(this);
    }

    @Override
    protected void initClick(View v) {
        switch (v.getId()) {
            case R.id.tvChangeEntityInfo://重新提交资料
                // The state is passed on unchanged; CompanyEntityActivity shows these image names
                // only when the state is "11".
                String state = getIntent().getStringExtra(CompanyEntityActivity.PEND_STATE);
                CompanyEntityActivity.startAction(getActivity(), state, licensePic, cardPic);
                // This screen is closed after starting the next one, so Back from the form does
                // not return here.
                finish();
                break;
        }
    }


    @Override
    protected int getActTitle() {
        return R.string.str_entity_fail_title;
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_entity_fail;
    }

    @Override
    public EntityFailPresenter initPresenter() {
        return new EntityFailPresenter(getContext(), this, new CompanyEntityModel());
    }

    //跳转入口
    public static void startAction(Context context, String state) {
        // Only the state extra is sent; the images are fetched from the server in initData.
        ActivityCompat.startActivity(context,
                new Intent(context, EntityFailActivity.class)
                        .putExtra(CompanyEntityActivity.PEND_STATE, state),
                null);
    }
}
