/*
 * Bottom-sheet dialog for picking one staff member from a wheel of names. The constructor copies
 * the given staff into mDatas; onCreate binds the views with ButterKnife, fills the wheel with
 * each member's realname in the same order, and wires the two buttons. The wheel index kept in pos
 * maps back into mDatas on confirm, and the chosen StaffListBean goes to the listener.
 */
package com.daltetix.chadaoforandroid.popup;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.bean.StaffListBean;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 选择员工
 * <p>
 */
public class MemberStaffPopup extends Dialog {

    @BindView(R.id.wheelView)
    WheelView wheelView;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.confirm)
    TextView confirm;
    @BindView(R.id.loading_progress)
    ProgressBar progressBar;
    private List<StaffListBean> mDatas = new ArrayList<>();
    /**
     * -1 means the wheel has not reported a selection yet.
     */
    private int pos = -1;
    private Unbinder unbinder;

    public boolean hasMore;

    protected boolean mIsRefresh = true;

    private Context mContext;

    public MemberStaffPopup(Context context, List<StaffListBean> staffList) {
        super(context, R.style.dialog_store);
        mContext = context;
        mDatas.clear();
        // Copies the entries into the dialog's own list, so later adds or removes on staffList do
        // not change the wheel.
        mDatas.addAll(staffList);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popup_layout_sel);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout.
        unbinder = ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        initData();
        initListener();
    }

    private void initListener() {
        cancel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // DebouncingOnClickListener already drops rapid repeat taps; on top of that,
                // clicks are ignored while the loading progress bar is visible.
                if (isLoading()) return;
                dismiss();
            }
        });

        confirm.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (isLoading()) return;
                dismiss();
                if (mListener != null && !mDatas.isEmpty()) {
                    // If the wheel was never moved, pos is still -1, so the first staff member is
                    // taken. An empty staff list calls no listener.
                    if (pos == -1) pos = 0;
                    mListener.getMemStaff(mDatas.get(pos));
                }
            }
        });
    }

    private void initData() {
        title.setText("选择员工");
        wheelView.setCyclic(false);
        List<String> list = new ArrayList<>();
        for (int i = 0; i < mDatas.size(); i++) {
            list.add(mDatas.get(i).realname);
        }
        // Wheel item i is mDatas item i, so duplicate names stay separate because the selection is
        // tracked by index.
        wheelView.setAdapter(new ArrayWheelAdapter<>(list));
        wheelView.setTextSize(16);
        wheelView.setLineSpacingMultiplier(2.0f);
        wheelView.setOnItemSelectedListener(pos -> this.pos = pos);
    }

    @Override
    public void show() {
        try {
            super.show();
            Window window = getWindow();
            // These settings are applied after super.show(), once the dialog window exists: full
            // width and anchored at the bottom. Any exception here is swallowed, so show never
            // throws.
            window.setWindowAnimations(R.style.ActionSheetDialogAnimation);
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } catch (Exception e) {
        }
    }

    private boolean isLoading() {
        return progressBar.getVisibility() == View.VISIBLE;
    }

    public void onDestroy() {
        // Clears the bound view fields; the null check covers a dialog whose onCreate never ran.
        if (unbinder != null) unbinder.unbind();
    }

    private OnMemStaffListener mListener;

    public void setListener(OnMemStaffListener listener) {
        mListener = listener;
    }

    public interface OnMemStaffListener {
        void getMemStaff(StaffListBean staff);
    }
}
