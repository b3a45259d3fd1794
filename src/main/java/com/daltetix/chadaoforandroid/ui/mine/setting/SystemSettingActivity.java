/*
 * Settings menu that routes six taps: sign out, change password, clear cache, check for updates,
 * help, and about. The update check goes from the presenter to onVersionSuccess, which either
 * reports no new version or offers an update dialog. Confirming that dialog asks the presenter for
 * the APK, and onApkSuccess passes the body to a shared UpdateDownLoader. The loader is created on
 * first use, reused by later downloads, and destroyed with the activity. Clearing the cache and
 * signing out run only after a confirmation dialog.
 */
package com.daltetix.chadaoforandroid.ui.mine.setting;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.dialog.IOSDialog;
import com.daltetix.chadaoforandroid.dialog.UpdateDialog;
import com.daltetix.chadaoforandroid.model.mine.setting.SystemSettingModel;
import com.daltetix.chadaoforandroid.presenter.mine.setting.SystemSettingPresenter;
import com.daltetix.chadaoforandroid.thread.UpdateDownLoader;
import com.daltetix.chadaoforandroid.ui.base.BaseCreatorDialogActivity;
import com.daltetix.chadaoforandroid.ui.login.FindPwdIndexActivity;
import com.daltetix.chadaoforandroid.utils.AppUtils;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.mine.setting.ISystemSettingView;
import com.daltetix.chadaoforandroid.widget.textview.SuperButton;

import okhttp3.ResponseBody;

public class SystemSettingActivity extends BaseCreatorDialogActivity<SystemSettingPresenter> implements ISystemSettingView {
	
	@BindView(R.id.tvAppExitSetting)
	SuperButton tvAppExitSetting;
	@BindView(R.id.tvChangePassword)
	TextView    tvChangePassword;
	@BindView(R.id.tvClearCache)
	TextView    tvClearCache;
	@BindView(R.id.tvUpdateApp)
	TextView    tvUpdateApp;
	@BindView(R.id.tvHelpAndTickling)
	TextView    tvHelpAndTickling;
	@BindView(R.id.tvAboutOut)
	TextView    tvAboutOut;
	
	/**
	 * Created lazily in onApkSuccess; it stays null if no download was started.
	 */
	private UpdateDownLoader mLoader;
	
	@Override
	protected void innerClickListener() {
		// All six views share this activity as their listener, and initClick tells them apart by
		// id.
		tvAppExitSetting.setOnClickListener(this);
		tvChangePassword.setOnClickListener(this);
		tvClearCache.setOnClickListener(this);
		tvUpdateApp.setOnClickListener(this);
		tvHelpAndTickling.setOnClickListener(this);
		tvAboutOut.setOnClickListener(this);
	}
	
	@Override
	protected void initView() {
	}
	
	@Override
	protected void initData() {
	}
	
	@Override
	protected void initClick(View view) {
		switch (view.getId()) {
			case R.id.tvAppExitSetting:
				showExitAppDialog();
				break;
			case R.id.tvChangePassword:
				// Opens the password-recovery screen with the title "修改密码" and the value 1.
				FindPwdIndexActivity.startAction(getContext(), "修改密码", 1);
				break;
			case R.id.tvClearCache:
				showClearCacheDialog();
				break;
			case R.id.tvUpdateApp:
				checkVersion();
				break;
			case R.id.tvHelpAndTickling:
				HelpTickingActivity.startAction(getContext());
				break;
			case R.id.tvAboutOut:
				AboutOutActivity.startAction(getContext());
				break;
		}
	}
	
	private void checkVersion() {
		presenter.sendNetCheckVersion(getNetTag());
	}
	
	@Override
	public void onVersionSuccess(String response) {
		// Reads version_code, version_info and version_url from the datas object of the raw JSON
		// body.
		JSONObject obj = JSON.parseObject(response).getJSONObject("datas");
		String code = obj.getString("version_code");
		String info = obj.getString("version_info");
		String url = obj.getString("version_url");
		// No update is offered when the installed version name equals version_code ignoring case,
		// or when no URL is given. For example, installed "1.2.0" with code "1.2.0" shows the
		// no-version dialog, while code "1.3.0" with a URL opens the update dialog.
		if (Utils.equalsIgnoreCase(Utils.getAppVersionName(), code) || Utils.isEmpty(url)) {
			showNoNewVersionDialog();
		} else {
			//下载apk
			downloadApkDialog(info, url);
		}
	}
	
	private void downloadApkDialog(String info, String url) {
		// A new dialog is shown for each check, and the download starts only when the user
		// confirms.
		new UpdateDialog(getContext())
				.setMsg(info)
				.setConfirmUpdateListener(() -> startDownloadApk(url))
				.show();
	}
	
	private void startDownloadApk(String url) {
		// The download goes through the presenter, and the body arrives in onApkSuccess.
		presenter.sendNetUploadVersion(getNetTag(), url);
	}
	
	@Override
	public void onApkSuccess(ResponseBody response) {
		// One loader serves every download during this activity's life.
		if (mLoader == null) {
			mLoader = new UpdateDownLoader(getContext());
		}
		mLoader.startDownLoad(response);
	}
	
	@Override
	protected void onDestroy() {
		if (mLoader != null) {
			// Releases the loader before the base teardown; this is skipped when nothing was
			// downloaded.
			mLoader.destroy();
		}
		super.onDestroy();
	}
	
	private void showNoNewVersionDialog() {
		new IOSDialog(getContext()).builder()
				.setTitle("版本更新")
				.setMsg("没有发现新版本")
				.setPositiveButton("确认", null)
				.show();
	}
	
	private void showClearCacheDialog() {
		new IOSDialog(getContext()).builder()
				.setTitle("清除缓存")
				.setMsg("确定要清除缓存？")
				.setPositiveButton("确认", view -> {
					// Clears the cache and shows the toast as soon as the user confirms; cancel
					// does nothing.
					Utils.cleanInternalCache();
					XToastUtils.success("缓存清除成功！");
				})
				.setNegativeButton("取消", null)
				.show();
	}
	
	/**
	 * 退出app弹窗
	 */
	private void showExitAppDialog() {
		// Confirming passes the activity and cd to AppUtils.exitApp; cancel only closes the
		// dialog.
		new IOSDialog(getContext()).builder()
				.setTitle("退出登录")
				.setMsg("确定要退出吗？")
				.setPositiveButton("确认", view -> AppUtils.exitApp(getActivity(), cd))
				.setNegativeButton("取消", null)
				.show();
	}
	
	@Override
	public Object layoutContain() {
		return R.layout.activity_sys_setting;
	}
	
	@Override
	public SystemSettingPresenter initPresenter() {
		return new SystemSettingPresenter(getContext(), this, new SystemSettingModel());
	}
	
	public static void startAction(Context context) {
		Intent intent = new Intent(context, SystemSettingActivity.class);
		ActivityCompat.startActivity(context, intent, null);
	}
	
	@Override
	protected int getActTitle() {
		return R.string.str_setting_title;
	}
}
