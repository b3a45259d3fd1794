/*
 * A menu of four contract statistics rows that only hands off to other screens: the first two
 * empty the shared selected-goods map in AchieveChoiceGoodManager and open
 * AchieveChoiceGoodActivity, and the last two open SellGoodActivity. Rows one and three pass 0 for
 * staff, and rows two and four pass 1 for shops. initClick tells the rows apart by view id, and no
 * data is loaded on this screen.
 */
package com.daltetix.chadaoforandroid.ui.statistic.achieve;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseNoCreatorDialogActivity;
import com.daltetix.chadaoforandroid.ui.statistic.achieve.manager.AchieveChoiceGoodManager;

/**
 * 功能: 业绩考核 合同考核管理
 */
public class AchieveContractActivity extends BaseNoCreatorDialogActivity {

    @BindView(R.id.rlContractOne)
    RelativeLayout rlContractOne;
    @BindView(R.id.rlContractTwo)
    RelativeLayout rlContractTwo;
    @BindView(R.id.rlContractThree)
    RelativeLayout rlContractThree;
    @BindView(R.id.rlContractFour)
    RelativeLayout rlContractFour;

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        parseIntent();
    }

    @Override
    protected void innerClickListener() {
        // Every row uses this activity as its click listener, so the one handler in initClick
        // covers all four.
        rlContractOne.setOnClickListener(this);
        rlContractTwo.setOnClickListener(this);
        rlContractThree.setOnClickListener(this);
        rlContractFour.setOnClickListener(this);
    }

    @Override
    protected int getActTitle() {
        return R.string.str_achieve_contract_title;
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_achieve_contract;
    }

    @Override
    protected void initClick(View v) {
        switch (v.getId()) {
            case R.id.rlContractOne:  //员工出库合同数量
                // The map is emptied before the choice screen opens so goods picked in an earlier
                // run do not carry into a new selection.
                AchieveChoiceGoodManager.mGoodMap.clear();
                AchieveChoiceGoodActivity.startAction(getContext(), 0);
                break;
            case R.id.rlContractTwo:  //店铺出库合同数量
                AchieveChoiceGoodManager.mGoodMap.clear();
                AchieveChoiceGoodActivity.startAction(getContext(), 1);
                break;
            case R.id.rlContractThree:  //员工合同销售额
                SellGoodActivity.startAction(getContext(), 0);
                break;
            case R.id.rlContractFour:   //店铺合同销售额
                SellGoodActivity.startAction(getContext(), 1);
                break;
            default:
                break;
        }
    }

    @Override
    public BasePresenter initPresenter() {
        // No presenter, since this screen only navigates.
        return null;
    }

    /**
     * Starts this screen with the given string stored under the "compare" extra.
     */
    public static void startAction(Context context, String compare) {
        ActivityCompat.startActivity(context,
                new Intent(context, AchieveContractActivity.class).putExtra("compare", compare), null);
    }

    private void parseIntent() {
    }
}
