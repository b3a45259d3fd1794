/*
 * Shows one of four tab fragments in the contain frame, chosen by the bottom radio group.
 * onCheckedChanged maps the checked button to a position from 0 to 3. showTab then takes that
 * position's fragment from MainFragmentFactory, hides the one in mCurrent and shows or adds the
 * new one in a single transaction. initData checks the store button, which opens tab 0 through the
 * listener, and onDestroy passes on to the factory.
 */
package com.daltetix.chadaoforandroid.ui.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.fragment.main.MainFragmentFactory;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseNoCreatorDialogActivity;

/**
 * Main screen: the four tabs of MainFragmentFactory in contain, switched by the bottom radio group.
 */
public class MainActivity extends BaseNoCreatorDialogActivity implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.contain)
    FrameLayout contain;
    @BindView(R.id.rgHome)
    RadioGroup rgHome;
    @BindView(R.id.rbHomeStore)
    RadioButton rbHomeStore;
    @BindView(R.id.rbHomeStatistic)
    RadioButton rbHomeStatistic;
    @BindView(R.id.rbHomeCircle)
    RadioButton rbHomeCircle;
    @BindView(R.id.rbHomeMine)
    RadioButton rbHomeMine;

    /**
     * The fragment on screen, null until the first tab is shown; the next switch hides it.
     */
    private Fragment mCurrent;

    @Override
    protected void initView() {
        // Must be set before initData checks the store button, or that first check would show no
        // tab.
        rgHome.setOnCheckedChangeListener(this);
    }

    @Override
    protected void initData() {
        rbHomeStore.setChecked(true);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rbHomeStore:
                showTab(0);
                break;
            case R.id.rbHomeStatistic:
                showTab(1);
                break;
            case R.id.rbHomeCircle:
                showTab(2);
                break;
            case R.id.rbHomeMine:
                showTab(3);
                break;
            default:
                break;
        }
    }

    private void showTab(int position) {
        Fragment fragment = MainFragmentFactory.createFragment(position);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mCurrent != null) transaction.hide(mCurrent);
        // A fragment the factory hands back already added is shown again rather than added a
        // second time.
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            // Tagged with its position as text, e.g. "2" for the circle tab.
            transaction.add(R.id.contain, fragment, String.valueOf(position));
        }
        transaction.commit();
        mCurrent = fragment;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MainFragmentFactory.onDestroy();
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_main;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initClick(View v) {
    }
}
