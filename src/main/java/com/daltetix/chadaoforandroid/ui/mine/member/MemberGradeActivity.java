/*
 * Shows the member grade list and lets the user add, edit and delete grades through the
 * presenter's network calls. initData inflates the "add grade" footer and then requests the list,
 * and onGradeInfoSuccess hands the result to parseAdapter. initAdapter attaches the footer and the
 * delete/edit click handling. The tapped row's position and object are kept in mPos and bean, and
 * the dialog's input in gradeName, consume and discount, so the later success callbacks can patch
 * the local list without reloading it. The tag field decides whether confirming the dialog saves a
 * new grade or edits the remembered one.
 */
package com.daltetix.chadaoforandroid.ui.mine.member;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.BaseTeaAdapter;
import com.daltetix.chadaoforandroid.bean.GradeOBJ;
import com.daltetix.chadaoforandroid.dialog.IOSDialog;
import com.daltetix.chadaoforandroid.dialog.MemberGradeDialog;
import com.daltetix.chadaoforandroid.model.mine.member.MemberGradeModel;
import com.daltetix.chadaoforandroid.presenter.mine.member.MemberGradePresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.utils.NumberUtil;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.mine.member.IMemberGradeView;

import java.util.List;

public class MemberGradeActivity extends BaseAdapterActivity<GradeOBJ,
        MemberGradePresenter,
        MemberGradeActivity.MemberGradeAdapter> implements IMemberGradeView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Footer row that opens an empty grade dialog; it is inflated in initData before the list
     * request, so it already exists when initAdapter checks for it.
     */
    private View footView;
    private MemberGradeDialog gradeDialog;
    private IOSDialog delDialog;
    /**
     * Adapter position of the last tapped row; it stays -1 until a row is tapped, and
     * onDelGradeSuccess checks for that before removing anything.
     */
    private int mPos = -1;
    /**
     * gradeName, consume and discount hold the last values confirmed in the grade dialog, which
     * onSaveGradeSuccess and onEditGradeSuccess read back.
     */
    private String gradeName;
    private String consume;
    private String discount;
    /**
     * Grade object of the last tapped row; an edit writes straight into it, and a delete sends its
     * grade_id.
     */
    private GradeOBJ bean;
    //当前操作分为添加等级和修改等级, 如果是添加tag==0 如果是修改tag==1
    private int tag;

    @Override
    protected void initView() {

    }

    @Override
    protected int getActTitle() {
        return R.string.str_member_grade_title;
    }

    @Override
    protected void initClick(View view) {

    }


    public static void startAction(Context context) {
        Intent intent = new Intent(context, MemberGradeActivity.class);
        ActivityCompat.startActivity(context, intent, null);
    }


    @Override
    protected MemberGradeAdapter initAdapter(List<GradeOBJ> data) {
        MemberGradeAdapter adapter = new MemberGradeAdapter(data, recyclerView);
        // Only the delete and edit icons are registered as child click views, so other taps inside
        // a row reach no listener here.
        adapter.addChildClickViewIds(R.id.ivAdapterDelGrade, R.id.ivAdapterEditGrade);
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            GradeOBJ bean = (GradeOBJ) baseQuickAdapter.getItem(position);
            clickItemClick(bean, view, position);
        });
        // Keeps the footer visible even when the list is empty, so the user can still add the
        // first grade.
        adapter.setFooterWithEmptyEnable(true);
        if (null != footView) {
            adapter.addFooterView(footView);
        }
        return adapter;
    }

    /**
     * 删除, 编辑按钮操作
     */
    private void clickItemClick(GradeOBJ bean, View clickView, int position) {
        // Position and object are remembered before any dialog opens, because the network result
        // arrives later and the callbacks act on these fields.
        mPos = position;
        this.bean = bean;
        switch (clickView.getId()) {
            case R.id.ivAdapterDelGrade:
                showDelGradeDialog();
                break;
            case R.id.ivAdapterEditGrade:
                tag = 1;
                initGradeDialog(bean.grade_name, bean.spending, bean.grade_dis);
                break;
        }
    }

    /**
     * 删除会员等级
     */
    private void showDelGradeDialog() {
        // The dialog is built once, but its confirm lambda reads the bean field when pressed, so a
        // reused dialog still deletes the most recently tapped row.
        if (delDialog == null) {
            delDialog = new IOSDialog(getContext()).builder()
                    .setCancelable(false)
                    .setTitle("删除等级")
                    .setMsg("确认删除等级？")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", v -> presenter.sendNetDelGrade(getNetTag(), bean.grade_id));
        }


        delDialog.show();
    }

    /**
     * 删除成功, 去除本地数据
     */
    @Override
    public void onDelGradeSuccess(String result) {
        XToastUtils.success("等级删除成功！");
        // Removes the row at the remembered adapter position; if no row was ever tapped, mPos is
        // still -1 and the removal is skipped.
        if (null != getAdapter() && mPos >= 0) {
            getAdapter().remove(mPos);
        }
    }

    @Override
    protected void initData() {
        parseFootView();
        sendNet();
    }

    /**
     * 创建   添加等级
     */
    private void parseFootView() {
        footView = LayoutInflater.from(getContext()).inflate(R.layout.foot_grade_view, recyclerView, false);
        footView.setOnClickListener(v -> {
            tag = 0;
            initGradeDialog("", "", "");
        });
    }

    /**
     * 添加等级dialog, 有默认数据展示默认内容, 无默认数据显示表示
     */
    private void initGradeDialog(String gradeName, String consume, String discount) {
        // One dialog is kept and reused, and its listener is attached only on creation.
        // setGradeInfo refills the inputs on every open, with empty strings from the footer or the
        // row's current values for an edit.
        if (gradeDialog == null) {
            gradeDialog = new MemberGradeDialog(this);
            gradeDialog.setOnGetInfoListener(this::gradeState);
        }
        gradeDialog.setGradeInfo(gradeName, consume, discount);
        gradeDialog.show();
    }

    /**
     * 发送新等级信息到服务器
     */
    private void gradeState(String gradeName, String consume, String discount) {
        // Kept in fields because the save and edit success callbacks receive only the server's
        // result string, not the values that were sent.
        MemberGradeActivity.this.gradeName = gradeName;
        MemberGradeActivity.this.consume = consume;
        MemberGradeActivity.this.discount = discount;
        // tag is 0 when the footer opened the dialog and 1 when a row's edit icon did; an edit
        // sends the remembered bean's grade_id.
        if (tag == 0)//新建操作
            presenter.sendNetSaveGrade(getNetTag(), gradeName, consume, discount);
        else //修改操作
            presenter.sendNetEditGrade(getNetTag(), bean.grade_id, gradeName, consume, discount);
    }

    /**
     * 保存等级成功
     */
    @Override
    public void onSaveGradeSuccess(String result) {
        getGradeIdByResult(result);
    }

    /**
     * 更新本地信息
     */
    @Override
    public void onEditGradeSuccess(String result) {
        // Writes the confirmed values into the same object the adapter holds, then redraws only
        // the row at mPos.
        bean.grade_name = gradeName;
        bean.spending = consume;
        bean.grade_dis = discount;
        if (null != getAdapter()) {
            getAdapter().notifyItemChanged(mPos);
        }
    }

    /**
     * 保存新建等级成功之后, 解析返回数据的等级ID信息, 更新本地数据
     */
    private void getGradeIdByResult(String result) {
        // Expects the reply to hold a "datas" object with a "grade_id" string. The new row
        // combines that id with the values kept from the dialog and is appended to the end of the
        // list.
        JSONObject jsonObject = JSON.parseObject(result);
        JSONObject datas = jsonObject.getJSONObject("datas");
        String gradeId = datas.getString("grade_id");
        GradeOBJ bean = new GradeOBJ();
        bean.grade_id = gradeId;
        bean.grade_name = this.gradeName;
        bean.spending = this.consume;
        bean.grade_dis = this.discount;
        if (null != getAdapter()) {
            getAdapter().addData(bean);
        }
    }

    private void sendNet() {
        presenter.sendNetGradeInfo(getNetTag());
    }

    @Override
    public void onGradeInfoSuccess(List<GradeOBJ> beans) {
        parseAdapter(beans, recyclerView);
    }


    @Override
    public Object layoutContain() {
        return R.layout.activity_member_grade;
    }

    @Override
    public MemberGradePresenter initPresenter() {
        return new MemberGradePresenter(getContext(), this, new MemberGradeModel());
    }

    @Override
    protected void onDestroy() {
        // Lets the reused grade dialog release its resources before the activity is torn down.
        if (null != gradeDialog) gradeDialog.recycler();
        super.onDestroy();
    }

    public static final class MemberGradeAdapter extends BaseTeaAdapter<GradeOBJ> {


        public MemberGradeAdapter(List<GradeOBJ> data, RecyclerView recyclerView) {
            super(R.layout.item_com_member_grade, data, recyclerView, false);
        }

        @Override
        protected void initLoadModule(boolean hasMore) {
            setLoadModule(hasMore, false, false);
        }

        @Override
        protected void convert(BaseViewHolder helper, GradeOBJ item) {
            // The first row is the basic member grade, so its delete and edit icons and its
            // upgrade condition are hidden and it can't be changed from here. Each bind sets
            // visibility both ways, because a recycled holder keeps the state of the row it last
            // showed.
            if (helper.getAdapterPosition() == 0) {//普通会员数据
                helper.setGone(R.id.ivAdapterDelGrade, true);
                helper.setGone(R.id.ivAdapterEditGrade, true);
                helper.setGone(R.id.tvAdapterGradeContent, true);
            } else {
                helper.setGone(R.id.ivAdapterDelGrade, false);
                helper.setGone(R.id.ivAdapterEditGrade, false);
                helper.setGone(R.id.tvAdapterGradeContent, false);
            }
            helper.setText(R.id.tvAdapterGradeName, item.grade_name);
            // The spending threshold and the discount go through NumberUtil.replaceStrZero before
            // they are placed into the upgrade-condition and discount texts.
            helper.setText(R.id.tvAdapterGradeContent,
                    String.format("升级条件：当消费额累积达到%s", NumberUtil.replaceStrZero(item.spending)));
            helper.setText(R.id.tvAdapterGradeDiscount,
                    String.format("会员折扣：%s折", NumberUtil.replaceStrZero(item.grade_dis)));
        }
    }
}
