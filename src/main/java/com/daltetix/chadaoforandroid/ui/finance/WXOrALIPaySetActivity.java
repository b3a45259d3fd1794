/*
 * Lets the user switch WeChat or Alipay collection on or off, choose between the platform's code
 * and the shop's own code, and upload the shop's QR image. The values that initView reads are
 * filled by parseIntent, which runs inside initPresenter, so that call must come before initView.
 * To upload, the user grants permissions, picks or shoots a photo, crops it and sends it as a
 * multipart request. onUploadSuccess then stores the returned image address in payCode.
 * clickTvRight checks the state and hands payWay, codeSet, payCode and flag back to the caller.
 */
package com.daltetix.chadaoforandroid.ui.finance;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.glide.GlideUtil;
import com.daltetix.chadaoforandroid.model.finance.UploadPicModel;
import com.daltetix.chadaoforandroid.picture.ImageCropUtil;
import com.daltetix.chadaoforandroid.picture.PictureChooseHelper;
import com.daltetix.chadaoforandroid.popup.PicPopupWindow;
import com.daltetix.chadaoforandroid.presenter.finance.UploadPicPresenter;
import com.daltetix.chadaoforandroid.request.RequestHelper;
import com.daltetix.chadaoforandroid.ui.base.BaseCreatorDialogActivity;
import com.daltetix.chadaoforandroid.utils.FileUtil;
import com.daltetix.chadaoforandroid.utils.LogUtil;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.finance.IUploadPicView;
import com.daltetix.chadaoforandroid.widget.button.SwitchButton;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.yalantis.ucrop.UCrop;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

/**
 *
 * 微信收款 或者 支付宝收款的图片选择、设置界面
 */
public class WXOrALIPaySetActivity extends BaseCreatorDialogActivity<UploadPicPresenter> implements IUploadPicView, RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.tvWxOrAliTitle)
    TextView tvWxOrAliTitle;
    @BindView(R.id.switchWxOrAliOpen)
    SwitchButton switchWxOrAliOpen;
    @BindView(R.id.rgPayWayState)
    RadioGroup rgPayWayState;
    @BindView(R.id.rbWxOrAliTerrace)
    RadioButton rbWxOrAliTerrace;
    @BindView(R.id.rbWxOrAliOneself)
    RadioButton rbWxOrAliOneself;
    @BindView(R.id.ivPlacePic)
    AppCompatImageView ivPlacePic;
    @BindView(R.id.ivWXOrALIPicOneself)
    AppCompatImageView ivWXOrALIPicOneself;
    @BindView(R.id.ivPayPicExistPic)
    AppCompatImageView ivPayPicExistPic;
    @BindView(R.id.tvPayPicExistChange)
    TextView tvPayPicExistChange;
    @BindView(R.id.llPayPicExist)
    LinearLayout llPayPicExist;
    @BindView(R.id.llPayWayBottom)
    ConstraintLayout llPayWayBottom;

    /**
     * Extra keys used both in the launching intent and in the result intent, so the caller reads
     * the result with the same names.
     */
    public static final String CODE_SET = "codeSet";
    public static final String PAY_CODE = "payCode";
    /**
     * 1-打开，0-关闭
     */
    private String payWay;
    /**
     * 1-平台，2-店铺
     */
    private String codeSet;

    /**
     * 二维码图片；
     */
    private String payCode;
    /**
     * 标识； 0-微信；1-支付宝；
     */
    private int flag;


    /**
     * Set to "wxpay" or "alipay" by initData and sent as pay_code with the upload. It stays empty
     * if flag is neither 0 nor 1.
     */
    private String type = "";

    /**
     * Starts the screen with request code 1. The answer comes back from clickTvRight with result
     * code 2.
     */
    public static void startActionForResult(AppCompatActivity activity , int flag ,String payWay , String codeSet , String payCode) {
        ActivityCompat.startActivityForResult(activity,
                new Intent(activity, WXOrALIPaySetActivity.class)
                        .putExtra("flag", flag)
                        .putExtra("pay_way", payWay)
                        .putExtra(CODE_SET, codeSet)
                        .putExtra(PAY_CODE, payCode), 1, null);
    }

    @Override
    protected int getActTitle() {
        // Any flag other than 0 gets the Alipay title.
        if (flag == 0) {
            return R.string.str_wx_rec_title;
        } else {
            return R.string.str_ali_rec_title;
        }
    }

    @Override
    protected void initView() {
        // Only an exact "0" leaves the switch off, so a null payWay shows as on.
        switchWxOrAliOpen.setChecked(!TextUtils.equals("0" , payWay)) ;
        // Only codeSet "1" selects the platform option and hides the upload area. Any other value,
        // null included, selects the shop option and shows it.
        rbWxOrAliTerrace.setChecked(TextUtils.equals("1" , codeSet));
        rbWxOrAliOneself.setChecked(!TextUtils.equals("1" , codeSet));
        llPayWayBottom.setVisibility(TextUtils.equals("1" , codeSet ) ? View.GONE : View.VISIBLE);

        initBottomPageState() ;
    }

    private void initBottomPageState() {
        LogUtil.logi(payCode);
        // With no saved code only the placeholder shows. Otherwise the image and the change row
        // show instead.
        ivPlacePic.setVisibility(Utils.isEmpty(payCode) ? View.VISIBLE : View.GONE);
        ivWXOrALIPicOneself.setVisibility(Utils.isEmpty(payCode) ? View.GONE : View.VISIBLE);
        llPayPicExist.setVisibility(Utils.isEmpty(payCode) ? View.GONE : View.VISIBLE);
        if (!Utils.isEmpty(payCode)) {
            // Loads the code image without the disk cache.
            GlideUtil.glideDefaultLoader(getActivity(), payCode, true, DiskCacheStrategy.NONE, ivWXOrALIPicOneself);
        }
    }

    private void parseIntent() {
        Intent intent = getIntent();
        // A missing flag defaults to 0, which means WeChat.
        flag = intent.getIntExtra("flag", 0);
        payWay = intent.getStringExtra("pay_way");
        codeSet = intent.getStringExtra(CODE_SET);
        payCode = intent.getStringExtra(PAY_CODE);
    }

    @Override
    protected void initData() {
        parsePageState();
    }

    private void parsePageState() {
        // A flag outside 0 and 1 leaves the labels and type unset.
        switch (flag) {
            case 0:
                parseWxState();
                break;
            case 1:
                parseAliState();
                break;
        }
    }

    private void parseWxState() {
        type = "wxpay";
        tvWxOrAliTitle.setText("微信收银");
        rbWxOrAliTerrace.setText("平台微信收款码");
        rbWxOrAliOneself.setText("店铺微信收款码");
        ivPayPicExistPic.setImageResource(R.drawable.ic_wx_tag_icon);
    }

    private void parseAliState() {
        type = "alipay";
        tvWxOrAliTitle.setText("支付宝收银");
        rbWxOrAliTerrace.setText("平台支付宝收款码");
        rbWxOrAliOneself.setText("店铺支付宝收款码");
        ivPayPicExistPic.setImageResource(R.drawable.ic_ali_tag_icon);
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Keeps codeSet in step with the radio choice: "2" for the shop code, which needs the
        // upload area, and "1" for the platform code.
        switch (checkedId) {
            case R.id.rbWxOrAliOneself:
                codeSet = "2";
                llPayWayBottom.setVisibility(View.VISIBLE);
                break;
            case R.id.rbWxOrAliTerrace:
                codeSet = "1";
                llPayWayBottom.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void innerClickListener() {
        ivPlacePic.setOnClickListener(this);
        tvPayPicExistChange.setOnClickListener(this);
        rgPayWayState.setOnCheckedChangeListener(this);
        // Updates payWay immediately, so the result always reflects the switch as it was last
        // left.
        switchWxOrAliOpen.setOnCheckedChangeListener((buttonView, isChecked) -> payWay = isChecked ? "1" : "0");
    }

    @Override
    protected void clickTvRight() {
        // Only a shop code ("2") needs an uploaded image. The platform code can be saved with an
        // empty payCode.
        if (TextUtils.equals("2" , codeSet) && StringUtils.isEmpty(payCode)) {
            XToastUtils.error("请上传二维码！");
        } else {
            Intent intent = new Intent();
            intent.putExtra("pay_way", payWay);
            intent.putExtra(CODE_SET, codeSet);
            intent.putExtra(PAY_CODE, payCode);
            intent.putExtra("flag", flag);
            // The result code is 2 rather than RESULT_OK, so the caller must check for 2.
            setResult(2, intent);
            finish();
        }
    }


    @Override
    protected void initClick(View view) {
        switch (view.getId()) {
            case R.id.ivPlacePic:
            case R.id.tvPayPicExistChange:
                choosePersonPic();
                break;
        }
    }

    private void choosePersonPic() {
        // Asks for camera and storage access first. On grant the picker dialog opens, and
        // onPermissionSuc opens it as well.
        requestPermission(this::showPersonPicDialog, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
    @Override
    protected void onPermissionSuc() {
        showPersonPicDialog() ;

    }
    private void showPersonPicDialog() {
        PicPopupWindow popupWindow = new PicPopupWindow(getContext());
        popupWindow.setOnPicClickListener(new PicPopupWindow.IOnClickListenerChoose() {
            @Override
            public void chooseAlbumClick() {
                PictureChooseHelper.singlePic(getActivity());
            }

            @Override
            public void chooseCameraClick() {
                PictureChooseHelper.singleCamera(getActivity());
            }
        });
        // The popup is anchored to the placeholder even when the change text was tapped.
        popupWindow.showPop(ivPlacePic);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so cancelled picks, shots and crops are ignored.
        if (resultCode == -1) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                case PictureConfig.REQUEST_CAMERA:
                    // Only the first picked item is cropped. An empty list does nothing.
                    List<LocalMedia> mediaList = PictureSelector.obtainMultipleResult(data);
                    if (mediaList.size() != 0) {
                        uCrop(mediaList.get(0));
                    }
                    break;
                case UCrop.REQUEST_CROP:
                    Uri resultUri = UCrop.getOutput(data);
                    // The cropped file goes up as the "image" part, together with the session key,
                    // shop id and the pay type.
                    Map<String, String> params = new HashMap<>();
                    params.put("key", MmkvUtil.getKey());
                    params.put("shop_id", MmkvUtil.getShopId());
                    params.put("pay_code", type);
                    List<MultipartBody.Part> parts = RequestHelper.createBodyPart(params, "image", resultUri);
                    // The presenter reports back through onUploadSuccess.
                    presenter.sendNetUploadPic(getNetTag(), parts);
                    break;
            }
        }
    }


    /**
     * 图片裁剪
     */
    private void uCrop(LocalMedia localMedia) {
        String picturePath = FileUtil.getRealPath(localMedia);
        // If no local path can be found the crop is skipped without any message.
        if (Utils.isEmpty(picturePath)) {
            return;
        }
        ImageCropUtil.startUCrop(getActivity(), picturePath, 1, 1, false);
    }

    @Override
    public void onUploadSuccess(String datas) {
        // Expects a body like {"datas":{"pic":...}}. The new address replaces payCode, so a later
        // clickTvRight passes its shop-code check and returns it.
        JSONObject ob = JSON.parseObject(datas);
        JSONObject data = ob.getJSONObject("datas");
        payCode = data.getString("pic");
        // Same view state as initBottomPageState shows for a non-empty payCode.
        ivWXOrALIPicOneself.setVisibility(View.VISIBLE);
        llPayPicExist.setVisibility(View.VISIBLE);
        ivPlacePic.setVisibility(View.GONE);
        GlideUtil.glideDefaultLoader(getActivity(), payCode, true, DiskCacheStrategy.NONE, ivWXOrALIPicOneself);
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_finance_wx_ali_pay_way;
    }

    @Override
    public UploadPicPresenter initPresenter() {
        // Reads the intent extras here so the fields are ready before the views are set up.
        parseIntent() ;
        return new UploadPicPresenter(getContext(), this, new UploadPicModel());
    }

}
