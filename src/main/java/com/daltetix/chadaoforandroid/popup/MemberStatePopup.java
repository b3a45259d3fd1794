/*
 * Bottom-sheet dialog that shows a list of strings on a wheel and reports the chosen index to an
 * OnSelPosListener. The constructor copies the strings, and onCreate binds the views, fills the
 * wheel and wires cancel and confirm. setCurItem can preselect a string before or after the dialog
 * is created, and pos carries that choice across.
 */
package com.daltetix.chadaoforandroid.popup;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.daltetix.chadaoforandroid.R;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

public class MemberStatePopup extends Dialog {

    @BindView(R.id.wheelView)
    WheelView wheelView;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.confirm)
    TextView confirm;

    private List<String> mDatas = new ArrayList<>();
    /**
     * Wheel index of the current choice; -1 until setCurItem or the wheel sets it.
     */
    private int pos = -1;
    private Unbinder unbinder;

    private Context mContext;

    public MemberStatePopup(Context context, List<String> data) {
        super(context, R.style.dialog_store);
        mContext = context;
        mDatas.clear();
        mDatas.addAll(data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popup_layout_sel);
        // Touching outside does not close the dialog; only cancel, confirm or the back key dismiss
        // it.
        setCanceledOnTouchOutside(false);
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
                dismiss();
            }
        });

        confirm.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                dismiss();
                if (mListener != null) {
                    // With no wheel movement and no preset, index 0 is reported; the listener runs
                    // after the dialog is dismissed.
                    if (pos == -1) pos = 0;
                    mListener.getPos(pos);
                }
            }
        });
    }

    private void initData() {
        title.setText("选择途径");
        wheelView.setCyclic(false);
        wheelView.setAdapter(new ArrayWheelAdapter<>(mDatas));
        if (pos != -1) wheelView.setCurrentItem(pos);
        wheelView.setTextSize(16);
        wheelView.setLineSpacingMultiplier(2.0f);
        // The lambda parameter shadows the field, which is why this.pos is written out.
        wheelView.setOnItemSelectedListener(pos -> this.pos = pos);
    }

    /**
     * Before onCreate, wheelView is null before binding and the exception is swallowed; the stored
     * index is applied once the wheel is set up. An unknown item falls back to index 0.
     */
    public void setCurItem(String curItem) {
        try {
            // The match uses equals and returns the first hit, so with duplicate strings the
            // earliest one wins; for example, in [a, b, a], "a" selects 0.
            pos = mDatas.indexOf(curItem);
            if (pos == -1) pos = 0;
            wheelView.setCurrentItem(pos);
        } catch (Exception e) {
        }
    }

    @Override
    public void show() {
        try {
            super.show();
            Window window = getWindow();
            // Applied after super.show() so the window exists: the dialog fills the width and sits
            // at the bottom. Any exception here is swallowed.
            window.setWindowAnimations(R.style.ActionSheetDialogAnimation);
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } catch (Exception e) {
        }
    }

    public void onDestroy() {
        if (unbinder != null) unbinder.unbind();
    }

    private OnSelPosListener mListener;

    public void setListener(OnSelPosListener listener) {
        mListener = listener;
    }

    public interface OnSelPosListener {
        void getPos(int pos);
    }
}
