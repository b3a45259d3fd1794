/*
 * A calculator-style receipt screen: keypad buttons edit an expression in a text field that
 * rejects the system keyboard, and every edit colours its tokens and starts a background
 * evaluation through ExpressionHandler. A single calcThread field, read and written only on the UI
 * thread, makes sure that at most one evaluation runs. The result is shown in tv_reception_finally
 * and kept in rootValue for copying. The confirm button takes that displayed result, checks that
 * it is a plain non-zero number, passes it and the remark to SquareAccActivity, and then clears
 * the form.
 */
package com.daltetix.chadaoforandroid.ui.bill.self;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseCreatorDialogActivity;
import com.daltetix.chadaoforandroid.ui.bill.good.RecRecordActivity;
import com.daltetix.chadaoforandroid.ui.bill.good.SquareAccActivity;
import com.daltetix.chadaoforandroid.ui.bill.self.calcutil.Constants;
import com.daltetix.chadaoforandroid.ui.bill.self.calcutil.ExpressionHandler;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;

import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 收款页面
 */
public class GatherIndexActivity extends BaseCreatorDialogActivity {
    /**
     * Single-character constants, matched anywhere in the text with no word boundaries.
     */
    private static final Pattern CONSTANS_KEYWORDS1 = Pattern.compile("[∞i°%πeFhћγφcNRkGΦ]");
    /**
     * Function names are matched only as whole words, so "max" is coloured but the same letters
     * inside "maxx" are not.
     */
    private static final Pattern FUNCTIONS_KEYWORDS = Pattern.compile("\\b(sqrt|cbrt|root|rand|randInt|lg|ln|log|abs|min|max|fact|sin|cos|tan|asin|acos|atan|re|im|arg|norm|reg|conj|diff|sum|lim|eval|fzero|integ|exp|gcd|lcm|perm|comb|round|floor|ceil|sign|gamma|remn|prime|isPrime|prec|base|Γ)\\b");
    private static final Pattern CONSTANS_KEYWORDS2 = Pattern.compile("\\b(ans|reg|true|false|me|mn|mp)\\b");

    @BindView(R.id.tv_reception_number)
    EditText tv_reception_number;
    @BindView(R.id.tv_reception_finally)
    TextView tv_reception_finally;
    @BindView(R.id.tv_reception_clear)
    TextView tv_reception_clear;
    @BindView(R.id.tv_reception_chu)
    TextView tv_reception_chu;
    @BindView(R.id.tv_reception_cheng)
    TextView tv_reception_cheng;
    @BindView(R.id.tv_reception_del)
    TextView tv_reception_del;
    @BindView(R.id.tv_reception_7)
    TextView tv_reception_7;
    @BindView(R.id.tv_reception_8)
    TextView tv_reception_8;
    @BindView(R.id.tv_reception_9)
    TextView tv_reception_9;
    @BindView(R.id.et_shoukuan_remark)
    EditText et_shoukuan_remark;
    @BindView(R.id.tv_reception_des)
    TextView tv_reception_des;
    @BindView(R.id.tv_reception_4)
    TextView tv_reception_4;
    @BindView(R.id.tv_reception_5)
    TextView tv_reception_5;
    @BindView(R.id.tv_reception_6)
    TextView tv_reception_6;
    @BindView(R.id.tv_reception_add)
    TextView tv_reception_add;
    @BindView(R.id.tv_reception_1)
    TextView tv_reception_1;
    @BindView(R.id.tv_reception_2)
    TextView tv_reception_2;
    @BindView(R.id.tv_reception_3)
    TextView tv_reception_3;
    @BindView(R.id.tv_reception_0)
    TextView tv_reception_0;
    @BindView(R.id.tv_reception_dian)
    TextView tv_reception_dian;
    @BindView(R.id.tv_reception_fin_money)
    TextView tv_reception_fin_money;

    /**
     * The running Calc or FastCalc, or null when none is running; a non-null value both blocks new
     * evaluations and makes the confirm button refuse.
     */
    private Thread calcThread;
    /**
     * Set to false while afterTextChanged writes the styled text back, so that the re-entrant
     * callback returns at once instead of recursing.
     */
    private boolean modified = true;
    /**
     * Cursor position saved before the text is re-set, because setText moves the cursor.
     */
    private int selection = 0;
    /**
     * The last raw result string, copied to the clipboard when the result view is tapped; null
     * after the expression is emptied.
     */
    private String rootValue; // 最终结果

    @Override
    protected void initView() {
        tv_reception_number.setText("");
        // With TYPE_NULL the field takes no soft-keyboard input, so text arrives only from the
        // keypad buttons through modifyInText and the delete branch.
        tv_reception_number.setInputType(InputType.TYPE_NULL);
    }

    @Override
    protected void initData() {
        initEditText();
        initTextView();
    }

    private void initEditText() {
        tv_reception_number.requestFocus();
        tv_reception_number.requestFocusFromTouch();
        tv_reception_number.addTextChangedListener(new TextWatcher() {
            //当文本改变时调用，文本为空时清空结果，否则在没有计算进行时开始快速计算
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Emptying the field, including through clear and clearAllNumber, clears the shown
                // result and rootValue here.
                if (TextUtils.isEmpty(s)) {
                    tv_reception_finally.setTextColor(Color.WHITE);
                    tv_reception_finally.setText(null);
                    rootValue = null;
                } else {
                    // Only one calculation thread runs at a time; edits made while it runs start
                    // no new one, and are calculated when the running one finishes.
                    if (calcThread == null) {
                        calcThread = new FastCalc(s.toString());
                        calcThread.start();
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            //文本改变之后调用,让特殊字符变色
            @Override
            public void afterTextChanged(Editable s) {
                if (!modified) {
                    return;
                }
                selection = tv_reception_number.getSelectionStart();
                // All spans are removed first so colours from a previous pass do not linger on
                // characters that no longer match.
                s.clearSpans(); // 去除所有已设置样式
                // 变量
                Matcher matcher = Pattern.compile("x").matcher(s);
                while (matcher.find()) {
                    s.setSpan(new ForegroundColorSpan(0xFFF48FB1), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // 常量
                Matcher matcher1 = CONSTANS_KEYWORDS1.matcher(s);
                while (matcher1.find()) {
                    s.setSpan(new ForegroundColorSpan(0xFFFFF59D), matcher1.start(), matcher1.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                Matcher matcher2 = CONSTANS_KEYWORDS2.matcher(s);
                while (matcher2.find()) {
                    s.setSpan(new ForegroundColorSpan(0xFFFFF59D), matcher2.start(), matcher2.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                // 函数
                Matcher matcher5 = FUNCTIONS_KEYWORDS.matcher(s);
                while (matcher5.find()) {
                    s.setSpan(new ForegroundColorSpan(0xFFA5D6A7), matcher5.start(), matcher5.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                // 算符
                Matcher matcher6 = Pattern.compile("[()\\-*+.,/!^=√•]").matcher(s);
                while (matcher6.find()) {
                    s.setSpan(new ForegroundColorSpan(0xFF81D4FA), matcher6.start(), matcher6.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // 重新设置文本时不再进入此处的变色处理
                modified = false;
                // Writing the text back also fires onTextChanged again with the same content.
                tv_reception_number.setText(s);
                modified = true;
                // If the cursor sits just after "()", it is moved between the brackets: in "sin()"
                // position 5 becomes 4.
                if (selection >= 2) {
                    if (s.toString().substring(selection - 2, selection).equals("()")) {
                        selection--;
                    }
                }
                tv_reception_number.setSelection(selection);
            }
        });
    }


    private void initTextView() {
        // Taps copy rootValue, the full result, rather than the displayed text, which may be the
        // "too large" message.
        tv_reception_finally.setOnClickListener(v -> {
            ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText(null, rootValue);
            cm.setPrimaryClip(clipData);

            if (cm.hasPrimaryClip()) {
                Objects.requireNonNull(cm.getPrimaryClip()).getItemAt(0).getText();
            }
        });
    }

    @Override
    protected void innerClickListener() {
        tv_reception_clear.setOnClickListener(this);
        tv_reception_del.setOnClickListener(this);

        tv_reception_0.setOnClickListener(this);
        tv_reception_1.setOnClickListener(this);
        tv_reception_2.setOnClickListener(this);
        tv_reception_3.setOnClickListener(this);
        tv_reception_4.setOnClickListener(this);
        tv_reception_5.setOnClickListener(this);
        tv_reception_6.setOnClickListener(this);
        tv_reception_7.setOnClickListener(this);
        tv_reception_8.setOnClickListener(this);
        tv_reception_9.setOnClickListener(this);

        tv_reception_add.setOnClickListener(this);
        tv_reception_des.setOnClickListener(this);
        tv_reception_cheng.setOnClickListener(this);
        tv_reception_chu.setOnClickListener(this);

        tv_reception_dian.setOnClickListener(this);

        tv_reception_fin_money.setOnClickListener(this);
    }

    @Override
    protected void initClick(View view) {
        // Clicks on the title-bar views are ignored here.
        if (view.getId() != R.id.tvActRightTitle && view.getId() != R.id.back) {
            switch (view.getId()) {
                case R.id.tv_reception_clear:
                    //清空
                    ExpressionHandler.stop();
                    tv_reception_number.setText(null);
                    break;
                case R.id.tv_reception_del:
                    Editable editable = tv_reception_number.getText();
                    int start = tv_reception_number.getSelectionStart();
                    int end = tv_reception_number.getSelectionEnd();
                    // With no selection, one character before the cursor is removed: cursor 3 in
                    // "123" gives "12", and nothing happens at position 0. With a selection, only
                    // the selected range is removed.
                    if (start == end) {
                        if (start != 0) {
                            //删除光标的前一个位置
                            editable.delete(start - 1, start);
                        }
                    } else {
                        //删除指定范围内的文本
                        editable.delete(start, end);
                    }
                    break;
                case R.id.tv_reception_add:
                case R.id.tv_reception_des:
                case R.id.tv_reception_cheng:
                case R.id.tv_reception_chu:
                    // The button's label text is passed on, and setOpera maps it to the operator
                    // symbol.
                    setOpera(((TextView) view).getText().toString());
                    break;
                case R.id.tv_reception_dian:
                    //点
                    setData(".");
                    break;
                case R.id.tv_reception_fin_money:
                    // The amount sent on is the displayed result, not the raw expression; a result
                    // still being calculated, an empty or non-numeric result, or exactly "0" is
                    // refused with a toast.
                    String number = tv_reception_finally.getText().toString().trim();
                    String remark = Utils.getData(et_shoukuan_remark);
                    // The regex accepts "12.5" or "-3" but refuses forms such as "1e5" or ".5".
                    if (calcThread == null && !StringUtils.isEmpty(number) && !TextUtils.equals("0", number)
                            && number.matches("-?\\d+(\\.\\d+)?")) {
                        SquareAccActivity.startAction(getContext(), 1, remark, number);
                        clearAllNumber();
                    } else {
                        XToastUtils.error(R.string.str_please_input_number);
                    }
                    break;
                default:
                    // 数字
                    setData(((TextView) view).getText().toString());
                    break;
            }
        }
    }

    /**
     * Stops any evaluation in progress and empties both fields; the empty expression then clears
     * the result through onTextChanged.
     */
    private void clearAllNumber() {
        ExpressionHandler.stop();
        tv_reception_number.setText("");
        et_shoukuan_remark.setText("");
    }

    // 运算符
    private void setOpera(String data) {
        // Converts the button labels "÷" and "x" to "/" and "•", which the highlighting treats as
        // operators, while "x" in the expression is coloured as a variable.
        if (TextUtils.equals("÷", data))
            data = "/";
        else if (TextUtils.equals("x", data)) {
            data = "•";
        }
        modifyInText(data);
    }

    // 各类数
    private void setData(String data) {
        // "=" starts a full Calc evaluation unless one is already running; any other string is
        // inserted as text.
        if (data.equals("=")) {
            if (calcThread != null) {
                return;
            }
            tv_reception_finally.setTextColor(Color.WHITE);
            calcThread = new Calc(tv_reception_number.getText().toString());
            calcThread.start();
            return;
        }
        modifyInText(data);
    }

    /**
     * Inserts at the cursor, or replaces the selected range so that the new text overwrites it.
     */
    private void modifyInText(String s) {
        int start = tv_reception_number.getSelectionStart();
        int end = tv_reception_number.getSelectionEnd();
        if (start == end) {
            tv_reception_number.getText().insert(start, s);
        } else {
            tv_reception_number.getText().replace(start, end, s);
        }
    }

    @Override
    protected void clickTvRight() {
        RecRecordActivity.startAction(getContext());
    }

    @Override
    protected int getActTitle() {
        return R.string.str_gather_title;
    }

    @Override
    protected int getRightTitle() {
        return R.string.str_gather_right_text;
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_gather_index;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    public static void startAction(Context context) {
        ActivityCompat.startActivity(context, new Intent(context, GatherIndexActivity.class), null);
    }


    /**
     * Full evaluation for "="; the result is applied on the UI thread, which also clears
     * calcThread and so allows the next evaluation.
     */
    class Calc extends Thread implements Runnable {
        private String exp;

        public Calc(String exp) {
            this.exp = exp;
        }

        public void run() {
            String[] result = ExpressionHandler.calculation(exp);
            runOnUiThread(() -> {
                // A second element of "true" shows the result as it is; otherwise it is also
                // stored through Constants.setAns, and results over 1000 bytes are replaced by a
                // message.
                if (result[1].equals("true")) {
                    tv_reception_finally.setTextColor(Color.WHITE);
                    tv_reception_finally.setText(result[0]);
                } else {
                    Constants.setAns(result[0]);
                    if (result[0].getBytes().length > 1000) {
                        tv_reception_finally.setText("数值太大，请长按此处显示结果");
                    } else {
                        tv_reception_finally.setText(result[0]);
                    }
                }
                rootValue = result[0];
                calcThread = null;
            });
        }
    }

    /**
     * Live evaluation started from onTextChanged; if the text changed while it ran, its result is
     * dropped and a new FastCalc is started on the current text.
     */
    class FastCalc extends Thread implements Runnable {
        private String exp;

        public FastCalc(String exp) {
            this.exp = exp;
        }

        public void run() {
            String[] result = ExpressionHandler.calculation(exp);
            runOnUiThread(() -> {
                String current = tv_reception_number.getText().toString();
                if (!current.equals(exp)) {
                    calcThread = null;
                    // Starting over on the current text is how the edits skipped by onTextChanged
                    // get evaluated; an empty text stops the chain.
                    if (!TextUtils.isEmpty(current)) {
                        calcThread = new FastCalc(current);
                        calcThread.start();
                    }
                    return;
                }
                tv_reception_finally.setTextColor(Color.WHITE);
                // Results over 1000 bytes are not shown and are replaced by a message, but
                // rootValue still holds the full value.
                if (result[0].getBytes().length > 1000) {
                    tv_reception_finally.setText("数值太大，请长按此处显示结果");
                } else {
                    tv_reception_finally.setText(result[0]);
                }
                rootValue = result[0];
                calcThread = null;
            });
        }
    }
}
