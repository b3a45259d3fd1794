/*
 * Screen for listing a new product or editing an existing one, chosen by the "flag" extra: 0
 * fetches the group list, any other value loads the product whose id is in cgId. Three lists kept
 * in step describe the pictures: imgLists holds URLs, imageNameList server file names and
 * selectionLists the LocalMedia items the grid adapter shows. Picking pictures hands them to the
 * presenter for upload; onUploadPicSuccess collects each uploaded name and URL and
 * onUploadAllPicComplete swaps the collected set into the three lists. Submitting checks the
 * fields, joins the URLs with "|" and sends a save or an edit request, and either success returns
 * UPLOAD_GOOD_RESULT and closes.
 */
package com.daltetix.chadaoforandroid.ui.mine.good;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.StringUtils;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.UploadGoodPicAdapter;
import com.daltetix.chadaoforandroid.bean.UploadGoodEditBean;
import com.daltetix.chadaoforandroid.bean.UploadGoodGroupInfoBean;
import com.daltetix.chadaoforandroid.bean.UploadGoodInfoBean;
import com.daltetix.chadaoforandroid.dialog.ActionSheetDialog;
import com.daltetix.chadaoforandroid.model.mine.good.UploadGoodModel;
import com.daltetix.chadaoforandroid.picture.PictureChooseHelper;
import com.daltetix.chadaoforandroid.presenter.mine.good.UploadGoodPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseCreatorDialogActivity;
import com.daltetix.chadaoforandroid.ui.image.ImageDetailActivity;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.mine.good.IUploadGoodView;
import com.daltetix.chadaoforandroid.widget.listview.NestGridView;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc: 商品上架界面
 * </pre>
 */
public class UploadGoodActivity extends BaseCreatorDialogActivity<UploadGoodPresenter> implements IUploadGoodView {

    public static final int UPLOAD_GOOD_RESULT = 4;

    @BindView(R.id.etUploadGoodName)
    AppCompatEditText etUploadGoodName;
    @BindView(R.id.etUploadGoodARTNO)
    AppCompatEditText etUploadGoodARTNO;
    @BindView(R.id.etUploadGoodPrice)
    AppCompatEditText etUploadGoodPrice;
    @BindView(R.id.etUploadGoodCostPrice)
    AppCompatEditText etUploadGoodCostPrice;
    @BindView(R.id.tvUploadGroup)
    TextView tvUploadGroup;
    @BindView(R.id.nestGridView)
    NestGridView nestGridView;

    /**
     * Defaults used until a group is picked or found for a loaded product; a new product submitted
     * without picking a group is sent with these.
     */
    private String goodClassId = "0";
    private String goodClassName = "未分组";

    private UploadGoodPicAdapter adapter;

    private ActionSheetDialog sheetDialog;
    private List<UploadGoodGroupInfoBean> classGroupList;
    private final List<String> imageNameList = new ArrayList<>();//图片名字
    private final ArrayList<String> imgLists = new ArrayList<>();//图片路径
    /**
     * Index-aligned with imgLists and imageNameList; the adapter shows this list, and deletion
     * only proceeds while all three have the same size.
     */
    private final List<LocalMedia> selectionLists = new ArrayList<>();

    private int flag;
    /**
     * Set only when flag is 1, so with any other nonzero flag it stays null.
     */
    private String cgId;// 商品信息--上架或者编辑

    public static void startAction(AppCompatActivity activity, int flag) {
        // The id is passed as an empty string; with flag 0 it is never read.
        startAction(activity,flag,"");
    }

    public static void startAction(AppCompatActivity activity, int flag,String cgId){
        ActivityCompat.startActivityForResult(activity,
                new Intent(activity, UploadGoodActivity.class)
                        .putExtra("flag",flag)
                        .putExtra("extra",cgId)
                , RESULT_FIRST_USER,null);
    }

    @Override
    protected int getActTitle() {
        // Flag 0 gives the upload title and submit text, any other value the edit title and the
        // usual right text.
        return flag == 0 ? R.string.str_upload_good_title : R.string.str_edit_good_title;
    }

    @Override
    protected int getRightTitle() {
        return flag == 0 ? R.string.str_submit_text : R.string.toolbar_right_text;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        sendNet();
    }

    private void sendNet() {
        if (flag == 0){
            presenter.sendNetGroupInfo(getNetTag());//商品信息--上架
        }else{
            presenter.sendNetGoodInfo(getNetTag(),cgId);//商品信息--编辑
        }
    }

    @Override
    public void onGoodGroupSuccess(List<UploadGoodGroupInfoBean> result) {
        classGroupList = result;
        initAdapter();
    }

    @Override
    public void onGoodInfoSuccess(UploadGoodEditBean info) {
        UploadGoodInfoBean goodInfoBean = info.common_info;
        imgLists.clear();
        // goods_body URLs fill imgLists and goods_image names fill imageNameList, so index i of
        // each should describe the same picture for deletion and submission.
        imgLists.addAll(goodInfoBean.goods_body);
        imageNameList.clear();
        imageNameList.addAll(goodInfoBean.goods_image);

        goodClassId = goodInfoBean.good_class_id;

        etUploadGoodName.setText(goodInfoBean.goods_name);
        etUploadGoodARTNO.setText(goodInfoBean.goods_serial);
        etUploadGoodPrice.setText(goodInfoBean.goods_price);
        etUploadGoodCostPrice.setText(goodInfoBean.cost_price);
        classGroupList = info.goods_class_list;

        // Look up the name of the loaded group id; if nothing matches, goodClassName keeps its
        // earlier value, which on first load is the default.
        if (goodClassId != null && classGroupList.size() != 0){
            for (int i = 0; i < classGroupList.size(); i++) {
                if (TextUtils.equals(goodClassId,classGroupList.get(i).id)){
                    goodClassName = classGroupList.get(i).name;
                    break;
                }
            }
        }
        tvUploadGroup.setText(String.format("商品分组：%s", goodClassName));
        // Rebuilds selectionLists from the URLs and then attaches the adapter to the grid.
        parseImgList();
    }

    private void parseImgList() {
        selectionLists.clear();
        for (String img:imgLists){
            LocalMedia local = new LocalMedia();
            local.setPath(img);
            selectionLists.add(local);
        }
        initAdapter();
    }

    private void initAdapter() {
        // The adapter is created once; later calls only set it on the grid again.
        if (adapter == null){
            adapter = new UploadGoodPicAdapter(getContext(),selectionLists);
            adapter.setOnIncreasePicClickListener(new UploadGoodPicAdapter.IIncreaseGoodPicListener() {
                @Override
                public void increaseGoodPicListener() {
                    choosePic();
                }

                @Override
                public void onDelPicListener(int position) {
                    // Removes only when all three lists are the same size so indexes still match:
                    // with three pictures, deleting position 1 drops the second entry of each
                    // list; if sizes differ the tap does nothing.
                    if (selectionLists.size() == imageNameList.size()
                            && selectionLists.size() == imgLists.size()) {
                        imageNameList.remove(position);
                        imgLists.remove(position);
                        selectionLists.remove(position);
                        adapter.notifyData(selectionLists);
                    }
                }

                @Override
                public void lookImageDetailListener(int position) {
                    // The preview gets the URL list, not the LocalMedia items, with the tapped
                    // position as the start.
                    ImageDetailActivity.startAction(getContext(),imgLists, position);
                }
            });
        }
        nestGridView.setAdapter(adapter);
    }

    private void choosePic() {
        // Read and write storage permissions are requested first; chooseMultiPic runs as the
        // callback, and onPermissionSuc also calls it.
        requestPermission(this::chooseMultiPic,Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    protected void onPermissionSuc() {
        chooseMultiPic();
    }

    private void chooseMultiPic(){
        localLists.clear();
        PictureChooseHelper.multiplePic(getActivity(), localLists, 1, 5,
                new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // The picked list replaces localLists and both result lists are emptied
                        // before uploading, so a new pick replaces the earlier pictures rather
                        // than adding to them.
                        localLists = result;
                        imgResult.clear();
                        imgNameResult.clear();
                        presenter.sendNetUploadPic(result);
                    }

                    @Override
                    public void onCancel() {
                        XToastUtils.warning("取消选择图片！");
                    }
                });
    }

    private List<LocalMedia> localLists = new ArrayList<>();
    private List<String> imgResult = new ArrayList<>();
    private List<String> imgNameResult = new ArrayList<>();

    @Override
    public void onUploadPicSuccess(String result) {
        JSONObject data = JSON.parseObject(result).getJSONObject("datas");
        // Each uploaded picture appends one name and one URL, so both lists grow in the order the
        // replies arrive.
        imgNameResult.add(data.getString("file_name"));
        imgResult.add(data.getString("file_url"));
    }

    @Override
    public void onUploadAllPicComplete() {
        // All three lists are replaced together so they stay aligned: names and URLs from the
        // uploads, LocalMedia items from the picker.
        selectionLists.clear();
        imgLists.clear();
        imageNameList.clear();
        imgLists.addAll(imgResult);
        imageNameList.addAll(imgNameResult);
        selectionLists.addAll(localLists);
        adapter.notifyData(selectionLists);
    }

    @Override
    protected void innerClickListener() {
        tvUploadGroup.setOnClickListener(this);
    }

    @Override
    protected void initClick(View v) {
        switch (v.getId()){
            case R.id.tvUploadGroup:
                showGroupDialog();
                break;
        }
    }

    private void showGroupDialog() {
        // Nothing to show until a group list has loaded.
        if (classGroupList == null){
            return;
        }
        // The dialog is built once from the list present at the first tap; a list loaded later
        // does not change its items.
        if (sheetDialog == null){
            sheetDialog = new ActionSheetDialog(getContext())
                    .builder()
                    .setCanceledOnTouchOutside(false);

            for (int i = 0; i < classGroupList.size(); i++) {
                sheetDialog.addSheetItem(classGroupList.get(i).name,
                        ActionSheetDialog.SheetItemColor.Blue,
                        which -> {
                            // The item index is used as 1-based: which 1 selects
                            // classGroupList.get(0).
                            goodClassId = classGroupList.get(which - 1).id;
                            goodClassName = classGroupList.get(which - 1).name;
                            tvUploadGroup.setText(String.format("商品分组：%s", goodClassName));
                        });
            }
        }
        sheetDialog.show();
    }

    @Override
    protected void onDestroy() {
        if (sheetDialog != null){
            // Releases the dialog's views before the activity goes away.
            sheetDialog.destroyView();
        }
        super.onDestroy();
    }

    @Override
    protected void clickTvRight() {
        String goodName = Utils.getData(etUploadGoodName);
        String goodSerial = Utils.getData(etUploadGoodARTNO);
        String goodPrice = Utils.getData(etUploadGoodPrice);
        String costPrice = Utils.getData(etUploadGoodCostPrice);

        // Name, serial number and price are required; cost price may be empty and is sent as read.
        if (StringUtils.isEmpty(goodName) || StringUtils.isEmpty(goodSerial) || StringUtils.isEmpty(goodPrice)){
            XToastUtils.error("请完善商品信息！");
            return;
        }

        // Submission needs both the URL list and the name list to be non-empty.
        if (imageNameList.size() != 0 && imgLists.size() != 0){
            StringBuilder goodImg = new StringBuilder();
            for (String g : imgLists) {
                goodImg.append(g).append("|");
            }
            if (!Utils.isEmpty(goodImg.toString())){
                // Drops the trailing separator: ["a.jpg", "b.jpg"] builds "a.jpg|b.jpg|" and
                // becomes "a.jpg|b.jpg".
                goodImg = new StringBuilder(goodImg.substring(0, goodImg.length() - 1));
                if (flag == 0){
                    // Only the first entry of imageNameList is sent, next to the joined URLs and
                    // the group id and name; the edit branch adds cgId.
                    presenter.sendNetSaveGood(getNetTag(),imageNameList.get(0),goodName,goodImg.toString(),goodPrice,costPrice,goodSerial,goodClassName,goodClassId);//商品信息--上架
                }else{
                    presenter.sendNetEditGood(getNetTag(),cgId,imageNameList.get(0),goodName,goodImg.toString(),goodPrice,costPrice,goodSerial,goodClassName,goodClassId);//商品信息--编辑
                }
            }
        }else{
            XToastUtils.error("请上传图片！");
        }
    }

    @Override
    public void onSaveGoodSuccess(String result) {
        // Save and edit both return the same code with no data, so the caller cannot tell which
        // one ran.
        setResult(UPLOAD_GOOD_RESULT);
        finish();
    }

    @Override
    public void onEditGoodInfoSuccess(String result) {
        setResult(UPLOAD_GOOD_RESULT);
        finish();
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_upload_good;
    }

    @Override
    public UploadGoodPresenter initPresenter() {
        // The intent is read here so flag and cgId are already set when the presenter is created.
        parseIntent();
        return new UploadGoodPresenter(getContext(),this,new UploadGoodModel());
    }

    private void parseIntent() {
        Intent intent = getIntent();
        // A missing flag counts as 0, a new product.
        flag = intent.getIntExtra("flag", 0);
        if (flag == 1){
            cgId = intent.getStringExtra("extra");
        }
    }
}
