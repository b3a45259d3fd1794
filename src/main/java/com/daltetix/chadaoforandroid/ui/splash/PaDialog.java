/*
 * Builds a non-cancelable consent dialog whose detail text carries two tappable links, each
 * opening a web page, plus cancel and confirm buttons. The constructor inflates and wires
 * everything once; show and dismiss only act when the current showing state calls for it. Either
 * button closes the dialog and reports the choice to the listener given to setOnPaResultListener,
 * which has to be set before the user taps.
 */
package com.daltetix.chadaoforandroid.ui.splash;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.ui.webview.OnlyWebActivity;
import com.daltetix.chadaoforandroid.utils.Utils;

public class PaDialog implements View.OnClickListener {

  private Context context;
  private AlertDialog alertDialog;
  private OnPaResultListener listener;

  protected PaDialog(Context context) {
    this(context, R.style.dialog_minor);
  }

  protected PaDialog(Context context, int themeId) {
    this.context = context;
    initView(themeId);
  }

  private void initView(int themeId) {

    // Inflated with a null parent because the AlertDialog supplies its own container through
    // setView.
    View layout = LayoutInflater.from(context).inflate(R.layout.dialog_layout_pa, null);

    AppCompatTextView tvDetail = layout.findViewById(R.id.tv_pa_detail);
    AppCompatTextView tvCancel = layout.findViewById(R.id.tv_pa_cancel);
    AppCompatTextView tvConfirm = layout.findViewById(R.id.tv_pa_confirm);

    SpannableString spannableString = new SpannableString("您可以阅读完整版《用户协议》和《隐私协议》");

    // Offsets count chars of the 21-char text: 15 to 21 covers the second bracketed title,
    // brackets included, up to the end of the string, and opens the "privacy" page.
    spannableString.setSpan(new ClickableSpan() {
      @Override
      public void onClick(@NonNull View widget) {
        OnlyWebActivity.launch(context, "privacy");
      }

      @Override
      public void updateDrawState(@NonNull TextPaint ds) {
        ds.setColor(Utils.getColor(R.color.title_common_color));
      }
    }, 15, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

    // 8 to 14 covers the first bracketed title with its brackets and opens the "agreement" page;
    // the exclusive flags keep both spans from growing when text is inserted at their edges.
    spannableString.setSpan(new ClickableSpan() {
      @Override
      public void onClick(@NonNull View widget) {
        OnlyWebActivity.launch(context, "agreement");
      }

      @Override
      public void updateDrawState(@NonNull TextPaint ds) {
        ds.setColor(Utils.getColor(R.color.title_common_color));
      }
    }, 8, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

    // LinkMovementMethod is what lets the spans receive taps; the transparent highlight hides the
    // tint a tapped link would otherwise show.
    tvDetail.setHighlightColor(Color.TRANSPARENT);
    tvDetail.setText(spannableString);
    tvDetail.setMovementMethod(LinkMovementMethod.getInstance());

    tvCancel.setOnClickListener(this);
    tvConfirm.setOnClickListener(this);

    // setCancelable(false) blocks back and outside touches, so the two buttons are the only way to
    // close it.
    alertDialog = new AlertDialog.Builder(context, themeId)
        .setView(layout)
        .setCancelable(false)
        .create();

  }

  public void show() {
    if (alertDialog != null && !alertDialog.isShowing()) alertDialog.show();
  }

  @Override
  public void onClick(View v) {
    // With no listener a tap does nothing, not even dismiss, so the dialog stays open. Dismissal
    // comes before the callback so the callback can finish the host.
    if (listener == null) return;
    dismiss();
    switch (v.getId()) {
      case R.id.tv_pa_cancel:
        listener.onCancel();
        break;
      case R.id.tv_pa_confirm:
        listener.onAgree();
        break;
    }
  }

  public void setOnPaResultListener(OnPaResultListener listener) {
    this.listener = listener;
  }

  public void dismiss() {
    if (alertDialog != null && alertDialog.isShowing()) alertDialog.dismiss();
  }

  public interface OnPaResultListener {
    void onCancel();

    void onAgree();
  }
}
