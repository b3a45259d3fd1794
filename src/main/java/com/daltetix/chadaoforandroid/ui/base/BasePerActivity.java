/*
 * Adds runtime permission requests through EasyPermissions. requestPermission runs its callback at
 * once when every permission is already held, and otherwise prompts for them. The system result is
 * forwarded to EasyPermissions, which calls onPermissionsGranted or onPermissionsDenied. A grant
 * after a prompt reaches onPermissionSuc, not the callback.
 */
package com.daltetix.chadaoforandroid.ui.base;

import android.content.Intent;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * @purpose:有动态权限的activity
 */
public abstract class BasePerActivity<T extends BasePresenter> extends BaseActivity<T>
        implements EasyPermissions.PermissionCallbacks {
    String PERMISSION_STORAGE_MSG = "请授予权限，否则影响部分使用功能";
    int PERMISSION_STORAGE_CODE = 10001;
    private String[] mPers;

    protected void requestPermission(Runnable call, String... pers) {
        // Kept so that the check after returning from the settings screen tests the same
        // permissions.
        mPers = pers;
        if (EasyPermissions.hasPermissions(getContext(), pers)) {
            call.run();
            return;
        }
        EasyPermissions.requestPermissions(this, PERMISSION_STORAGE_MSG, PERMISSION_STORAGE_CODE, pers);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Runs for any requestCode, so this hook cannot tell which request was granted.
        onPermissionSuc();

    }

    private void onPermissionDenied() {
    }

    protected void onPermissionSuc() {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a permanent denial opens the settings dialog, and an ordinary denial does nothing.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setTitle("权限申请")
                    .setRationale("没有授予权限，请前往设置界面打开权限！")
                    .build()
                    .show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //从权限设置页面返回
        if (requestCode == 16061) {
            // Re-checks mPers from the last request. A grant reaches onPermissionSuc; otherwise an
            // error toast is shown.
            if (EasyPermissions.hasPermissions(this, mPers)) {
                onPermissionSuc();
            } else {
                XToastUtils.error(R.string.permission_error);
                onPermissionDenied();
            }
        }
    }

}
