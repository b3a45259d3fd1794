/*
 * Lets the user tick any number of staff for an order and returns the ticked ones to the caller,
 * with the chosen ids so a later visit can start with the same ticks. The id list passed in is the
 * shared selection state: parseList marks beans from it when the presenter delivers staff, each
 * item click flips a bean and adds or removes its id, and confirm returns both the list and the
 * upload JSON. Unlike the share-entry screen, no scale is edited here, and each bean's server
 * scale is sent as it is.
 */
package com.daltetix.chadaoforandroid.ui.main.member;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.BaseTeaAdapter;
import com.daltetix.chadaoforandroid.bean.PartPersonListBean;
import com.daltetix.chadaoforandroid.bean.PartPersonOBJ;
import com.daltetix.chadaoforandroid.bean.UploadPartPersonBean;
import com.daltetix.chadaoforandroid.dialog.NetDialog;
import com.daltetix.chadaoforandroid.glide.GlideUtil;
import com.daltetix.chadaoforandroid.model.main.member.PartPersonModel;
import com.daltetix.chadaoforandroid.presenter.main.member.PartPersonPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.utils.LogUtil;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.main.member.IPartPersonView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 描述：员工分单（点单）
 */
public class PartPersonFrontActivity extends BaseAdapterActivity<PartPersonListBean, PartPersonPresenter, PartPersonFrontActivity.PartFrontAdapter> implements IPartPersonView, OnItemClickListener {
    public static final String PART_INFO = "partInfo";
    public static final String PART_NAME = "partName";
    /**
     * Extra key for the selected id list, read on start and written back with the result.
     */
    public static final String ID_LIST = "idList";
    /**
     * Codes 3 and 4 differ from the share-entry screen's 1 and 2, so one caller can tell the two
     * results apart.
     */
    public static final int REQUEST_CODE = 0x03;
    public static final int RESULT_CODE = 0x04;
    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.tvActRightTitle)
    AppCompatTextView tvActRightTitle;
    @BindView(R.id.tvPartFrontRule)
    TextView tvPartFrontRule;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private ArrayList<String> mIdList;
    private List<UploadPartPersonBean> uploadPartPersonBeanList = new LinkedList<>();

    @Override
    protected NetDialog createDialog() {
        return NetDialog.creator(getContext());
    }

    @Override
    protected void initView() {
        toolbarTitle.setText(R.string.str_pet_per_title);
        tvActRightTitle.setText(R.string.confirm);

    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        String orderId = intent.getStringExtra("order_id");
        mIdList = intent.getStringArrayListExtra(ID_LIST);
        // With no list passed in nothing starts ticked, and the empty list keeps later contains,
        // add and remove calls from failing on null.
        if (mIdList == null) {
            mIdList = new ArrayList<>();
        }
        sendNet(orderId);
    }

    private void sendNet(String orderId) {
        presenter.sendNet(getNetTag(), orderId);
    }

    @Override
    public void onResultSuccess(PartPersonOBJ petPerObj) {
        // The rule text is a format string filled with the response's together value.
        tvPartFrontRule.setText(String.format(Utils.getStr(R.string.str_front_rule), petPerObj.together));
        List<PartPersonListBean> shoper_list = petPerObj.shoper_list;

        // Ticks are set before the adapter is built so the first bind already shows them.
        parseList(shoper_list);
        parseAdapter(shoper_list, recyclerView);

    }

    private void parseList(List<PartPersonListBean> shoperList) {
        for (PartPersonListBean partPersonListBean : shoperList) {
            // Ids in the passed list that match no row stay in mIdList and are returned unchanged.
            partPersonListBean.isSel = mIdList.contains(partPersonListBean.shoper_id);
        }
    }

    @Override
    protected void innerClickListener() {
        tvActRightTitle.setOnClickListener(this);
    }

    @Override
    protected void initClick(View v) {
        if (v.getId() == R.id.tvActRightTitle) {
            savePartInfo();
        }
    }

    private void savePartInfo() {
        List<PartPersonListBean> data = getAdapter().getData();
        uploadPartPersonBeanList.clear();
        StringBuilder name = new StringBuilder();
        for (int i = 0; i < data.size(); i++) {
            PartPersonListBean partBean = data.get(i);
            if (!partBean.isSel) continue;
            UploadPartPersonBean uploadPartPersonBean = new UploadPartPersonBean();
            uploadPartPersonBean.sorser_id = partBean.shoper_id;
            uploadPartPersonBean.sorser_name = partBean.realname;
            uploadPartPersonBean.scale = String.valueOf(partBean.scale);
            uploadPartPersonBeanList.add(uploadPartPersonBean);

            name.append(partBean.realname).append(",");
        }
        // Nothing ticked, or only a row with an empty name, shows an error and keeps the screen
        // open.
        if (StringUtils.isEmpty(name) || name.length() <= 1) {
            XToastUtils.error(R.string.select_part_per);
            return;
        }
        String subFuBean = JSON.toJSONString(uploadPartPersonBeanList);
        LogUtil.logi("分单人：", name, subFuBean);
        Intent intent = new Intent();
        // Returns the live selection, which may also hold ids that no row here matched.
        intent.putExtra(ID_LIST, mIdList);
        intent.putExtra(PART_NAME, name.substring(0, name.length() - 1));
        intent.putExtra(PART_INFO, subFuBean);
        setResult(RESULT_CODE, intent);
        finish();
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_part_front;
    }

    @Override
    public PartPersonPresenter initPresenter() {
        return new PartPersonPresenter(getContext(), this, new PartPersonModel());
    }

    @Override
    protected PartFrontAdapter initAdapter(List<PartPersonListBean> dataList) {
        PartFrontAdapter adapter = new PartFrontAdapter(dataList, recyclerView);
        adapter.setOnItemClickListener(this);
        return adapter;
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        PartPersonListBean item = (PartPersonListBean) adapter.getItem(position);
        // The flag flips first, then the id list follows it; the contains check keeps an id from
        // being added twice.
        item.isSel = !item.isSel;
        if (item.isSel) {
            if (!mIdList.contains(item.shoper_id))
                mIdList.add(item.shoper_id);
        } else {
            // Removes by value, since the argument is a String.
            mIdList.remove(item.shoper_id);
        }
        // Rebinding the row updates its check box from isSel.
        adapter.notifyItemChanged(position);
    }

    public static void startActionForResult(Context context, String orderId, ArrayList<String>
            idList) {
        Intent intent = new Intent(context, PartPersonFrontActivity.class);
        intent.putExtra("order_id", orderId);
        intent.putStringArrayListExtra(ID_LIST, idList);
        ActivityCompat.startActivityForResult((AppCompatActivity) context, intent, REQUEST_CODE, null);
    }

    public class PartFrontAdapter extends BaseTeaAdapter<PartPersonListBean> {

        public PartFrontAdapter(List<PartPersonListBean> dataList, RecyclerView recyclerView) {
            super(R.layout.item_part_front, dataList, recyclerView, false);

        }

        @Override
        protected void initLoadModule(boolean isOpen) {
            // Passes isOpen through, unlike the share-entry adapter.
            setLoadModule(isOpen, false, false);
        }

        @Override
        protected void convert(BaseViewHolder helper, PartPersonListBean item) {
            helper.setText(R.id.itemTvPartFrontName, item.realname);
            GlideUtil.glideDefaultLoader(PartPersonFrontActivity.this.getActivity(), item.avatar, false, DiskCacheStrategy.AUTOMATIC, (ImageView) helper.getView(R.id.itemCivFrontPic));
            AppCompatCheckBox cb = helper.getView(R.id.itemCbCheckPartPerson);
            // The check box only reflects isSel; selection changes are made in onItemClick.
            cb.setChecked(item.isSel);
        }

    }


}
