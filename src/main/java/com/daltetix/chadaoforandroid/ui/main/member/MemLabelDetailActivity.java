/*
 * Shows and edits one member label: its name, turnover, purchase count and points sit in a header,
 * and its members fill the list below. initData reads the label id and asks the presenter for the
 * label, and onMemTagInfoSuccess builds the header and footer once, then calls parseList.
 * parseList adds two placeholder beans at the end: the first becomes an "add" cell, which opens
 * member selection, and the second a cell that shows or hides each member's delete badge. The
 * toolbar action saves the label and the footer button deletes it; either success sets result code
 * 2 and finishes.
 */
package com.daltetix.chadaoforandroid.ui.main.member;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.BaseTeaAdapter;
import com.daltetix.chadaoforandroid.bean.MemTagInfoObj;
import com.daltetix.chadaoforandroid.bean.SorMemListBean;
import com.daltetix.chadaoforandroid.bean.TagInfoBean;
import com.daltetix.chadaoforandroid.dialog.IOSDialog;
import com.daltetix.chadaoforandroid.glide.GlideUtil;
import com.daltetix.chadaoforandroid.model.main.member.MemTagEditModel;
import com.daltetix.chadaoforandroid.presenter.main.member.MemTagEditPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.main.member.IMemTagEditView;
import com.daltetix.chadaoforandroid.widget.edittext.ClearEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * Description :会员标签详情页
 *
 */
public class MemLabelDetailActivity extends BaseAdapterActivity<SorMemListBean,MemTagEditPresenter,MemLabelDetailActivity.MemLabelAdapter> implements IMemTagEditView{
    /**
     * Request code for LabelMemChoiceActivity, checked in onActivityResult.
     */
    public static final int REQUEST_OK=3;

    /**
     * This field hides Activity.RESULT_OK inside this class, so setResult here sends 2, not
     * Activity's own constant.
     */
    public static final int RESULT_OK=2;

    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;

    @BindView(R.id.tvActRightTitle)
    AppCompatTextView tvActRightTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private static final  String TAG_ID="tag";

    private String mTagId;

    private View mFootView;

    private View mHeaderView;

    private ClearEditText tvLabelName;

    private AppCompatEditText etTurnover;

    private AppCompatEditText etTitleBuy;

    private AppCompatEditText etTitleIntegralNumber;

    private List<SorMemListBean> mSorsLists;

    /**
     * true hides the delete badge on member cells. The toggle cell flips it, and opening member
     * selection sets it back to true.
     */
    private boolean isNoShow=true;


    @Override
    protected MemLabelAdapter initAdapter(List<SorMemListBean> list) {
        MemLabelAdapter mAdapter = new MemLabelAdapter(list,recyclerView);
        // Header and footer stay visible even when the list is empty.
        mAdapter.setHeaderWithEmptyEnable(true);
        mAdapter.setFooterWithEmptyEnable(true);
        mAdapter.setHeaderView(mHeaderView);
        mAdapter.setFooterView(mFootView);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int id = view.getId();
            if (id == R.id.ivItemLabelAdd) {
                choiceMem();
            } else if (id == R.id.ivItemLabelSub) {
                isNoShow=!isNoShow;
                adapter.notifyDataSetChanged();
            }
        });

        return mAdapter;
    }


    private void choiceMem(){
        isNoShow=true;
        // The copy includes the two trailing placeholder beans as well as the real members.
        ArrayList<SorMemListBean> mItem=new ArrayList<>(getAdapter().getData());
        LabelMemChoiceActivity.startActionForResult(getActivity(),mTagId,mItem,REQUEST_OK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The chooser is expected to return result code 1, not RESULT_OK, with the chosen members
        // under "mem_list". A null intent leaves the list unchanged.
        if(resultCode==1 && requestCode==REQUEST_OK){
            if(data==null){return;}
            mSorsLists= data.getParcelableArrayListExtra("mem_list");
            parseList();
        }



    }

    @Override
    protected void initView() {
        toolbarTitle.setText(R.string.str_mem_label_edit_title);

    }

    @Override
    protected void initData() {
        parseIntent();
        // Label info is requested once here, and the header, footer and list are built from its
        // reply.
        sendNet();

    }

    private void parseIntent(){
        mTagId=getIntent().getStringExtra(TAG_ID);
    }

    private void sendNet(){
        presenter.sendNetMemTagInfo(getNetTag(),mTagId);
    }

    @Override
    public void onMemTagInfoSuccess(MemTagInfoObj obj) {
        TagInfoBean mTagInfo=obj.tags_list;
        mSorsLists=obj.sors_lists;
        // parseView runs before parseList so that mHeaderView and mFootView exist by the time
        // initAdapter attaches them to a new adapter.
        parseView(mTagInfo);
        parseList();
        
    }

    private void parseList(){
        List<SorMemListBean> newList;
        // A null or empty member list still yields the two placeholder cells, so the add button
        // always shows.
        if(mSorsLists==null || mSorsLists.size()==0 ){
            newList=new ArrayList<>();
        }else {
            // The list is copied so the placeholders added below never get into mSorsLists.
            newList=new ArrayList<>(mSorsLists);
        }
        newList.add(new SorMemListBean());
        newList.add(new SorMemListBean());
        parseAdapter(newList,recyclerView,false);

    }

    private void parseView(TagInfoBean tagsList) {
        // Header and footer are built only while there is no adapter yet, so a later reply would
        // not refresh the header fields.
        if(getAdapter()!=null){
            return;
        }
        mHeaderView=LayoutInflater.from(getContext())
                .inflate(R.layout.head_member_label,recyclerView,false);
        tvLabelName = mHeaderView.findViewById(R.id.tvLabelName);
        etTurnover =mHeaderView.findViewById(R.id.etTurnover);
        etTitleBuy =mHeaderView.findViewById(R.id.etTitleBuy);
        etTitleIntegralNumber =mHeaderView.findViewById(R.id.etTitleIntegralNumber);
        Utils.setData(tvLabelName,tagsList.name);
        Utils.setData(etTurnover,tagsList.total);
        Utils.setData(etTitleBuy,tagsList.order_sum);
        Utils.setData(etTitleIntegralNumber,tagsList.integral);

        mFootView=LayoutInflater.from(getContext())
                .inflate(R.layout.foot_member_label,recyclerView,false);
        // The footer's delete button reaches initClick through the activity's click listener.
        mFootView.findViewById(R.id.btnDelLabel).setOnClickListener(this);



    }

    @Override
    protected void innerClickListener() {
        tvActRightTitle.setOnClickListener(this);
    }

    @Override
    protected void initClick(View view) {
        int id = view.getId();
        if (id != R.id.btnDelLabel) {
            if (id == R.id.tvActRightTitle) {
                saveMemTag();
            }
        } else {
            showDelTagDialog();
        }
    }

    private void showDelTagDialog(){
        new IOSDialog(getContext()).builder().setTitle("删除标签").setMsg("标签中的会员不会被删除,\n是否删除改标签？").setCancelable(false)
                .setNegativeButton("取消",null)
                .setPositiveButton("确认",view ->
                        presenter.sendNetDelTag(getNetTag(),mTagId)
                ).show();

    }

    @Override
    public void onDelTagSuccess(String msg) {
        XToastUtils.success(R.string.del_suc);
        setResult(RESULT_OK);
        finish();
    }

    private void saveMemTag(){
        // Nothing is saved before the adapter exists, because the header fields are only created
        // along with it.
        if(getAdapter()==null){return;}
        List<SorMemListBean> data = getAdapter().getData();
        StringBuilder strMem=new StringBuilder();
        for (SorMemListBean datum : data) {
            // Placeholder beans are skipped when their sorser_id is empty. For members with ids 5
            // and 9 this builds ",5,9".
            if (!Utils.isEmpty(datum.sorser_id)){
                strMem.append(",").append(datum.sorser_id);
            }
        }
        String turnover = Utils.getData(etTurnover);
        String titleBuy = Utils.getData(etTitleBuy);
        String numberIntegral = Utils.getData(etTitleIntegralNumber);
        String labelName = Utils.getData(tvLabelName);
        // Both the label name and at least one member are required. If either is missing,
        // checkDataNull shows its message and the save stops.
        if(!Utils.checkDataNull(labelName,R.string.str_label_name_hint)){return;}
        if(!Utils.checkDataNull(strMem.toString(),R.string.str_tag_error)){return;}
        // A trailing comma is added, so ids 5 and 9 are sent as ",5,9,".
        strMem.append(",");
        presenter.sendNetSaveEditTag(getNetTag(),labelName,turnover,mTagId,titleBuy,numberIntegral,strMem.toString());

    }

    @Override
    public void onEditSuccess(String msg) {
        XToastUtils.success(R.string.str_save_suc);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_label_detail;
    }

    @Override
    public MemTagEditPresenter initPresenter() {
        return new MemTagEditPresenter(getContext(),this,new MemTagEditModel());
    }

    public static void startAction(AppCompatActivity activity,String tag,int REQUEST_CODE){
        Intent starter = new Intent(activity, MemLabelDetailActivity.class);
        starter.putExtra(TAG_ID,tag);
        ActivityCompat.startActivityForResult(activity, starter,REQUEST_CODE,null);
    }


    /**
     * This is an inner class, so convert can read the activity's isNoShow and getActivity.
     */
    public class MemLabelAdapter extends BaseTeaAdapter<SorMemListBean>{

        public MemLabelAdapter(@Nullable List<SorMemListBean> data, RecyclerView recyclerView) {
            super(R.layout.item_mem_label, data, recyclerView, false);
        }

        @Override
        protected void initLoadModule(boolean hasFoot) {
            setLoadModule(hasFoot,false,false);
        }

        @Override
        protected void convert(BaseViewHolder helper, SorMemListBean item) {
            // Registers the add and toggle icons for the item-child listener set up in
            // initAdapter.
            addChildClickViewIds(R.id.ivItemLabelSub,R.id.ivItemLabelAdd);
            // getItemCount also counts the header and footer. With 3 members and 2 placeholders it
            // is 7, so adapter position 5 is the last placeholder, drawn as the toggle icon, and
            // position 4 above is the add icon.
            if(helper.getAdapterPosition()==(getItemCount()-getHeaderLayoutCount()-1)){
                helper.setGone(R.id.ivItemLabelIcon,true);
                helper.setGone(R.id.ivItemLabelDel,true);
                helper.setGone(R.id.ivItemLabelAdd,true);
                helper.setGone(R.id.ivItemLabelSub,false);
                helper.setVisible(R.id.tvItemLabelName,false);
            }else if(helper.getAdapterPosition()==(getItemCount()-getHeaderLayoutCount()-2)){
                helper.setGone(R.id.ivItemLabelIcon,true);
                helper.setGone(R.id.ivItemLabelDel,true);
                helper.setGone(R.id.ivItemLabelAdd,false);
                helper.setGone(R.id.ivItemLabelSub,true);
                helper.setVisible(R.id.tvItemLabelName,false);
            }else {
                helper.setGone(R.id.ivItemLabelIcon,false);
                // Delete badges follow isNoShow, and the toggle cell calls notifyDataSetChanged to
                // redraw them.
                helper.setGone(R.id.ivItemLabelDel,isNoShow);
                helper.setGone(R.id.ivItemLabelAdd,true);
                helper.setGone(R.id.ivItemLabelSub,true);
                helper.setVisible(R.id.tvItemLabelName,true);
                helper.setText(R.id.tvItemLabelName,item.member_name);
                // An item's img_url is used when it has one, and avatar otherwise.
                if (!Utils.isEmpty(item.img_url)) {
                    GlideUtil.glideDefaultLoader(getActivity(), item.img_url, false, DiskCacheStrategy.AUTOMATIC, helper.getView(R.id.ivItemLabelIcon));
                }else {
                    GlideUtil.glideDefaultLoader(getActivity(), item.avatar, false, DiskCacheStrategy.AUTOMATIC, helper.getView(R.id.ivItemLabelIcon));
                }

            }

            // Subtracts the header count to turn the adapter position into a data index: with one
            // header, position 2 removes member index 1.
            helper.getView(R.id.ivItemLabelDel).setOnClickListener(v -> remove(helper.getAdapterPosition()-getHeaderLayoutCount()));
        }
    }

}
