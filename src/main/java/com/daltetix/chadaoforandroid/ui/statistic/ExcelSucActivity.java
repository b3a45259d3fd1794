/*
 * Receives a saved spreadsheet path through the "extra" extra, as sent from
 * DeriveActivity.onFileSuccess. When the send button is tapped, it passes that file to
 * FileSendUtil.sendFile. No presenter is created, since initPresenter returns null.
 */
package com.daltetix.chadaoforandroid.ui.statistic;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseNoCreatorDialogActivity;
import com.daltetix.chadaoforandroid.utils.FileSendUtil;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.widget.textview.SuperButton;

import java.io.File;

public class ExcelSucActivity extends BaseNoCreatorDialogActivity {
    @BindView(R.id.btSendExcelFile)
    SuperButton btSendExcelFile;
    private String path;

    @Override
    protected void initView() {
    }

    @Override
    protected int getActTitle() {
        return R.string.str_excel_suc_title;
    }

    @Override
    protected void initData() {
        parseIntent();
    }

    private void parseIntent() {
        path = getIntent().getStringExtra("extra");
    }

    @Override
    protected void innerClickListener() {
        btSendExcelFile.setOnClickListener(this);
    }

    @Override
    protected void initClick(View v) {
        if (v.getId() == R.id.btSendExcelFile) {
            sendFile();
        }
    }

    private void sendFile() {
        // A File is built only when Utils.checkDataNull returns true for path; the
        // str_file_path_err resource is handed to that check.
        if (Utils.checkDataNull(path, R.string.str_file_path_err)) {
            File file = new File(path);
            FileSendUtil.sendFile(getContext(), file);
        }
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_excel_suc;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    /**
     * Stores the path under "extra", the key parseIntent reads back.
     */
    public static void startAction(Context context, String path) {
        ActivityCompat.startActivity(context, new Intent(context, ExcelSucActivity.class).putExtra("extra", path), null);
    }
}
