/*
 * Hosts the procurement section as a bottom radio-group tab bar over one container, switching
 * among five fragments that ProcurementFactory caches by index 0 to 4. Checking a radio button
 * calls changeFrag, which hides the fragment shown last and then adds or re-shows the selected
 * one, so switching tabs does not rebuild fragments. The "flag" extra of an intent delivered
 * through onNewIntent picks the tab: 1 opens orders, anything else opens home. Back returns to the
 * home tab before it leaves the activity, and onDestroy empties the factory cache.
 */
package com.daltetix.chadaoforandroid.ui.procurement;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.fragment.procurement.PurchaseHomeFragment;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseNoCreatorDialogActivity;
import com.daltetix.chadaoforandroid.ui.procurement.factory.ProcurementFactory;

public class ProcurementIndexActivity extends BaseNoCreatorDialogActivity {

    @BindView(R.id.rbPurchaseHome)
    RadioButton rbPurchaseHome;
    @BindView(R.id.rbPurchaseClass)
    RadioButton rbPurchaseClass;
    @BindView(R.id.rbPurchaseOrder)
    RadioButton rbPurchaseOrder;
    @BindView(R.id.rbPurchaseGoodCar)
    RadioButton rbPurchaseGoodCar;
    @BindView(R.id.rbPurchaseMe)
    RadioButton rbPurchaseMe;
    @BindView(R.id.rgPurchaseHome)
    RadioGroup rgPurchaseHome;

    private final FragmentManager manager = getSupportFragmentManager();
    /**
     * Fragment currently visible in R.id.contain; null until the first changeFrag, and hidden by
     * the next one.
     */
    private Fragment lastFragment = null;
    /**
     * Last "flag" extra read in getChangeIntent; 0 when the intent carries none.
     */
    public int flag;
    /**
     * Given to the home fragment each time tab 0 is selected, so its refresh-header state can fade
     * the bottom bar.
     */
    private final PurchaseHomeFragment.OnFinishCallback callback = new PurchaseHomeFragment.OnFinishCallback() {

        @Override
        public void onMainPageStateChange(boolean state) {
            //主页下拉刷新header出现改变，将底部菜单隐藏或者显示
            rgPurchaseHome.setAlpha(state ? 0.0f : 1.0f);
        }
    };

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // 必须调用才能使activity获取外部intent的更新
        setIntent(intent);
        // Checking a button fires the radio-group listener, which does the switch: flag 1 checks
        // rbPurchaseOrder, which leads to changeFrag(2).
        getChangeIntent(intent);
    }

    private void getChangeIntent(Intent intent) {
        flag = intent.getIntExtra("flag", 0);
        //如果flag==1就定位到订单，其他的到首页
        if (flag == 1) {
            rbPurchaseOrder.setChecked(true);
        } else {
            rbPurchaseHome.setChecked(true);
        }
    }

    @Override
    protected void initData() {
        // Shows the home fragment when the activity starts, before any tab has been tapped.
        changeFrag(0);
    }

    /**
     * Index 0 to 4 selects a cached fragment. A single transaction hides the previous fragment and
     * then either adds the new one, tagged with its simple class name, or shows it if it is
     * already added.
     */
    private void changeFrag(int flag) {
        FragmentTransaction transaction = manager.beginTransaction();
        // The factory returns the same instance each time for a given index. An index outside 0 to
        // 4 gives null.
        Fragment purchaseFragment = ProcurementFactory.createFragment(flag);
        if (flag == 0) {
            // This second lookup returns the same cached instance as purchaseFragment, so the
            // callback is set on the fragment about to be shown.
            PurchaseHomeFragment fragment = (PurchaseHomeFragment) ProcurementFactory.createFragment(0);
            fragment.setCallbackListener(callback);
        }
        if (lastFragment != null) {
            transaction.hide(lastFragment);
        }
        // isAdded is true on later visits only because the factory hands back the instance that
        // was added before.
        if (!purchaseFragment.isAdded()) {
            transaction.add(R.id.contain, purchaseFragment, purchaseFragment.getClass().getSimpleName());
        } else {
            transaction.show(purchaseFragment);
        }
        transaction.commit();
        // Remembered so that the next switch can hide it.
        lastFragment = purchaseFragment;
    }


    @Override
    protected void innerClickListener() {
        // The radio-button to index mapping (home 0, class 1, order 2, cart 3, me 4) must match
        // the switch in ProcurementFactory.createFragment.
        rgPurchaseHome.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rbPurchaseHome:
                    changeFrag(0);
                    break;
                case R.id.rbPurchaseClass:
                    changeFrag(1);
                    break;
                case R.id.rbPurchaseOrder:
                    changeFrag(2);
                    break;
                case R.id.rbPurchaseGoodCar:
                    changeFrag(3);
                    break;
                case R.id.rbPurchaseMe:
                    changeFrag(4);
                    break;
                default:
                    break;
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Empties the static cache, so later createFragment calls fetch fragments through
        // getInstance again instead of returning this activity's instances.
        ProcurementFactory.destroy();
    }

    @Override
    public void onBackPressed() {
        // From any other tab, back only checks home, and the listener then switches to fragment 0.
        // Only on the home tab does back leave the activity.
        if (rbPurchaseHome.isChecked()) {
            super.onBackPressed();
        } else {
            rbPurchaseHome.setChecked(true);
        }
    }


    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_procurement_index;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //不保存Fragment状态，避免界面重建时重复创建Fragment
        outState.putParcelable("android:support:fragment", null);
    }

    public static void startAction(Context context) {
        ActivityCompat.startActivity(context, new Intent(context, ProcurementIndexActivity.class), null);
    }

    public static void startAction(Context context, int flag) {
        // The flag reaches getChangeIntent only when the intent arrives through onNewIntent.
        ActivityCompat.startActivity(context, new Intent(context, ProcurementIndexActivity.class).putExtra("flag", flag), null);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initClick(View v) {

    }

    /**
     * Checking home fires the group listener, so the home fragment is shown as well.
     */
    public void changeHomeState() {
        rbPurchaseHome.setChecked(true);
    }
}
