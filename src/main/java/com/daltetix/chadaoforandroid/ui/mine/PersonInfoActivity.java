/*
 * Shows and edits a person's profile. The header is inflated before the info request, and
 * onPersonInfoSuccess fills it and passes the per-shop job list to the adapter. The "extra" intent
 * value sets the mode. With "0", the name is locked, a stub with entry time, gender, birthday and
 * address is inflated, and the right toolbar action saves job and stub fields. With any other
 * value, the job is locked and the action saves only the name with ownId. A new avatar goes
 * through a permission request, a chooser popup, a picker, a crop and an upload, and the returned
 * file name waits in personPic for the next save.
 */
package com.daltetix.chadaoforandroid.ui.mine;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.BaseTeaAdapter;
import com.daltetix.chadaoforandroid.bean.City;
import com.daltetix.chadaoforandroid.bean.PersonInfoOBJ;
import com.daltetix.chadaoforandroid.bean.PersonJobBean;
import com.daltetix.chadaoforandroid.glide.GlideUtil;
import com.daltetix.chadaoforandroid.model.mine.PersonInfoModel;
import com.daltetix.chadaoforandroid.picture.ImageCropUtil;
import com.daltetix.chadaoforandroid.picture.PictureChooseHelper;
import com.daltetix.chadaoforandroid.popup.PicPopupWindow;
import com.daltetix.chadaoforandroid.presenter.mine.PersonInfoPresenter;
import com.daltetix.chadaoforandroid.request.RequestHelper;
import com.daltetix.chadaoforandroid.timepick.TimePickerHelper;
import com.daltetix.chadaoforandroid.ui.address.SelectAddressActivity;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.utils.FileUtil;
import com.daltetix.chadaoforandroid.utils.TimeUtil;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.mine.IPersonInfoView;
import com.daltetix.chadaoforandroid.widget.spinner.materialspinner.MaterialSpinner;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.yalantis.ucrop.UCrop;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

/**
 * @Description: PersonInfoActivity个人资料页面
 */
@SuppressWarnings("all")
public class PersonInfoActivity
        extends BaseAdapterActivity<PersonJobBean, PersonInfoPresenter, PersonInfoActivity.PersonArrAdapter>
        implements IPersonInfoView {

    /**
     * Region codes from the address picker and the uploaded avatar file name. They stay empty
     * until onActivityResult or onLoadPicSuccess sets them, and savePersonInfo sends whatever they
     * hold at that moment.
     */
    private String areaId = "", cityId = "", personPic = "";
    /**
     * Chooses which stub field the shared date picker writes to: 0 for entry time, 1 for birthday.
     * initClick sets it just before the picker is shown.
     */
    private int tag = 0;
    //所在区域码
    private String provId;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Built on the first showPickTime call and then reused. Its callback reads tag when a date is
     * picked, so one picker serves both date fields.
     */
    TimePickerHelper pvTime;

    /**
     * Adds the profile header only when it already exists. Header-with-empty is enabled so the
     * profile fields stay visible when the job list has no rows.
     */
    @Override
    protected PersonArrAdapter initAdapter(List<PersonJobBean> data) {

        PersonArrAdapter personArrAdapter = new PersonArrAdapter(data, recyclerView);

        if (headView != null) {
            personArrAdapter.addHeaderView(headView);
        }

        personArrAdapter.setHeaderWithEmptyEnable(true);

        return personArrAdapter;
    }

    /**
     * Inflates the header against recyclerView without attaching it, because the adapter attaches
     * it as a header. The child views are cached in fields. Only the avatar row gets a click
     * listener here; the stub's views get theirs in initViewStubView.
     */
    private void initHeadView() {
        headView = LayoutInflater.from(getContext()).inflate(R.layout.head_person_info_layout,
                recyclerView,
                false
        );

        civPersonalPic = headView.findViewById(R.id.civPersonalPic);
        LinearLayout llPersonalPic = headView.findViewById(R.id.llPersonalPic);
        etPersonName = headView.findViewById(R.id.etPersonName);
        tvPersonPhone = headView.findViewById(R.id.tvPersonPhone);
        etPersonJob = headView.findViewById(R.id.etPersonJob);
        tvPersonPermission = headView.findViewById(R.id.tvPersonPermission);
        viewStub = headView.findViewById(R.id.viewStub);

        llPersonalPic.setOnClickListener(this);
    }

    /**
     * Header views, set by initHeadView; onPersonInfoSuccess and both save methods read them.
     */
    private CircleImageView civPersonalPic;
    private EditText etPersonName;
    private TextView tvPersonPhone;
    private EditText etPersonJob;
    private TextView tvPersonPermission;
    private ViewStub viewStub;
    private View headView;
    /**
     * manager holds the "extra" intent value that picks the edit mode. ownId comes from the info
     * response and is required by saveLotPermission.
     */
    private String manager, ownId;

    /**
     * Order matters: manager must be read before the response is handled, and the header must
     * exist before sendNet, because onPersonInfoSuccess writes into its views.
     */
    @Override
    protected void initData() {
        parseIntent();
        initHeadView();
        sendNet();
    }

    private void parseIntent() {
        manager = getIntent().getStringExtra("extra");
    }

    private void sendNet() {
        presenter.sendNetPersonInfo(getNetTag());
    }

    /**
     * Fills the header from the response, then applies the mode. With manager "0", the name
     * becomes read-only and the stub is inflated with the extra fields; otherwise the job becomes
     * read-only. The per-shop job list goes to the adapter last.
     */
    @Override
    public void onPersonInfoSuccess(PersonInfoOBJ data) {
        ownId = data.own_id;
        GlideUtil.glidePlaceHolder(getContext(),
                data.avatar,
                R.drawable.person_pic,
                true,
                DiskCacheStrategy.AUTOMATIC,
                civPersonalPic);

        etPersonName.setText(data.member_name);
        tvPersonPhone.setText(data.phone);
        etPersonJob.setText(data.job);
        tvPersonPermission.setText(data.limits);

        //判断管理身份
        if (Utils.equals("0", manager)) {
            etPersonName.setEnabled(false);
            initViewStubView(data);
        } else {
            etPersonJob.setEnabled(false);
        }

        parseAdapter(data.list, recyclerView);
    }

    /**
     * Stub views stay null until initViewStubView runs, which happens only in the manager "0"
     * branch.
     */
    private MaterialSpinner tvViewStubGender;

    private TextView tvViewStubPersonBir;
    private TextView tvViewStubEntryTime;
    private TextView tvViewStubPersonAddress;

    /**
     * ViewStub.inflate works once, because the stub replaces itself with the inflated layout, so
     * this runs once per header. It also wires the four stub fields to initClick.
     */
    private void initViewStubView(PersonInfoOBJ data) {
        viewStub.setLayoutResource(R.layout.view_stub_person_info);
        View inflate = viewStub.inflate();

        tvViewStubEntryTime = inflate.findViewById(R.id.tvViewStubEntryTime);
        tvViewStubGender = inflate.findViewById(R.id.tvViewStubGender);
        tvViewStubPersonBir = inflate.findViewById(R.id.tvViewStubPersonBir);
        tvViewStubPersonAddress = inflate.findViewById(R.id.tvViewStubPersonAddress);

        tvViewStubEntryTime.setText(data.entry_time);
        tvViewStubGender.setText(data.sex);
        tvViewStubPersonBir.setText(data.birthday);
        // The address text is filled only after a city comes back from SelectAddressActivity.
        tvViewStubPersonAddress.setText("");
        /*
         * 点击事件
         * */
        tvViewStubEntryTime.setOnClickListener(this);
        tvViewStubGender.setOnClickListener(this);
        tvViewStubPersonBir.setOnClickListener(this);
        tvViewStubPersonAddress.setOnClickListener(this);
    }

    /**
     * Uses the same mode test as onPersonInfoSuccess, so each save sends the fields that mode
     * leaves editable.
     */
    @Override
    protected void clickTvRight() { //TvRight保存点击事件
        if (TextUtils.equals("0", manager)) {
            savePersonInfo();
        } else {
            saveLotPermission();
        }
    }

    /**
     * Reads the stub views, so it relies on initViewStubView having run. personPic, areaId, cityId
     * and provId carry whatever the last avatar upload and address pick stored.
     */
    private void savePersonInfo() {
        String job = Utils.getData(etPersonJob);
        String entryTime = Utils.getData(tvViewStubEntryTime);
        String gender = Utils.getData(tvViewStubGender);
        String birthday = Utils.getData(tvViewStubPersonBir);
        String address = Utils.getData(tvViewStubPersonAddress);
        presenter.sendNetSavePersonInfo(getNetTag(),
                job,
                entryTime,
                gender,
                personPic,
                birthday,
                areaId,
                cityId,
                provId,
                address);
    }

    @Override
    public void savePersonInfoSuccess(String msg) {
        XToastUtils.success("资料保存成功！");
    }

    /**
     * Stops early when the name check fails, or when ownId is still empty, for example before the
     * info response arrives. Otherwise it sends ownId and the edited name.
     */
    private void saveLotPermission() {
        String name = Utils.getData(etPersonName);
        if (!Utils.checkDataNull(name, R.string.str_name_empty_err)) return;
        if (Utils.isEmpty(ownId)) return;
        presenter.sendNetSaveLotPerInfo(getNetTag(), ownId, name);
    }

    /**
     * Hides the keyboard before any picker or screen opens. tag is set before showPickTime because
     * the shared picker's callback reads it.
     */
    @Override
    protected void initClick(View v) {
        Utils.hideKeyboard(getActivity());
        switch (v.getId()) {
            case R.id.tvViewStubEntryTime: { //入职时间
                tag = 0;
                showPickTime();
            }
            break;
            case R.id.tvViewStubPersonBir: { //生日
                tag = 1;
                showPickTime();
            }
            break;
            case R.id.llPersonalPic: { //选择头像
                choosePersonPic();
            }
            break;
            // The city this screen returns is handled in onActivityResult under requestCode 1 and
            // resultCode 2.
            case R.id.tvViewStubPersonAddress: {
                SelectAddressActivity.startAction(getContext(),
                        getActivity());
            }
            break;
            default:
                break;
        }
    }

    /**
     * 弹出时间选择器
     */
    private void showPickTime() {
        // The range ends at the current date, so neither date can lie in the future. The picker
        // opens on today and shows only year, month and day.
        if (pvTime == null) {
            Calendar currentDate = Calendar.getInstance();
            Calendar startDate = Calendar.getInstance();
            Calendar endDate = Calendar.getInstance();
            startDate.set(1900, 1, 1);
            endDate.setTime(new Date());

            // Both fields use the YEAR_MONTH_DAY format, so the saved strings share one pattern.
            pvTime = new TimePickerHelper(getContext(), (date, v) -> {
                if (tag == 0) {
                    tvViewStubEntryTime.setText(TimeUtil.date2String(date, TimeUtil.YEAR_MONTH_DAY));
                } else {
                    tvViewStubPersonBir.setText(TimeUtil.date2String(date, TimeUtil.YEAR_MONTH_DAY));
                }
            }).setType(new boolean[]{true, true, true, false, false, false})
                    .setText("取消", "", "确认")
                    .setContentTextSize(16)
                    .setOutSideCancelable(false)
                    .setSubmitColor(Color.parseColor("#38ADFF"))
                    .setCancelColor(Color.parseColor("#38ADFF"))
                    .setBgColor(0xFFEEEEEE, 0xFFFFFFFF)
                    .setDate(currentDate)
                    .setRangDate(startDate, endDate)
                    .setLabel()
                    .build();
        }

        pvTime.show();
    }

    /**
     * Asks for camera and storage permissions and shows the chooser popup when they are granted;
     * onPermissionSuc opens the same popup.
     */
    private void choosePersonPic() {
        requestPermission(this::showPersonPicDialog, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    protected void onPermissionSuc() { //权限
        showPersonPicDialog();
    }

    /**
     * Album and camera each pick a single image. The result returns to onActivityResult, which
     * sends it to cropping before any upload.
     */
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

        popupWindow.showPop(recyclerView);
    }

    /**
     * Handles three results: an address pick (resultCode 2, requestCode 1), an image pick
     * (RESULT_OK with 188 or 909) and the crop output (RESULT_OK with UCrop.REQUEST_CROP). A
     * missing intent, an empty pick list or a null crop Uri ends the method without changes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //选择地址
        if (resultCode == 2 && requestCode == 1 && data != null) {
            City selectCity = data.getParcelableExtra("city");

            if (selectCity == null) {
                XToastUtils.error(Utils.getStr(R.string.address_error));
                return;
            }

            provId = selectCity.provinceCode;
            areaId = selectCity.districtCode;
            cityId = selectCity.cityCode;
            tvViewStubPersonAddress.setText(String.format("%s %s %s",
                    selectCity.province,
                    selectCity.city,
                    selectCity.district));
        }

        //资料页传递过来的裁剪图片或者头像
        if (resultCode == RESULT_OK) {
            if (data == null) return;

            //相册或相机选图返回
            if (requestCode == 188
                    || requestCode == 909) {
                // Only the first picked item is used, and it goes to cropping rather than straight
                // to upload.
                List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
                if (localMedias.size() == 0) return;
                LocalMedia localMedia = localMedias.get(0);
                uCrop(localMedia);
                //UCrop
            } else if (requestCode == UCrop.REQUEST_CROP) {
                Uri resultUri = UCrop.getOutput(data);
                if (resultUri == null) return;

                //上传头像
                Map<String, String> map = new HashMap<>();
                map.put("key", MmkvUtil.getKey());
                map.put("shop_id", MmkvUtil.getShopId());
                map.put("img_state", "avatar");
                List<MultipartBody.Part> parts = RequestHelper.createBodyPart(map, "image", resultUri);
                presenter.sendNetUploadPic(getNetTag(), parts);
                GlideUtil.glideDefaultLoader(getActivity(),
                        resultUri.getPath(),
                        true,
                        DiskCacheStrategy.NONE,
                        civPersonalPic);
            }
        }
    }

    /**
     * Stores datas.file_name from the upload response. savePersonInfo sends it as the avatar, so a
     * save made before this arrives sends the earlier value.
     */
    @Override
    public void onLoadPicSuccess(String response) {
        personPic = JSON.parseObject(response)
                .getJSONObject("datas")
                .getString("file_name");
        XToastUtils.success("头像上传成功！");
    }

    /**
     * Resolves the picked item to a file path and hands it to ImageCropUtil.startUCrop with 1, 1
     * and true. An empty path stops before cropping.
     */
    private void uCrop(LocalMedia localMedia) {
        String path = FileUtil.getRealPath(localMedia);
        if (Utils.isEmpty(path)) return;
        ImageCropUtil.startUCrop(getActivity(), path, 1, 1, true);
    }

    @Override
    protected void initView() {
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_person_info;
    }


    @Override
    public PersonInfoPresenter initPresenter() {
        return new PersonInfoPresenter(getContext(), this, new PersonInfoModel());
    }

    @Override
    protected int getActTitle() {
        return R.string.str_person_info_title;
    }

    @Override
    protected int getRightTitle() {
        return R.string.toolbar_right_text;
    }

    /**
     * The extra string becomes manager: "0" opens the job and stub editing mode, and any other
     * value opens name editing.
     */
    public static void startAction(Context context, String extra) {
        Intent intent = new Intent(context, PersonInfoActivity.class);
        intent.putExtra("extra", extra);
        ActivityCompat.startActivity(context, intent, null);
    }

    /**
     * Each row shows the shop name and job of one PersonJobBean; the editable profile fields live
     * in the header.
     */
    public static final class PersonArrAdapter extends BaseTeaAdapter<PersonJobBean> {

        public PersonArrAdapter(List<PersonJobBean> data,
                                RecyclerView recyclerView) {
            super(R.layout.item_person_info, data, recyclerView, false);
        }

        @Override
        protected void initLoadModule(boolean loadModuleEnable) {
            setLoadModule(loadModuleEnable, false, false);
        }

        @Override
        protected void convert(BaseViewHolder helper, PersonJobBean item) {
            helper.setText(R.id.tvAdapterPersonStoreName, item.shop_name);
            helper.setText(R.id.tvAdapterPersonStoreJob, item.job);
        }

    }

}
