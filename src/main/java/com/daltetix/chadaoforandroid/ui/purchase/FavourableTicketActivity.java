/*
 * Sets up a titled screen with a radio group of three options above a list. The list uses the
 * adapter from GoodEvaActivity. It creates no presenter and sends no requests of its own.
 * startAction opens the screen with no extras.
 */
package com.daltetix.chadaoforandroid.ui.purchase;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;

import java.util.List;

public class FavourableTicketActivity extends BaseAdapterActivity {

    @BindView(R.id.rbPurchaseFavourableNoUse)
    RadioButton rbPurchaseFavourableNoUse;
    @BindView(R.id.rbPurchaseFavourableUse)
    RadioButton rbPurchaseFavourableUse;
    @BindView(R.id.rbPurchaseFavourableExpire)
    RadioButton rbPurchaseFavourableExpire;
    @BindView(R.id.rgPurchaseFavourable)
    RadioGroup rgPurchaseFavourable;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected BaseQuickAdapter initAdapter(List list) {
        // EvaAdapter is created without an outer GoodEvaActivity instance, which the language
        // allows only for a static nested class. It is bound to this screen's recyclerView.
        return new GoodEvaActivity.EvaAdapter(list, recyclerView);
    }

    /**
     * Nothing to set up beyond the bound views.
     */
    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        List list = null;
        parseAdapter(list, recyclerView);
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_favourable;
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
     * Opens this screen with no extras.
     */
    public static void startAction(Context context) {
        ActivityCompat.startActivity(context, new Intent(context, FavourableTicketActivity.class), null);
    }

    @Override
    protected int getActTitle() {
        return R.string.str_favourable_title;
    }
}
