/*
 * Screen for the automatic stock-in setting. initData asks the presenter for the current state,
 * and onAutoStockStateSuccess sets the switch from the response. The toolbar's right action sends
 * the switch position back as "1" or "0". When the save succeeds, a toast is shown and the page
 * closes.
 */
package com.daltetix.chadaoforandroid.ui.stock;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.StringUtils;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.model.main.stock.AutoStockModel;
import com.daltetix.chadaoforandroid.presenter.main.stock.AutoStockPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseCreatorDialogActivity;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.main.stock.IAutoStockView;
import com.daltetix.chadaoforandroid.widget.button.SwitchButton;

/**
 * 自动入库
 */
public class AutoAddStockActivity extends BaseCreatorDialogActivity<AutoStockPresenter> implements IAutoStockView {

	@BindView(R.id.switchAutoStock)
	SwitchButton switchAutoStock;

	@Override
	protected void initView() {

	}


	@Override
	protected void initData() {
		sendNet();
	}


	/**
	 * 初始化网络
	 */
	private void sendNet() {
		presenter.sendNetAutoState(getNetTag());
	}

	/**
	 * 获取网络自动入库状态
	 */
	@Override
	public void onAutoStockStateSuccess(String t) {
		// The response is parsed by hand and the flag is read from datas.is_in.
		JSONObject object = JSON.parseObject(t);
		String is_in = object.getJSONObject("datas").getString("is_in");
		// Only the exact string "1" turns the switch on; any other value, including a missing one,
		// leaves it off.
		switchAutoStock.setChecked(StringUtils.equals("1", is_in));
	}


	/**
	 * 保存设置
	 */
	@Override
	protected void clickTvRight() {
		// The switch is sent as "1" for on and "0" for off, the same encoding read back in
		// onAutoStockStateSuccess.
		String s = switchAutoStock.isChecked() ? "1" : "0";
		presenter.sendNetSaveAutoState(getNetTag(), s);
	}

	/**
	 * 保存设置成功
	 */
	@Override
	public void onSaveAutoStateSuccess(String t) {
		XToastUtils.success(R.string.str_save_suc);
		// The page closes only after a successful save, so a failed save leaves the user on this
		// screen.
		finish();
	}

	@Override
	public Object layoutContain() {
		return R.layout.activity_auto_add_stock;
	}

	@Override
	public AutoStockPresenter initPresenter() {
		return new AutoStockPresenter(getContext(), this, new AutoStockModel());
	}

	public static void startAction(Context context) {
		Intent intent = new Intent(context, AutoAddStockActivity.class);
		ActivityCompat.startActivity(context, intent, null);
	}

	@Override
	protected int getActTitle() {
		return R.string.str_auto_stock_title;
	}

	@Override
	protected int getRightTitle() {
		return R.string.toolbar_right_text;
	}

	@Override
	protected void initClick(View view) {

	}
}
