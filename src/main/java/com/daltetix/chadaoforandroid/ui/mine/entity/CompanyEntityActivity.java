/*
 * Lets a shop owner supply two images, one in the license slot and one in the card slot, upload
 * each one, and submit both names through CompanyEntityPresenter. initData reads the state extra
 * first: "20" switches to the read-only success layout, and "11" fills the images from the intent.
 * It then always asks the server for the images already on record, and onFirmEntitySuccess
 * overwrites both slots with them. Tapping an image sets type, asks for camera and storage
 * permissions and opens a picker; the result is cropped, then uploaded, and onUploadPicSuccess
 * stores the returned file name in the slot that type names. Submit needs both names, then returns
 * RESULT_OK, posts a MsgEvent and closes.
 */
package com.daltetix.chadaoforandroid.ui.mine.entity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.event.MsgEvent;
import com.daltetix.chadaoforandroid.glide.GlideUtil;
import com.daltetix.chadaoforandroid.model.mine.firm.CompanyEntityModel;
import com.daltetix.chadaoforandroid.picture.ImageCropUtil;
import com.daltetix.chadaoforandroid.picture.PictureChooseHelper;
import com.daltetix.chadaoforandroid.popup.PicPopupWindow;
import com.daltetix.chadaoforandroid.presenter.mine.firm.CompanyEntityPresenter;
import com.daltetix.chadaoforandroid.request.RequestHelper;
import com.daltetix.chadaoforandroid.ui.base.BaseCreatorDialogActivity;
import com.daltetix.chadaoforandroid.utils.FileUtil;
import com.daltetix.chadaoforandroid.utils.LogUtil;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.company.firm.ICompanyEntityView;
import com.daltetix.chadaoforandroid.widget.textview.SuperButton;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.yalantis.ucrop.UCrop;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;

/**
 * @describe 店铺实名认证界面
 */
public class CompanyEntityActivity extends BaseCreatorDialogActivity<CompanyEntityPresenter>
        implements ICompanyEntityView {

    /**
     * View fields filled from activity_company_entity by CompanyEntityActivity_ViewBinding; unbind
     * sets them back to null.
     */
    @BindView(R.id.tvEntityMsg)
    TextView tvEntityMsg;
    @BindView(R.id.tvEntitySuccess)
    TextView tvEntitySuccess;
    @BindView(R.id.tvEntityDatum)
    TextView tvEntityDatum;
    @BindView(R.id.ivUploadLicense)
    AppCompatImageView ivUploadLicense;
    @BindView(R.id.ivUploadCard)
    AppCompatImageView ivUploadCard;
    @BindView(R.id.tvSubmitEntity)
    SuperButton tvSubmitEntity;

    /**
     * State string from the PEND_STATE extra; "20" and "11" select the two special setups in
     * parseIntent, and any other value, including null, leaves the default form.
     */
    private String state;
    /**
     * Target slot for the current pick, crop and upload, "license" or "card1"; it is set on tap
     * and read again when the crop returns and when the upload reply arrives, so each reply lands
     * in whichever slot type names at that moment.
     */
    private String type;
    /**
     * Image names sent on submit; they start empty so submit is refused until the intent, the
     * fetch reply or an upload reply fills both.
     */
    private String licensePic = "";
    private String cardPic = "";
    /**
     * Extra key also read and written by EntityFailActivity, so both screens share one state
     * value.
     */
    public static final String PEND_STATE = "pendState";
    /**
     * Code carried by the MsgEvent posted after a successful submit.
     */
    public static final int PEND_STATE_CODE = 2;//传递信息
    /**
     * Extra keys written by startAction and read only in the "11" branch of parseIntent.
     */
    private static final String CARD_PIC = "CARD_PIC";
    private static final String LICENSE_PIC = "LICENSE_PIC";

    @Override
    protected void initData() {
        // parseIntent runs before sendNet so the layout for the state is set before the fetch
        // reply fills the images.
        parseIntent();
        sendNet();
    }

    //解析Intent
    private void parseIntent() {
        Intent intent = getIntent();

        // Null when the extra is absent; TextUtils.equals accepts null, so neither branch runs in
        // that case.
        state = intent.getStringExtra(PEND_STATE);
        // In state "20" the message and submit button are hidden and the success and datum texts
        // shown; innerClickListener also leaves the images and button without listeners in this
        // state.
        if (TextUtils.equals("20", state)) {
            tvEntityMsg.setVisibility(View.GONE);
            tvSubmitEntity.setVisibility(View.GONE);
            tvEntitySuccess.setVisibility(View.VISIBLE);
            setEntitySuccess();
            tvEntityDatum.setVisibility(View.VISIBLE);
            sendNet();
        }

        // In state "11" the names from the extras are shown and, after Utils.setNetPic, kept for
        // submit; the fetch started by initData can later replace them.
        if (TextUtils.equals("11", state)) {
            String licensePic = intent.getStringExtra(LICENSE_PIC);
            String cardPic = intent.getStringExtra(CARD_PIC);
            Utils.setImage(getActivity(), licensePic, ivUploadLicense);
            Utils.setImage(getActivity(), cardPic, ivUploadCard);
            this.licensePic = Utils.setNetPic(licensePic);
            this.cardPic = Utils.setNetPic(cardPic);
        }
    }

    private void sendNet() {
        presenter.sendNetGetUploadPic(getNetTag());
    }


    @Override
    public void onFirmEntitySuccess(String t) {
        // Expects {"datas":{"info":{"c_License":...,"c_idcard1":...}}}; the names are shown, then
        // passed through Utils.setNetPic before being stored, as in the "11" branch.
        JSONObject data = JSON.parseObject(t).getJSONObject("datas");
        JSONObject info = data.getJSONObject("info");
        String licensePic = info.getString("c_License");
        String cardPic = info.getString("c_idcard1");
        Utils.setImage(getActivity(), licensePic, ivUploadLicense);
        Utils.setImage(getActivity(), cardPic, ivUploadCard);
        this.licensePic = Utils.setNetPic(licensePic);
        this.cardPic = Utils.setNetPic(cardPic);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void innerClickListener() {
        // Listeners are attached only outside state "20", so in that state tapping the images or
        // the button does nothing.
        if (!TextUtils.equals("20", state)) {
            ivUploadLicense.setOnClickListener(this);
            ivUploadCard.setOnClickListener(this);
            tvSubmitEntity.setOnClickListener(this);
        }
    }

    @Override
    protected void initClick(View v) {
        switch (v.getId()) {
            case R.id.ivUploadLicense://营业执照
                // type must be set before choosePersonPic, because the crop result and the upload
                // reply both look it up.
                type = "license";
                choosePersonPic();
                break;
            case R.id.ivUploadCard://身份证
                type = "card1";
                choosePersonPic();
                break;
            case R.id.tvSubmitEntity://提交资料
                LogUtil.logi("离谱", licensePic, cardPic);
                // StringUtils.isEmpty is true for null or "", so a slot cleared by a null server
                // value also blocks submit.
                if (StringUtils.isEmpty(licensePic)
                        || StringUtils.isEmpty(cardPic)) {
                    XToastUtils.error("请上传图片！");
                    return;
                }
                LogUtil.logi(licensePic, cardPic);
                presenter.sendNetSubmitEntity(getNetTag(), licensePic, cardPic);
                break;
        }
    }

    @Override
    public void onSubmitEntitySuccess(String t) {
        XToastUtils.success("资料提交成功！");
        //设置回调响应界面
        setResult(RESULT_OK);
        EventBus.getDefault().post(new MsgEvent(PEND_STATE_CODE));
        finish();
    }

    private void choosePersonPic() {
        // showPersonPicDialog is passed as the callback for these three permissions;
        // onPermissionSuc opens the same dialog.
        requestPermission(this::showPersonPicDialog, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    protected void onPermissionSuc() {
        showPersonPicDialog();
    }

    private void showPersonPicDialog() {
        // The popup offers album or camera, each picking a single image through
        // PictureChooseHelper; it is anchored on ivUploadLicense whichever slot was tapped.
        PicPopupWindow picPopupWindow = new PicPopupWindow(getContext());
        picPopupWindow.setOnPicClickListener(new PicPopupWindow.IOnClickListenerChoose() {
            @Override
            public void chooseAlbumClick() {
                PictureChooseHelper.singlePic(getActivity());
            }

            @Override
            public void chooseCameraClick() {
                PictureChooseHelper.singleCamera(getActivity());
            }
        });
        picPopupWindow.showPop(ivUploadLicense);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or crop ends here, so nothing is uploaded and the stored names stay as
        // they were.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // Album and camera results share one path: only the first picked item is cropped, and
            // an empty list stops the flow.
            case PictureConfig.CHOOSE_REQUEST:
            case PictureConfig.REQUEST_CAMERA:
                List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                if (list.size() == 0) {
                    return;
                }
                uCrop(list.get(0));
                break;
            // The cropped file is sent as the "image" part along with the key, shop id, slot type
            // and img_state fields; the preview is drawn right away from the local Uri with no
            // Glide disk cache, while the stored name changes only when onUploadPicSuccess runs.
            case UCrop.REQUEST_CROP:
                Uri resultUri = UCrop.getOutput(data);
                Map<String, String> map = new HashMap<>();
                map.put("key", MmkvUtil.getKey());
                map.put("shop_id", MmkvUtil.getShopId());
                map.put("type", type);
                map.put("img_state", "images");
                List<MultipartBody.Part> parts = RequestHelper.createBodyPart(map, "image", resultUri);
                presenter.sendNetUploadPic(getNetTag(), parts);
                // A case-insensitive "license" picks the license view; any other type, such as
                // "card1", draws into the card view.
                if (Utils.equalsIgnoreCase(type, "license")) {
                    GlideUtil.glidePlaceHolder(getActivity(),resultUri, R.drawable.picture_image_placeholder, true,
                            DiskCacheStrategy.NONE, ivUploadLicense);
                } else {
                    GlideUtil.glidePlaceHolder(getActivity(),resultUri, R.drawable.picture_image_placeholder, true,
                            DiskCacheStrategy.NONE, ivUploadCard);
                }
                break;
        }
    }

    private void uCrop(LocalMedia media) {
        // If no file path can be resolved from the picked item, the flow stops without a crop.
        String path = FileUtil.getRealPath(media);
        if (Utils.isEmpty(path)) {
            return;
        }
        // Starts cropping with the arguments 1, 1 and false; its result is handled under
        // UCrop.REQUEST_CROP in onActivityResult.
        ImageCropUtil.startUCrop(getActivity(), path, 1, 1, false);
    }

    @Override
    public void onUploadPicSuccess(String t) {
        XToastUtils.success("图片上传成功~~");
        // Expects {"datas":{"file_name":...}}; the name is stored, not shown, since the preview
        // was drawn at crop time.
        JSONObject resultObject = JSON.parseObject(t);
        JSONObject dataJson = resultObject.getJSONObject("datas");
        String pic = dataJson.getString("file_name");
        // Uses the same test as the preview in onActivityResult, so the stored name matches the
        // slot that was redrawn.
        if (Utils.equalsIgnoreCase(type, "license")) {
            this.licensePic = pic;
        } else {
            this.cardPic = pic;
        }
    }

    @Override
    protected int getActTitle() {
        return R.string.str_firm_entity_result_title;
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_company_entity;
    }

    @Override
    public CompanyEntityPresenter initPresenter() {
        return new CompanyEntityPresenter(getContext(), this, new CompanyEntityModel());
    }

    private void setEntitySuccess() {
        String message = "恭喜！您已完成店铺实名认证";
        SpannableString spannableString = new SpannableString(message);
        // Colors the characters from index 0 up to index 3 (the first three) with #EA5153;
        // INCLUSIVE_INCLUSIVE would also color text inserted at either edge of that range.
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#EA5153"));
        spannableString.setSpan(colorSpan, 0, 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvEntitySuccess.setText(spannableString);
    }

    //跳转入口
    public static void startAction(AppCompatActivity activity, String state, String licensePic, String cardPic) {
        // The two image extras are read only when state is "11"; for other states they are
        // ignored.
        ActivityCompat.startActivity(activity,
                new Intent(activity, CompanyEntityActivity.class)
                        .putExtra(PEND_STATE, state)
                        .putExtra(LICENSE_PIC, licensePic)
                        .putExtra(CARD_PIC, cardPic),
                null);
    }

    public static void startAction(AppCompatActivity activity, String state) {
        // Passes empty strings for both images, for callers that have none.
        startAction(activity, state, "", "");
    }
}
