/*
 * Shows a form for adding a member and submits it through AddMemPresenter, which reports each
 * result back through the IAddMemView callbacks. On start it seeds a card number and loads the
 * grades for the current shop. Staff, visit ways and stores are fetched only the first time their
 * pickers are tapped, and each picker opens once the matching success callback arrives. Pickers,
 * dialogs and activity results write their choices into fields, which saveMemInfo validates and
 * sends in one save call. A picked photo is cropped square and uploaded separately, keyed by the
 * shop and by the card number held in mCards.
 */
package com.daltetix.chadaoforandroid.ui.main.member;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.bean.MemAddOBJ;
import com.daltetix.chadaoforandroid.bean.MemberGradeObj;
import com.daltetix.chadaoforandroid.bean.StaffListBean;
import com.daltetix.chadaoforandroid.bean.StoreAllBean;
import com.daltetix.chadaoforandroid.dialog.IntegralManagerDialog;
import com.daltetix.chadaoforandroid.dialog.StoreListDialog;
import com.daltetix.chadaoforandroid.event.MsgEvent;
import com.daltetix.chadaoforandroid.glide.GlideUtil;
import com.daltetix.chadaoforandroid.model.main.member.AddMemModel;
import com.daltetix.chadaoforandroid.picture.ImageCropUtil;
import com.daltetix.chadaoforandroid.picture.PictureChooseHelper;
import com.daltetix.chadaoforandroid.popup.MemberStaffPopup;
import com.daltetix.chadaoforandroid.popup.MemberStatePopup;
import com.daltetix.chadaoforandroid.popup.PicPopupWindow;
import com.daltetix.chadaoforandroid.presenter.main.member.AddMemPresenter;
import com.daltetix.chadaoforandroid.request.RequestHelper;
import com.daltetix.chadaoforandroid.timepick.TimePickerHelper;
import com.daltetix.chadaoforandroid.ui.base.BaseCreatorDialogActivity;
import com.daltetix.chadaoforandroid.utils.FileUtil;
import com.daltetix.chadaoforandroid.utils.TimeUtil;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.main.member.IAddMemView;
import com.daltetix.chadaoforandroid.widget.spinner.materialspinner.MaterialSpinner;
import com.daltetix.chadaoforandroid.widget.textview.SuperTextView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.yalantis.ucrop.UCrop;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;

public class AddMemberActivity extends BaseCreatorDialogActivity<AddMemPresenter> implements IAddMemView {

    // 门店
    @BindView(R.id.tvEditMemberStore)
    SuperTextView tvEditMemberStore;
    // 等级
    @BindView(R.id.tvAddMemberGrade)
    MaterialSpinner tvAddMemberGrade;
    // 积分
    @BindView(R.id.tvAddMemberIntegral)
    TextView tvAddMemberIntegral;
    // 添加时间
    @BindView(R.id.tvAddMemberTime)
    TextView tvAddMemberTime;
    @BindView(R.id.llAddMemberIntegral)
    LinearLayout llAddMemberIntegral;

    // 会员卡号
    @BindView(R.id.etEditMemberCard)
    AppCompatEditText etEditMemberCard;
    // 姓名
    @BindView(R.id.etEditMemberName)
    AppCompatEditText etEditMemberName;

    // 手机
    @BindView(R.id.etEditMemberPhone)
    AppCompatEditText etEditMemberPhone;

    // 办卡员工
    @BindView(R.id.tvCardStaff)
    TextView tvCardStaff;
    // 逛店方式
    @BindView(R.id.tvGoStoreWay)
    TextView tvGoStoreWay;

    // 性别
    @BindView(R.id.tvEditMemberGender)
    MaterialSpinner tvEditMemberGender;
    @BindView(R.id.llEditMemberOpenClose)
    LinearLayout llEditMemberOpenClose;

    // 备注
    @BindView(R.id.etEditMemberRemark)
    AppCompatEditText etEditMemberRemark;
    // 生日
    @BindView(R.id.tvEditMemberBir)
    TextView tvEditMemberBir;
    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.tvActRightTitle)
    AppCompatTextView tvActRightTitle;
    // 标签
    @BindView(R.id.tvEditMemberTag)
    TextView tvEditMemberTag;
    @BindView(R.id.civEditMemberPic)
    CircleImageView civEditMemberPic;
    @BindView(R.id.llMemberGender)
    LinearLayout llMemberGender;
    @BindView(R.id.llAddMemberGrade)
    LinearLayout llAddMemberGrade;
    @BindView(R.id.etEditMemberWX)
    AppCompatEditText etEditMemberWX;
    @BindView(R.id.etEditMemberAlipay)
    AppCompatEditText etEditMemberAlipay;
    @BindView(R.id.etEditMemberEmail)
    AppCompatEditText etEditMemberEmail;
    @BindView(R.id.tvEditMemberOpenClose)
    TextView tvEditMemberOpenClose;
    @BindView(R.id.llMemberBottomInfo)
    LinearLayoutCompat llMemberBottomInfo;
    @BindView(R.id.etEditMemberQQ)
    AppCompatEditText etEditMemberQQ;
    @BindView(R.id.etEditMemberAddress)
    AppCompatEditText etEditMemberAddress;
    @BindView(R.id.iv_add_mem_pic)
    AppCompatImageView ivAddMemPic;

    /**
     * Created the first time showIntegralDialog runs, then reused; onDestroy unbinds it.
     */
    private IntegralManagerDialog mIntegralDialog;
    /**
     * Shop the member is saved and the picture uploaded under; initData fills it from MmkvUtil and
     * the store dialog replaces it when a store is picked.
     */
    private String mShopId = "";

    /**
     * mCards is a card number sent alongside the typed card field. It first holds digits from the
     * clock and is then replaced by the cards value from the grade response. mGradeId starts at
     * "0", the id of the default grade that onGradeSuccess puts first, so an untouched spinner
     * still sends an id that matches the shown item.
     */
    private String mCards = "", mGradeId = "0";
    /**
     * Filled from the integral dialog; if that dialog is never confirmed, "0" and an empty reason
     * are sent.
     */
    private String integralReason = "", integral = "0";
    /**
     * Set from the tag screen's result in onActivityResult; stays empty when no tag was chosen.
     */
    private String mTagId = "";

    /**
     * Visit ways stay empty until onStoreWaySuc fills them. While the list is empty, a click on
     * the way field fetches from the server instead of showing the popup.
     */
    private List<String> Ways = new ArrayList<>();
    private List<StaffListBean> mShoperList = new ArrayList<>();
    private MemberStatePopup memberStatePopup;
    private StoreListDialog storeDialog;
    private List<StoreAllBean> storeList;
    private MemberStaffPopup mStaffPop;
    /**
     * way holds the picked visit way and cardStaff the picked staff shoper_id; saveMemInfo goes
     * ahead only when both are non-empty.
     */
    private String way = "";
    private String cardStaff = "";

    @Override
    protected void initView() {
        toolbarTitle.setText(R.string.add_member_title);
        llAddMemberGrade.setVisibility(View.VISIBLE);
        llAddMemberIntegral.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        // A missing flag reads as 0, which hides the store selector so the member goes to the shop
        // from MmkvUtil; any other value passed through startAction shows it.
        int intExtra = getIntent().getIntExtra("flag", 0);
        tvEditMemberStore.setVisibility(0 == intExtra ? View.GONE : View.VISIBLE);
        mShopId = MmkvUtil.getShopId();
        tvEditMemberGender.setText("");// 设置初始值也就是hint
        // The first card number is the last seven characters of the millisecond clock, so
        // "1234567890123" gives "7890123". The catch leaves it empty if the string is shorter, and
        // an empty mCards blocks the picture upload.
        String timeText = String.valueOf(System.currentTimeMillis());
        try {
            mCards = timeText.subSequence(timeText.length() - 7, timeText.length()).toString();
        } catch (Exception e) {
            mCards = "";
        }
        sendNet();
    }

    private void sendNet() {
        // Requests the grade info; the reply lands in onGradeSuccess.
        presenter.sendNetGetGradeInfo(getNetTag(), mShopId);
    }

    @Override
    public void onStoreWaySuc(List<String> wayList) {
        // Reached only after a click found the list empty, so the popup is opened here to finish
        // that click.
        Ways = wayList;
        showWayPop();
    }

    @Override
    public void onStaffsInfoSuc(List<StaffListBean> staffListBeans) {
        // A null or empty reply leaves the field unselected, and the next click asks the server
        // again.
        if (staffListBeans == null || staffListBeans.isEmpty()) {
            return;
        }
        mShoperList.clear();
        mShoperList = staffListBeans;
        showMemStaff();
    }

    @Override
    public void onGradeSuccess(MemAddOBJ memAddOBJ) {
        // 添加时间
        Utils.setData(tvAddMemberTime, TimeUtil.date2String(new Date(), TimeUtil.YEAR_MONTH_DAY));
        // The server's card number replaces the clock-based one, so any picture upload after this
        // point uses it.
        mCards = memAddOBJ.cards;
        List<MemberGradeObj> gradeList = memAddOBJ.new_list;
        // The default grade is inserted at index 0 with id "0" so that the preselected index
        // matches the initial mGradeId. The listener below changes mGradeId only when the user
        // picks an item.
        gradeList.add(0, new MemberGradeObj("0", "默认等级"));
        tvAddMemberGrade.setItems(gradeList);
        tvAddMemberGrade.setSelectedIndex(0);
        tvAddMemberGrade.setOnItemSelectedListener((MaterialSpinner.OnItemSelectedListener<MemberGradeObj>)
                (view, position, id, item) -> {
                    mGradeId = item.grade_id;
                });
    }

    @Override
    public void onStoreListSuccess(List<StoreAllBean> storeBeans) {
        // A null reply keeps storeList null, so the next tap on the store field retries the
        // request.
        storeList = storeBeans;
        if (storeBeans != null) {
            showStoreDialog();
        }
    }

    @Override
    public void onUploadPicSuccess(String str) {
        XToastUtils.success(R.string.image_load_suc);
    }

    @Override
    public void onSaveSuccess(String str) {
        // Posts the refresh code so the member management screen reloads its list before this
        // screen closes.
        EventBus.getDefault().post(new MsgEvent("会员管理页面刷新", MemberManagerActivity.REFRESH_MSG_CODE));
        XToastUtils.success(R.string.mem_save_suc_text);
        finish();
    }

    @Override
    protected void innerClickListener() {
        civEditMemberPic.setOnClickListener(this);
        tvEditMemberStore.setOnClickListener(this);
        tvAddMemberIntegral.setOnClickListener(this);
        tvEditMemberBir.setOnClickListener(this);
        tvEditMemberTag.setOnClickListener(this);
        tvActRightTitle.setOnClickListener(this);
        llEditMemberOpenClose.setOnClickListener(this);
        tvCardStaff.setOnClickListener(this);
        tvGoStoreWay.setOnClickListener(this);
    }

    @Override
    protected void initClick(View v) {
        // The staff, way and store clicks share one pattern: when nothing is cached they fetch and
        // return, leaving the success callback to open the picker; otherwise they show the cached
        // picker.
        switch (v.getId()) {
            case R.id.tvCardStaff:
                if (mShoperList.isEmpty()) {
                    presenter.sendStaffsInfo(getNetTag());
                    return;
                }
                showMemStaff();
                break;
            case R.id.tvGoStoreWay:
                if (Ways.isEmpty()) {
                    presenter.sendNetStoreWay(getNetTag());
                    return;
                }
                showWayPop();
                break;
            case R.id.tvEditMemberStore:
                if (storeList == null || storeList.size() == 0) {
                    presenter.sendNetStores(getNetTag(), mShopId);
                    return;
                }
                showStoreDialog();
                break;
            case R.id.civEditMemberPic:
                choosePersonPic();
                break;
            case R.id.tvActRightTitle:
                saveMemInfo();
                break;
            case R.id.tvAddMemberIntegral:
                showIntegralDialog();
                break;
            case R.id.tvEditMemberBir:
                showBirDialog();
                break;
            case R.id.tvEditMemberTag:
                MemLabelManActivity.startAction(getActivity(), "");
                break;
            case R.id.llEditMemberOpenClose:
                closeOrOpen();
                break;
            default:
                break;
        }
    }

    private void showMemStaff() {
        // The popup is built once with the list current at that time and reused on later clicks.
        // Its listener shows the staff member's real name but stores the shoper_id, which is what
        // the save sends.
        if (mStaffPop == null) {
            mStaffPop = new MemberStaffPopup(this, mShoperList);
            mStaffPop.setListener(staffListBean -> {
                tvCardStaff.setText(staffListBean.realname);
                cardStaff = staffListBean.shoper_id;
            });
        }
        mStaffPop.show();
    }

    private void showWayPop() {
        if (memberStatePopup == null) {
            memberStatePopup = new MemberStatePopup(this, Ways);
            // The index from the popup is looked up in Ways to get the text that is both shown and
            // saved.
            memberStatePopup.setListener(idx -> {
                way = Ways.get(idx);
                tvGoStoreWay.setText(way);
            });
        }
        memberStatePopup.show();
    }

    private void showStoreDialog() {
        if (storeDialog == null) {
            // The -1 is passed as it stands. Picking a store changes mShopId, which both the save
            // and the picture upload read.
            storeDialog = new StoreListDialog(getContext(), storeList, -1);
            storeDialog.setListener(bean -> {
                mShopId = bean.shop_id;
                tvEditMemberStore.setRightString(bean.shop_name);
            });
        }
        storeDialog.show();
    }

    private void saveMemInfo() {
        // requireNonNull throws if an edit text returns null text, instead of letting a null reach
        // the checks.
        String cards = Objects.requireNonNull(etEditMemberCard.getText()).toString().trim();
        String name = Objects.requireNonNull(etEditMemberName.getText()).toString().trim();
        String phone = Objects.requireNonNull(etEditMemberPhone.getText()).toString().trim();

        String gender = Utils.getData(tvEditMemberGender);
        // The checks run in order and the first one that fails ends the save, so only one missing
        // field is reported per tap. Gender was set to "" in initData, so its check fails until a
        // gender is chosen.
        if (!Utils.checkDataNull(cards, R.string.card_empty_text)) return;
        if (!Utils.checkDataNull(name, R.string.mem_name_empty_text)) return;
        if (!Utils.checkDataNull(phone, R.string.mem_phone_text_empty)) return;

        if (!Utils.checkDataNull(cardStaff, R.string.mem_staff_text_empty)) return;
        if (!Utils.checkDataNull(way, R.string.mem_way_text_empty)) return;
        if (!Utils.checkDataNull(gender, R.string.mem_gender_text_empty)) return;

        // The optional fields below are read without any check and sent as they are.
        String remark = Utils.getData(etEditMemberRemark);
        String birthDay = Utils.getData(tvEditMemberBir);

        String address = Utils.getData(etEditMemberAddress);
        String wxChat = Utils.getData(etEditMemberWX);
        String qqChat = Utils.getData(etEditMemberQQ);
        String alipay = Utils.getData(etEditMemberAlipay);
        String email = Utils.getData(etEditMemberEmail);
        // mCards and the typed cards go to the presenter as separate arguments; its reply arrives
        // in onSaveSuccess, which closes the screen.
        presenter.saveMemberData(getNetTag(), mShopId, mCards,
                cards, name, phone, way, cardStaff,
                remark, mGradeId, integralReason, integral, mTagId,
                gender, birthDay, address, wxChat, qqChat, alipay, email);
    }

    TimePickerHelper pvTime;
    private void showBirDialog() {
        // Built once, so later taps reopen the same picker. Only the year, month and day columns
        // are enabled, and the first selection is today. The range ends at the current date, so a
        // future birthday cannot be chosen.
        if (pvTime == null) {
            Calendar selectedDate = Calendar.getInstance();
            Calendar startDate = Calendar.getInstance();
            Calendar endDate = Calendar.getInstance();
            startDate.set(1900, 1, 1);
            endDate.setTime(new Date());
            pvTime = new TimePickerHelper(getContext(), (date, v) -> tvEditMemberBir.setText(TimeUtil.date2String(date, TimeUtil.YEAR_MONTH_DAY)))
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setText("取消", "", "确认")
                    .setContentTextSize(16)
                    .setOutSideCancelable(false)
                    .setSubmitColor(Color.parseColor("#38ADFF"))
                    .setCancelColor(Color.parseColor("#38ADFF"))
                    .setBgColor(0xffeeeeee, 0xffffffff)
                    .setDate(selectedDate)
                    .setRangDate(startDate, endDate)
                    .setLabel()
                    .build();
        }
        pvTime.show();
    }

    private void showIntegralDialog() {
        if (mIntegralDialog == null) {
            mIntegralDialog = new IntegralManagerDialog(getContext());
            // The dialog's msg becomes both the shown text and the integral value sent on save,
            // paired with the reason the dialog returns.
            mIntegralDialog.setOnIntegralListener((msg, reason) -> {
                Utils.setData(tvAddMemberIntegral, msg);
                integralReason = reason;
                integral = msg;
            });
        }
        mIntegralDialog.show();
    }

    @Override
    protected void onDestroy() {
        // The dialogs and popups created by this screen are released before super.onDestroy runs.
        if (mIntegralDialog != null) {
            mIntegralDialog.onUnBind();
        }
        if (memberStatePopup != null) {
            memberStatePopup.onDestroy();
        }
        if (mStaffPop != null) {
            mStaffPop.onDestroy();
        }
        super.onDestroy();
    }

    private void choosePersonPic() {
        String[] permissions = new String[]{Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // The callback given here and onPermissionSuc both open the same picker popup, so either
        // path leads to choosing a photo.
        requestPermission(this::showPersonPicDialog, permissions);
    }

    @Override
    protected void onPermissionSuc() {
        showPersonPicDialog();
    }

    private void showPersonPicDialog() {
        // A new popup is created on every call. The album and camera choices each pick a single
        // image, and the result comes back through onActivityResult.
        PicPopupWindow picPop = new PicPopupWindow(getContext());
        picPop.setOnPicClickListener(new PicPopupWindow.IOnClickListenerChoose() {
            @Override
            public void chooseAlbumClick() {
                PictureChooseHelper.singlePic(getActivity());
            }

            @Override
            public void chooseCameraClick() {
                PictureChooseHelper.singleCamera(getActivity());
            }
        });
        // The popup is anchored to the toolbar title.
        picPop.showPop(toolbarTitle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 标签选择返回
        if (2 == resultCode && 1 == requestCode) {
            mTagId = data.getStringExtra("tagId");
            String tagName = data.getStringExtra("tagName");
            Utils.setData(tvEditMemberTag, tagName);
        }
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // 裁剪完成
            case 69:
                Uri resultUri = UCrop.getOutput(data);
                // The upload needs a card number; when mCards is empty, the cropped image is
                // neither uploaded nor shown.
                if (Utils.isEmpty(mCards)) return;
                // These are the form fields sent with the image part: the stored key, the current
                // shop and mCards.
                Map<String, String> map = new HashMap<>();
                map.put("key", MmkvUtil.getKey());
                map.put("shop_id", mShopId);
                map.put("card", mCards);
                List<MultipartBody.Part> parts = RequestHelper.createBodyPart(map, "image", resultUri);
                presenter.sendNetUploadPic(getNetTag(), parts);
                // The avatar is shown at once from the cropped file with disk caching off; the
                // upload reply only raises a toast.
                GlideUtil.glideDefaultLoader(getActivity(), resultUri.getPath(), true, DiskCacheStrategy.NONE, civEditMemberPic);
                break;
            // 相册或拍照选图
            case 188:
            case 909:
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // Only the first picked item is used, and an empty result ends handling here.
                if (selectList.size() == 0) return;
                LocalMedia localMedia = selectList.get(0);
                uCrop(localMedia);
                break;
            default:
                break;
        }
    }

    private void uCrop(LocalMedia lm) {
        String path = FileUtil.getRealPath(lm);
        // A media item with no resolvable path is dropped. Otherwise cropping starts with a 1:1
        // aspect ratio, and its result returns to the crop branch in onActivityResult.
        if (Utils.isEmpty(path)) return;
        ImageCropUtil.startUCrop(getActivity(), path, 1.0F, 1.0F, true);
    }

    private void closeOrOpen() {
        // Toggles the extra details section and swaps the arrow image and label to match the new
        // state.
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
    public AddMemPresenter initPresenter() {
        return new AddMemPresenter(getContext(), this, new AddMemModel());
    }

    /**
     * flag decides whether the store selector is shown; see initData.
     */
    public static void startAction(Context activity, int flag) {
        Intent intent = new Intent(activity, AddMemberActivity.class);
        intent.putExtra("flag", flag);
        ActivityCompat.startActivity(activity, intent, null);
    }
}
