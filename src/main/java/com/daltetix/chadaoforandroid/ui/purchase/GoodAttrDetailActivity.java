/*
 * Shows a list of attributes handed over by the caller in a ListView through GoodAttrAdapter.
 * startAction stores the list under the key "extra", and parseIntent reads it back under the same
 * key during initData, so the two keys must stay equal. No presenter is created.
 */
package com.daltetix.chadaoforandroid.ui.purchase;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.GoodAttrAdapter;
import com.daltetix.chadaoforandroid.bean.AttrBean;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseNoCreatorDialogActivity;

import java.util.ArrayList;

public class GoodAttrDetailActivity extends BaseNoCreatorDialogActivity {

    @BindView(R.id.attrListView)
    ListView attrListView;

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        parseIntent();
    }

    private void parseIntent() {
        // getParcelableArrayListExtra returns null when the extra is missing, and that null goes
        // straight to the adapter.
        ArrayList<AttrBean> data = getIntent().getParcelableArrayListExtra("extra");
        setAdapter(data);
    }

    private void setAdapter(ArrayList<AttrBean> data) {
        // A new adapter is built from the list and attached to the bound ListView.
        GoodAttrAdapter adapter = new GoodAttrAdapter(getContext(), data);
        attrListView.setAdapter(adapter);
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_good_attr_info;
    }

    @Override
    protected void initClick(View v) {

    }

    @Override
    public BasePresenter initPresenter() {
        // No presenter is created for this screen.
        return null;
    }

    /**
     * The list travels as a Parcelable list under "extra", the key parseIntent reads.
     */
    public static void startAction(Context context, ArrayList<AttrBean> data) {
        ActivityCompat.startActivity(context,
                new Intent(context, GoodAttrDetailActivity.class).putExtra("extra", data), null);
    }

    @Override
    protected int getActTitle() {
        return R.string.str_good_attr_info_title;
    }
}
