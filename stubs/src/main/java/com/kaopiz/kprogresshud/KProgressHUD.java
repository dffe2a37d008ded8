// Stand-in for KProgressHUD: a small android.app.Dialog with a spinning ProgressBar and a label.
package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A progress overlay: a spinner with an optional label.
 */
public class KProgressHUD {
    private final Dialog dialog;
    private final TextView label;

    /**
     * The kinds of spinner; only the indeterminate one is used.
     */
    public enum Style {
        SPIN_INDETERMINATE
    }

    private KProgressHUD(Context context) {
        // Plain dialog on the default window background; KProgressHUD draws a dark rounded box on
        // a transparent window.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(32, 32, 32, 32);
        box.addView(new ProgressBar(context));
        label = new TextView(context);
        label.setVisibility(View.GONE);
        box.addView(label);
        dialog.setContentView(box);
    }

    public static KProgressHUD create(Context context) {
        return new KProgressHUD(context);
    }

    /**
     * There is one style, the indeterminate spinner, so nothing changes.
     */
    public KProgressHUD setStyle(Style style) {
        return this;
    }

    /**
     * Sets the label under the spinner.
     */
    public KProgressHUD setLabel(String text) {
        // A null label is still made visible, empty, where KProgressHUD hides it.
        label.setText(text);
        label.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * Sets whether back cancels it.
     */
    public KProgressHUD setCancellable(boolean cancellable) {
        dialog.setCancelable(cancellable);
        return this;
    }

    /**
     * Shows it.
     */
    public KProgressHUD show() {
        dialog.show();
        return this;
    }

    /**
     * Dismisses it.
     */
    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }
}
