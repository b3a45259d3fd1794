/*
 * Shows a side-by-side comparison of shops for a chosen period, with an export action in the title
 * bar. initData requests data for the current date through the presenter. onStoreContrastSuccess
 * then refills the shared shopList and refreshes two list views backed by two adapters over that
 * same list. The period spinner loads its choices on the first tap and refetches data when one is
 * picked. The title and content horizontal scroll views are linked, and the content one reports a
 * state that turns an arrow image.
 */
package com.daltetix.chadaoforandroid.ui.statistic;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.StoreContrastAdapter;
import com.daltetix.chadaoforandroid.bean.ContrastListBean;
import com.daltetix.chadaoforandroid.bean.StoreContrastBean;
import com.daltetix.chadaoforandroid.bean.TimeResultBean;
import com.daltetix.chadaoforandroid.model.statistic.StoreContrastModel;
import com.daltetix.chadaoforandroid.presenter.statistic.StoreContrastPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseCreatorDialogActivity;
import com.daltetix.chadaoforandroid.utils.TimeUtil;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.view.statistic.IStoreContrastView;
import com.daltetix.chadaoforandroid.widget.listview.NestListView;
import com.daltetix.chadaoforandroid.widget.spinner.materialspinner.MaterialSpinner;
import com.daltetix.chadaoforandroid.widget.sroll.MySyncHorizontalScrollView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Description: 门店对比
 */
public class StoreContrastActivity extends BaseCreatorDialogActivity<StoreContrastPresenter>
        implements IStoreContrastView {

    @BindView(R.id.tvDate)
    MaterialSpinner tvDate;
    @BindView(R.id.ivRotateAllowRight)
    AppCompatImageView ivRotateAllowRight;
    @BindView(R.id.scrollHorizontalTitle)
    MySyncHorizontalScrollView scrollHorizontalTitle;
    @BindView(R.id.titleLayout)
    LinearLayout titleLayout;
    @BindView(R.id.lvContrastOne)
    NestListView lvContrastOne;
    @BindView(R.id.lvContrastTwo)
    NestListView lvContrastTwo;
    @BindView(R.id.scrollHorizontalContent)
    MySyncHorizontalScrollView scrollHorizontalContent;
    @BindView(R.id.contentScrollView)
    ScrollView contentScrollView;
    private StoreContrastAdapter adapterOne;
    private StoreContrastAdapter adapterTwo;
    /**
     * Period key sent to the server; starts as today's date string and becomes the time1 of the
     * picked period.
     */
    private String time = TimeUtil.date2String(new Date());
    /**
     * Null until the first period list arrives; decides whether a tap fetches periods or just
     * opens the popup.
     */
    private List<TimeResultBean> mTimes;
    /**
     * One list shared by both adapters, so it is cleared and refilled in place rather than
     * replaced.
     */
    private final List<ContrastListBean> shopList = new ArrayList<>();
    /**
     * Last started arrow rotation, kept so onDestroy can cancel it.
     */
    private ObjectAnimator animator;

    @Override
    protected int getActTitle() {
        return R.string.str_store_contrast_title;
    }

    @Override
    protected int getRightTitle() {
        return R.string.str_export_text;
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_store_constrast;
    }

    @Override
    protected void initClick(View v) {
    }

    @Override
    protected void initView() {
        tvDate.setText(time);
        // Keeps the dropdown to a third of the screen height.
        tvDate.setDropdownMaxHeight(Utils.getScreenHeight() / 3);
        // Each scroll view is given the other, linking both directions so the header and content
        // columns stay aligned.
        scrollHorizontalTitle.setSyncView(scrollHorizontalContent);
        scrollHorizontalContent.setSyncView(scrollHorizontalTitle);
    }

    @Override
    protected void initData() {
        sendNet();
    }

    private void sendNet() {
        presenter.sendNet(getNetTag(), time);
    }

    @Override
    public StoreContrastPresenter initPresenter() {
        return new StoreContrastPresenter(getContext(), this, new StoreContrastModel());
    }

    public static void startAction(Context context) {
        ActivityCompat.startActivity(context, new Intent(context, StoreContrastActivity.class), null);
    }

    @Override
    public void onStoreContrastSuccess(StoreContrastBean resultBean) {
        // The label switches to the server's name for the returned period.
        tvDate.setText(resultBean.time_name);
        shopList.clear();
        shopList.addAll(resultBean.shop_list);
        setAdapter();
    }

    private void setAdapter() {
        if (adapterOne == null) {
            // Both adapters wrap the same shopList; the trailing 0 and 1 pick the adapter variant,
            // and each list view gets one of them.
            adapterOne = new StoreContrastAdapter(getContext(), shopList, 0);
            adapterTwo = new StoreContrastAdapter(getContext(), shopList, 1);
            lvContrastOne.setAdapter(adapterTwo);
            lvContrastTwo.setAdapter(adapterOne);
        } else {
            // Because the adapters hold shopList itself, notifying them after the clear and addAll
            // is enough to show the new data.
            adapterOne.notifyDataSetChanged();
            adapterTwo.notifyDataSetChanged();
        }
    }

    @Override
    public void onTimesSuccess(List<TimeResultBean> times) {
        mTimes = times;
        tvDate.setItems(times);
        // The popup opens at once because this fetch was started by a tap.
        tvDate.showPop();
    }

    @Override
    protected void innerClickListener() {
        tvDate.setOnTouchListener((v, event) -> {
            // Acting only on ACTION_UP makes one tap trigger one fetch or popup. Returning true
            // consumes every touch event, so the spinner's own touch handling never runs.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (mTimes == null) {
                    presenter.sendNetTimes(getNetTag());
                } else {
                    tvDate.showPop();
                }
            }
            return true;
        });
        tvDate.setOnItemSelectedListener((MaterialSpinner.OnItemSelectedListener<TimeResultBean>) (view, position, id, item) -> {
            // Picking a period stores its time1 and reloads the comparison.
            time = item.time1;
            sendNet();
        });
        scrollHorizontalContent.setOnScrollViewListener(state -> {
            switch (state) {
                // State 0 turns the arrow back from -180 to 0 degrees around the Y axis, and state
                // 1 flips it to -180; other states are ignored.
                case 0:
                    setAnimation(-180f, 0f);
                    break;
                case 1:
                    setAnimation(0.0f, -180f);
                    break;
            }
        });
    }

    private void setAnimation(float from, float to) {
        // Each call creates a new one-second animator and overwrites the field.
        animator = ObjectAnimator.ofFloat(ivRotateAllowRight, "rotationY", from, to);
        animator.setDuration(1000);
        animator.start();
    }

    @Override
    protected void clickTvRight() {
        // Export opens DeriveActivity with the fixed arguments 1, "7" and an empty string.
        DeriveActivity.startAction(getContext(), 1, "7", "");
    }

    @Override
    protected void onDestroy() {
        // A running rotation is cancelled before the activity is torn down.
        if (animator != null && animator.isRunning()) {
            animator.cancel();
            animator = null;
        }
        super.onDestroy();
    }
}
