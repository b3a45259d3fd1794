/*
 * Lets the user choose whether an order needs an invoice, what the invoice content is and whether
 * its title is personal or a company, then returns that choice to the calling screen as an
 * activity result. On start it asks the presenter for the allowed content options, and
 * onInvoiceSuccess keeps them for the picker popup. Radio changes and popup picks rewrite the
 * shared fields invContent, invTitle and invTitleSelect. saveInvoice reads those fields: for the
 * no-invoice case it returns at once, otherwise it posts the choice and returns the server's
 * stored values in onSaveInvoiceInfoSuccess. Every result leaves through invoiceResult, which also
 * finishes the activity.
 */
package com.daltetix.chadaoforandroid.ui.purchase.order;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.StringUtils;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.model.purchase.order.InvoiceManModel;
import com.daltetix.chadaoforandroid.popup.OrderStatePopupWindow;
import com.daltetix.chadaoforandroid.presenter.purchase.order.InvoiceManPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseCreatorDialogActivity;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.purchase.order.IInvoiceManagerView;
import com.daltetix.chadaoforandroid.widget.textview.SuperButton;

import java.util.List;

/**
 * 描述：发票信息
 */
public class InvoiceManagerActivity extends BaseCreatorDialogActivity<InvoiceManPresenter> implements IInvoiceManagerView,
        RadioGroup.OnCheckedChangeListener {

    /**
     * Extra keys under which invoiceResult puts content, title and id into the result Intent; the
     * caller reads the values back with these same constants.
     */
    public static final String INV_CONTENT = "INV_CONTENT";
    public static final String INV_TITLE = "INV_TITLE";
    public static final String INV_ID = "INV_ID";

    @BindView(R.id.rgInvoiceNeed)
    RadioGroup rgInvoiceNeed;

    @BindView(R.id.rgInvoiceClassify)
    RadioGroup rgInvoiceClassify;

    @BindView(R.id.llInvoiceClassify)
    LinearLayout llInvoiceClassify;


    @BindView(R.id.etInvoiceLookUp)
    AppCompatEditText etInvoiceLookUp;

    @BindView(R.id.llInvoiceLookUp)
    LinearLayout llInvoiceLookUp;

    @BindView(R.id.tvInvoiceDetail)
    TextView tvInvoiceDetail;

    @BindView(R.id.llInvoiceDetail)
    LinearLayout llInvoiceDetail;

    @BindView(R.id.tvChooseInvoice)
    SuperButton tvChooseInvoice;

    /**
     * Null until onInvoiceSuccess runs; the content click handler ignores taps while it is null or
     * empty, so the popup is never built from a missing list.
     */
    private List<String> invoiceContentList;//所有内容列表

    //发票内容
    private String invContent;
    //发票抬头
    private String invTitle = "";
    //发票ID
    private String invoiceId = "";
    //发票抬头选择（person-个人 Company-单位）
    private String invTitleSelect;

    /**
     * Created on the first content tap and reused afterwards, so its list and click listener stay
     * tied to the invoiceContentList present at that first tap.
     */
    private OrderStatePopupWindow popupWindow;

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        sendNet();
    }

    private void sendNet() {
        // The tag keys this request in the base class's network handling; the option list arrives
        // in onInvoiceSuccess.
        presenter.sendNetGetInvoiceDetail(getNetTag("invoice_info"));
    }

    @Override
    public void onInvoiceSuccess(List<String> invoiceContentList) {
        this.invoiceContentList = invoiceContentList;
    }

    @Override
    protected void innerClickListener() {
        // Both radio groups share this activity as listener, so onCheckedChanged tells them apart
        // only by the checked button id.
        rgInvoiceNeed.setOnCheckedChangeListener(this);
        rgInvoiceClassify.setOnCheckedChangeListener(this);
        tvInvoiceDetail.setOnClickListener(this);
        tvChooseInvoice.setOnClickListener(this);
    }


    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        // Each case rewrites the fields that saveInvoice later reads, so the most recent change
        // decides the request; e.g. picking Company and then No leaves invTitleSelect empty and
        // invContent set to the no-invoice literal.
        switch (id) {
            case R.id.rbInvoiceNeedYes: { //需要发票
                llInvoiceClassify.setVisibility(View.VISIBLE);
                llInvoiceDetail.setVisibility(View.VISIBLE);
                //发票内容使用选中项
                invContent = Utils.getData(tvInvoiceDetail);
                // Title type becomes personal whenever invoices are enabled; the classify group
                // changes it only when its own checked button changes.
                invTitleSelect = "person";
                break;
            }

            case R.id.rbInvoiceNeedNo: { //不需要发票
                llInvoiceClassify.setVisibility(View.GONE);
                llInvoiceDetail.setVisibility(View.GONE);
                llInvoiceLookUp.setVisibility(View.GONE);
                //发票抬头
                invTitleSelect = "";
                // This literal is the value saveInvoice compares against to return without any
                // network call.
                invContent = "不需要发票";
                invTitle = "";
                break;
            }

            case R.id.rbInvoiceClassifyCompany: { //单位
                llInvoiceLookUp.setVisibility(View.VISIBLE);
                //发票抬头
                invTitleSelect = "Company";
                break;
            }

            case R.id.rbInvoiceClassifySelf: { //个人
                llInvoiceLookUp.setVisibility(View.GONE);
                //清空文本
                etInvoiceLookUp.setText("");
                //发票抬头
                invTitleSelect = "person";
                break;
            }

            default: {
                break;
            }

        }
    }

    @Override
    protected void initClick(View view) {

        switch (view.getId()) {

            case R.id.tvInvoiceDetail: { //发票内容

                // With no options loaded yet, because the request is pending or failed, the tap
                // does nothing.
                if (invoiceContentList == null || invoiceContentList.size() == 0) return;
                showInvoicePopupWindow();

                break;
            }

            case R.id.tvChooseInvoice: { //持久化

                saveInvoice();
                break;
            }

            default: {
                break;
            }

        }
    }

    private void showInvoicePopupWindow() {

        if (popupWindow == null) {

            popupWindow = new OrderStatePopupWindow(getContext(), invoiceContentList);

            // The listener updates both the field sent on save and the visible text, which the Yes
            // case reads back through Utils.getData.
            popupWindow.setOnClickTypeListener(type -> {
                invContent = type;
                tvInvoiceDetail.setText(invContent);
            });
        }

        popupWindow.showPop(tvInvoiceDetail);
    }

    /**
     * Two exits: the no-invoice literal returns at once with an empty title and id; otherwise a
     * personal title is blanked, a company title must be non-empty, and the request's success
     * callback produces the result.
     */
    private void saveInvoice() {

        //判断是否需要发票
        if (TextUtils.equals("不需要发票", invContent)) {
            //直接进行发票返回
            invoiceResult();
        } else {
            //发票持久化
            if (TextUtils.equals("person", invTitleSelect)) { //个人
                //发票抬头置空
                invTitle = "";
            } else {
                // On the company path an empty title shows an error toast and returns before any
                // request, so nothing is saved and the screen stays open.
                invTitle = Utils.getData(etInvoiceLookUp);
                if (StringUtils.isEmpty(invTitle)) {
                    XToastUtils.error("请输入发票抬头！");
                    return;
                }
            }

            //进行网络请求
            presenter.sendNetGetInvoiceInfo(getNetTag("save"), invContent, invTitle, invTitleSelect);
        }
    }

    @Override
    public void onSaveInvoiceInfoSuccess(String result) {

        //处理结果
        JSONObject jsonObject = JSON.parseObject(result);
        // Reads inv_id, inv_title and inv_content from the response's datas object, replacing the
        // local choice with the values the server stored before they are returned.
        JSONObject datasJson = jsonObject.getJSONObject("datas");

        invoiceId = datasJson.getString("inv_id");
        invTitle = datasJson.getString("inv_title");
        invContent = datasJson.getString("inv_content");

        invoiceResult();
    }

    private void invoiceResult() {

        // A new Intent carrying only the three extras; RESULT_OK is set on both the no-invoice
        // path and the saved path.
        Intent intent = new Intent();
        intent.putExtra(INV_CONTENT, invContent);
        intent.putExtra(INV_TITLE, invTitle);
        intent.putExtra(INV_ID, invoiceId);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_invoice_layout;
    }

    @Override
    public InvoiceManPresenter initPresenter() {
        return new InvoiceManPresenter(getContext(), this, new InvoiceManModel());
    }

    public static void startAction(AppCompatActivity act) {
        // Request code 1 is fixed, so the caller's onActivityResult must match on 1 before reading
        // the INV_ keys.
        ActivityCompat.startActivityForResult(act, new Intent(act, InvoiceManagerActivity.class), 1, null);
    }

    @Override
    protected int getActTitle() {
        return R.string.str_invoice_title;
    }
}
