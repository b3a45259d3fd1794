/*
 * Loads one member's detail by shop id and member id, fills the edit form, and lets the user
 * change avatar, store, arrival way, birthday and tag before submitting through the presenter.
 * initData parses the launch intent first, then requests the detail. onMemDetailSuccess caches the
 * card, tag id, way and staff id that saveEditMemInfo later sends. The store list and the way list
 * are fetched on first tap, and their callbacks open the dialog or popup. The avatar path runs
 * permission, then picker or camera, then crop in onActivityResult, then upload; a successful save
 * sets RESULT_CODE and finishes.
 */
package com.daltetix.chadaoforandroid.ui.main.member;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.bean.MemberDetailObj;
import com.daltetix.chadaoforandroid.bean.MemberInfoObj;
import com.daltetix.chadaoforandroid.bean.StoreAllBean;
import com.daltetix.chadaoforandroid.dialog.StoreListDialog;
import com.daltetix.chadaoforandroid.glide.GlideUtil;
import com.daltetix.chadaoforandroid.model.main.member.EditMemModel;
import com.daltetix.chadaoforandroid.picture.ImageCropUtil;
import com.daltetix.chadaoforandroid.picture.PictureChooseHelper;
import com.daltetix.chadaoforandroid.popup.MemberStatePopup;
import com.daltetix.chadaoforandroid.popup.PicPopupWindow;
import com.daltetix.chadaoforandroid.presenter.main.member.EditMemPresenter;
import com.daltetix.chadaoforandroid.request.RequestHelper;
import com.daltetix.chadaoforandroid.timepick.TimePickerHelper;
import com.daltetix.chadaoforandroid.ui.base.BaseCreatorDialogActivity;
import com.daltetix.chadaoforandroid.utils.FileUtil;
import com.daltetix.chadaoforandroid.utils.TimeUtil;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.main.member.IEditMemView;
import com.daltetix.chadaoforandroid.widget.spinner.materialspinner.MaterialSpinner;
import com.daltetix.chadaoforandroid.widget.textview.SuperTextView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.yalantis.ucrop.UCrop;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

/**
 * Presenter results come back through the IEditMemView callbacks; clicks reach initClick via the
 * base class.
 */
public class EditMemActivity extends BaseCreatorDialogActivity<EditMemPresenter> implements IEditMemView {

    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.tvActRightTitle)
    AppCompatTextView tvActRightTitle;
    @BindView(R.id.civEditMemberPic)
    CircleImageView civEditMemberPic;
    @BindView(R.id.tvEditMemberStore)
    SuperTextView tvEditMemberStore;
    @BindView(R.id.etEditMemberCard)
    AppCompatEditText etEditMemberCard;
    @BindView(R.id.etEditMemberName)
    AppCompatEditText etEditMemberName;
    @BindView(R.id.etEditMemberPhone)
    AppCompatEditText etEditMemberPhone;
    @BindView(R.id.etEditMemberRemark)
    AppCompatEditText etEditMemberRemark;
    @BindView(R.id.tvEditMemberTag)
    TextView tvEditMemberTag;
    @BindView(R.id.tvEditMemberGender)
    MaterialSpinner tvEditMemberGender;
    @BindView(R.id.llMemberGender)
    LinearLayout llMemberGender;
    @BindView(R.id.tvEditMemberBir)
    TextView tvEditMemberBir;
    @BindView(R.id.etEditMemberAddress)
    AppCompatEditText etEditMemberAddress;
    @BindView(R.id.etEditMemberWX)
    AppCompatEditText etEditMemberWX;
    @BindView(R.id.etEditMemberQQ)
    AppCompatEditText etEditMemberQQ;
    @BindView(R.id.etEditMemberAlipay)
    AppCompatEditText etEditMemberAlipay;
    @BindView(R.id.etEditMemberEmail)
    AppCompatEditText etEditMemberEmail;
    @BindView(R.id.tvAddMemberTime)
    TextView tvAddMemberTime;
    @BindView(R.id.llMemberBottomInfo)
    LinearLayoutCompat llMemberBottomInfo;
    @BindView(R.id.iv_add_mem_pic)
    AppCompatImageView ivAddMemPic;
    @BindView(R.id.tvEditMemberOpenClose)
    TextView tvEditMemberOpenClose;
    @BindView(R.id.llEditMemberOpenClose)
    LinearLayout llEditMemberOpenClose;
    @BindView(R.id.tvCardStaff)
    TextView tvCardStaff;
    @BindView(R.id.tvGoStoreWay)
    TextView tvGoStoreWay; // 到店方式
    /**
     * Built once by showBirDialog and reused on later taps.
     */
    TimePickerHelper pvTime;
    private List<StoreAllBean> storeList;
    private StoreListDialog storeDialog;
    /**
     * 0 means the current shop from MmkvUtil: the store row is hidden and the shop id is sent as
     * "" on save.
     */
    private int mFlag;
    /**
     * Passed by startActionForResult; onEditSuccess answers with RESULT_CODE.
     */
    public static final int REQUEST_CODE = 0x01;
    public static final int RESULT_CODE = 0x02;
    private String mShopId;
    /**
     * Card number as loaded, kept so saveEditMemInfo can tell whether the user changed it.
     */
    private String mCard;
    private String mSorserId;
    private String mTagId;
    private String mWay;
    private String shoperId;
    /**
     * Distinct from mCard; sent as "card" with the avatar upload, and no upload happens while it
     * is empty.
     */
    private String mCards;
    private static final String SORSERID = "sorserid";
    private MemberStatePopup memberStatePopup;

    private static final String AVATAR = "avatar";

    /**
     * Removes the staff row's compound drawables on all four sides.
     */
    @Override
    protected void initView() {
        toolbarTitle.setText(R.string.str_edit_mem_title);
        tvCardStaff.setCompoundDrawablesRelative(null,null,null,null);
    }

    /**
     * parseIntent must run before sendNet, because the detail request reads mShopId and mSorserId
     * set there.
     */
    @Override
    protected void initData() {
        parseIntent();
        tvEditMemberGender.setText("");
        sendNet();
    }

    /**
     * With flag 0, the "shop_id" extra is ignored in favour of the stored shop id. The avatar is
     * loaded only when the extra is non-empty, and its disk cache is bypassed so a newly uploaded
     * image is not hidden by a stale copy.
     */
    private void parseIntent() {
        Intent intent = getIntent();
        int flag = intent.getIntExtra("flag", 0);
        mFlag = flag;
        tvEditMemberStore.setVisibility(flag == 0 ? View.GONE : View.VISIBLE);
        mShopId = flag == 0 ? MmkvUtil.getShopId() : intent.getStringExtra("shop_id");
        mSorserId = intent.getStringExtra(SORSERID);
        // 处理头像
        String avatar = intent.getStringExtra(AVATAR);
        if (!StringUtils.isEmpty(avatar)) {
            GlideUtil.glideErrorLoader(getActivity(), avatar, R.drawable.person_pic, true, DiskCacheStrategy.NONE, civEditMemberPic);
        }
    }

    private void sendNet() {
        presenter.sendNetMemDetailInfo(getNetTag(), mShopId, mSorserId);
    }


    /**
     * Stores the ids and values that saveEditMemInfo sends back, then copies each field into its
     * view.
     */
    @Override
    public void onMemDetailSuccess(MemberDetailObj obj) {
        MemberInfoObj sors_member_info = obj.sors_member_info;
        mCards = sors_member_info.cards;

        mCard = sors_member_info.card;
        mTagId = sors_member_info.tag_id;
        mWay = sors_member_info.way;
        shoperId = sors_member_info.shoper_id;  // 卡归属员工 id

        // 会员姓名
        Utils.setData(etEditMemberName, sors_member_info.member_name);

        // 会员编号
        Utils.setData(etEditMemberCard, mCard);

        // 移动电话
        Utils.setData(etEditMemberPhone, sors_member_info.phone);

        // 备注
        Utils.setData(etEditMemberRemark, sors_member_info.remark);

        // 会员标签
        Utils.setData(tvEditMemberTag, sors_member_info.tag_name);

        // 性别
        tvEditMemberGender.setText(sors_member_info.sex);

        // 出生日期
        Utils.setData(tvEditMemberBir, sors_member_info.birthday);

        // 家庭住址
        Utils.setData(etEditMemberAddress, sors_member_info.address);

        // 微信
        Utils.setData(etEditMemberWX, sors_member_info.weixin);

        // QQ
        Utils.setData(etEditMemberQQ, sors_member_info.qq);

        // 支付宝
        Utils.setData(etEditMemberAlipay, sors_member_info.alipay);

        // 邮箱
        Utils.setData(etEditMemberEmail, sors_member_info.email);

        // 添加时间
        Utils.setData(tvAddMemberTime, sors_member_info.add_time);

        // An empty staff name or way is shown as "无" while mWay stays empty, so save still rejects
        // a missing way.
        tvCardStaff.setText(TextUtils.isEmpty(sors_member_info.shoper_name)?"无":sors_member_info.shoper_name); //卡归属员工
        tvGoStoreWay.setText(TextUtils.isEmpty(sors_member_info.way)?"无":sors_member_info.way);
    }


    /**
     * Marks the first shop whose shop_id equals mShopId and records its index. For example, with
     * shops A, B, C and mShopId B, selPos becomes 1. When nothing matches, selPos stays as it was
     * (initially -1). A null list opens no dialog.
     */
    @Override
    public void onStoreListSuccess(List<StoreAllBean> obj) {
        storeList = obj;
        if (storeList != null){
            for (int i = 0; i < storeList.size(); i++) {
                StoreAllBean bean = storeList.get(i);
                if (Utils.equals(bean.shop_id, mShopId)){
                    selPos = i;
                    bean.isChoose = true;
                    break;
                }
            }
            showStoreDialog();
        }
    }

    @Override
    public void onUploadPicSuccess(String url) {
        XToastUtils.success(R.string.image_load_suc);
    }


    /**
     * Every listener is this activity; initClick dispatches on the view id.
     */
    @Override
    protected void innerClickListener() {
        civEditMemberPic.setOnClickListener(this);
        tvEditMemberStore.setOnClickListener(this);
        tvEditMemberBir.setOnClickListener(this);
        tvEditMemberTag.setOnClickListener(this);
        tvActRightTitle.setOnClickListener(this);
        llEditMemberOpenClose.setOnClickListener(this);
        tvGoStoreWay.setOnClickListener(this);
    }

    @Override
    protected void initClick(View v) {
        switch (v.getId()) {
            case R.id.civEditMemberPic:
                // 设置头像
                choosePersonPic();
                break;
            case R.id.llEditMemberOpenClose:
                // 展开或折叠信息
                closeOrOpen();
                break;
            case R.id.tvActRightTitle:
                // 保存当前编辑的会员
                saveEditMemInfo();
                break;
            case R.id.tvEditMemberBir:
                // 设置会员生日
                showBirDialog();
                break;
            case R.id.tvEditMemberStore:
                // 选择会员所属的门店
                if (storeList == null || storeList.size() == 0) {
                    presenter.sendNetStores(getNetTag(), mShopId);
                } else {
                    showStoreDialog();
                }
                break;
            case R.id.tvEditMemberTag:
                // The chosen tag returns through onActivityResult, which reads "tagId" and
                // "tagName" under request code 1 and result code 2.
                MemLabelManActivity.startAction(getActivity(), "");
                break;
            case R.id.tvGoStoreWay:
                // Ways stays empty until onStoreWaySuc, so an empty server reply makes every tap
                // fetch again.
                if (Ways.isEmpty()) {
                    presenter.sendNetStoreWay(getNetTag());
                } else {
                    showWayPop();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Arrival-way names from the server; a popup index selects into this list.
     */
    private List<String> Ways = new ArrayList<>();
    @Override
    public void onStoreWaySuc(List<String> data) {
        Ways = data;
        showWayPop();
    }


    /**
     * The popup is created once with the list current at that moment. A pick sets mWay by index
     * and shows it. setCurItem runs after show so the current way is highlighted.
     */
    private void showWayPop() {
        if (memberStatePopup == null) {
            memberStatePopup = new MemberStatePopup(this, Ways);
            memberStatePopup.setListener(item -> {
                mWay = Ways.get(item);
                tvGoStoreWay.setText(mWay);
            });
        }
        memberStatePopup.show();
        memberStatePopup.setCurItem(mWay);
    }

    @Override
    protected void onDestroy() {
        // Releases the popup before the activity is torn down.
        if (memberStatePopup != null) {
            memberStatePopup.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * The dialog is created once with storeList and selPos as they were on the first call. Picking
     * a shop replaces mShopId, which both save and avatar upload then send.
     */
    private void showStoreDialog() {
        if (storeDialog == null) {
            storeDialog = new StoreListDialog(getContext(), storeList, selPos);
            storeDialog.setListener(data -> {
                this.mShopId = data.shop_id;
                tvEditMemberStore.setRightString(data.shop_name);
            });
        }
        storeDialog.show();
    }

    /**
     * Index of the store matching mShopId; -1 until onStoreListSuccess finds one.
     */
    int selPos = -1;

    /**
     * A card is required. The && chain stops at the first empty check among name, phone, way and
     * sex, and the save request is sent only when all of them pass.
     */
    private void saveEditMemInfo() {
        if (mFlag == 0) {
            mShopId = "";
        }
        // 编号
        String card = etEditMemberCard.getText().toString().trim();
        if (!Utils.checkDataNull(card, R.string.card_empty_text)) return;
        // An unchanged card is sent as "". For example, mCard "A01" with "a01" entered gives "",
        // because the comparison ignores case.
        card = Utils.equalsIgnoreCase(mCard, card)?"":card; //如果有编号,并且和原来的一样就为空;
        // 姓名
        String name = etEditMemberName.getText().toString().trim();
        // 手机号
        String phone = etEditMemberPhone.getText().toString().trim();
        // 备注
        String remark = Utils.getData(etEditMemberRemark);
        // 性别
        String sex = Utils.getData(tvEditMemberGender);
        // 生日
        String birTime = Utils.getData(tvEditMemberBir);
        // 住址
        String address = Utils.getData(etEditMemberAddress);
        // 微信
        String wx = Utils.getData(etEditMemberWX);
        // qq
        String qq = Utils.getData(etEditMemberQQ);
        // 支付宝
        String zfb = Utils.getData(etEditMemberAlipay);
        // 邮箱
        String email = Utils.getData(etEditMemberEmail);
        if (Utils.checkDataNull(name, R.string.mem_name_empty_text)
                && Utils.checkDataNull(phone, R.string.mem_phone_text_empty)
                && Utils.checkDataNull(mWay, R.string.mem_way_text_empty)
                && Utils.checkDataNull(sex, R.string.mem_gender_text_empty))
            presenter.saveEditMemberInfo(getNetTag(), mShopId, mSorserId, card, name, phone, mWay, shoperId, remark, mTagId, sex, birTime, address, wx, qq, zfb, email);
    }

    /**
     * The caller that started this screen with REQUEST_CODE receives RESULT_CODE.
     */
    @Override
    public void onEditSuccess(String message) {
        XToastUtils.success(R.string.str_edit_mem_suc);
        setResult(RESULT_CODE);
        finish();
    }

    /**
     * 选择头像
     */
    private void choosePersonPic() {
        // After the camera and storage permissions are granted, the picture dialog opens;
        // onPermissionSuc opens the same dialog.
        requestPermission(this::showPersonPicDialog, "android.permission.CAMERA",
                        "android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE");

    }

    @Override
    protected void onPermissionSuc() {
        showPersonPicDialog();
    }

    /**
     * Album and camera each pick a single image. Their results arrive in onActivityResult as
     * CHOOSE_REQUEST or REQUEST_CAMERA, and both lead to cropping.
     */
    private void showPersonPicDialog() {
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
        picPopupWindow.showPop(toolbarTitle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<LocalMedia> result;
        // 会员标签
        if (resultCode == 2 && requestCode == 1) {
            mTagId = data.getStringExtra("tagId");
            String tagName = data.getStringExtra("tagName");
            Utils.setData(tvEditMemberTag, tagName);
        }
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case UCrop.REQUEST_CROP:
                final Uri resultUri = UCrop.getOutput(data);
                // 上传图片
                if (Utils.isEmpty(mCards)) return;
                // The form fields key, shop_id and card travel with the cropped file as the
                // "image" part.
                Map<String, String> map = new HashMap<>();
                map.put("key", MmkvUtil.getKey());
                map.put("shop_id", mShopId);
                map.put("card", mCards);
                List<MultipartBody.Part> body = RequestHelper.createBodyPart(map,
                        "image", resultUri);
                presenter.sendNetUploadPic(getNetTag(), body);
                // The cropped local file is shown at once, without waiting for onUploadPicSuccess.
                GlideUtil.glideDefaultLoader(getActivity(), resultUri.getPath(),true, DiskCacheStrategy.NONE, civEditMemberPic);
                break;
            case PictureConfig.CHOOSE_REQUEST:
                // 结果回调
                result = PictureSelector.obtainMultipleResult(data);
                // An empty selection ends here without cropping.
                if (result.size() == 0) return;
                uCrop(result.get(0));
                break;
            case PictureConfig.REQUEST_CAMERA:
                result = PictureSelector.obtainMultipleResult(data);
                if (result.size() == 0) return;
                uCrop(result.get(0));
                break;
            default:
                break;
        }

    }


    /**
     * The crop is square (1:1). A media item with no resolvable path is skipped.
     */
    private void uCrop(LocalMedia localMedia) {
        // 跳转到剪裁界面中
        String path = FileUtil.getRealPath(localMedia);
        if (Utils.isEmpty(path)) return;
        ImageCropUtil.startUCrop(getActivity(), path, 1.0f, 1.0f, true);
    }


    /**
     * 出生日期选择框
     */
    private void showBirDialog() {
        // The picker is built once and shows year, month and day only. Calendar months are
        // zero-based, so the range runs from 1 February 1900 to today. The chosen date is written
        // as YEAR_MONTH_DAY text, which save reads back.
        if (pvTime == null) {
            // 当前 Calendar
            Calendar currentCalendar = Calendar.getInstance();
            // 起始 Calendar
            Calendar startCalendar = Calendar.getInstance();;
            // 结束 Calendar
            Calendar endCalendar = Calendar.getInstance();
            startCalendar.set(1900, 1, 1);
            endCalendar.setTime(new Date());
            pvTime = new TimePickerHelper(getContext(), (date, v) -> {
                tvEditMemberBir.setText(TimeUtil.date2String(date, TimeUtil.YEAR_MONTH_DAY));
            })
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setText("取消", "", "确认")
                    .setContentTextSize(16)
                    .setOutSideCancelable(false)
                    .setSubmitColor(Color.parseColor("#38ADFF"))
                    .setCancelColor(Color.parseColor("#38ADFF"))
                    .setBgColor(0xffeeeeee, 0xffffffff)
                    .setDate(currentCalendar)
                    .setRangDate(startCalendar, endCalendar)
                    .setLabel().build();

        }
        pvTime.show();
    }

    /**
     * Visibility of the extra-info block decides the direction; the icon and label are swapped to
     * match.
     */
    private void closeOrOpen() {
        if (llMemberBottomInfo.getVisibility() == View.VISIBLE) {
            llMemberBottomInfo.setVisibility(View.GONE);
            ivAddMemPic.setBackgroundResource(R.drawable.open);
            tvEditMemberOpenClose.setText(R.string.more);
        } else {
            llMemberBottomInfo.setVisibility(View.VISIBLE);
            ivAddMemPic.setBackgroundResource(R.drawable.pack_up);
            tvEditMemberOpenClose.setText(R.string.up);
        }
    }


    @Override
    public Object layoutContain() {
        return R.layout.activity_member_state_change;
    }

    @Override
    public EditMemPresenter initPresenter() {
        return new EditMemPresenter(getContext(), this, new EditMemModel());
    }

    /**
     * With flag 0, the shopId passed here is not used, because parseIntent takes the stored shop
     * id instead.
     */
    public static void startActionForResult(AppCompatActivity activity, String sorserId, String avatarUrl, String shopId, int flag) {
        Intent intent = new Intent(activity, EditMemActivity.class);
        intent.putExtra("flag", flag);
        intent.putExtra("shop_id", shopId);
        intent.putExtra(AVATAR, avatarUrl);
        intent.putExtra(SORSERID, sorserId);
        ActivityCompat.startActivityForResult(activity, intent, REQUEST_CODE, null);
    }

}
