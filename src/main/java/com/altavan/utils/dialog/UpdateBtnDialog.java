/*
 * Builds a prompt from the dialog_btn layout and sends both button taps through onButton, which
 * subclasses override to reach their own listeners. showDialog stores the listener before showing,
 * so a tap can't come before the listener is set.
 */
package com.altavan.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.altavan.R;

/**
 * A prompt with a title, a message and up to two buttons. Without a left label only the right
 * button shows and the dialog can't be cancelled.
 */
public class UpdateBtnDialog extends Dialog {
    private OnButtonClicked onButtonClicked;

    public interface OnButtonClicked {
        void onClicked(boolean right, UpdateBtnDialog dialog);
    }

    protected UpdateBtnDialog(Context context, String title, String msg, String left, String right) {
        super(context);
        setContentView(R.layout.dialog_btn);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        ((TextView) findViewById(R.id.tv_msg)).setText(msg);
        TextView tvLeft = findViewById(R.id.tv_left);
        TextView tvRight = findViewById(R.id.tv_right);
        tvLeft.setText(left);
        tvRight.setText(right);
        // An empty or null left label hides that button and turns off cancelling by back press or
        // an outside tap, so the user must press the right button.
        tvLeft.setVisibility(TextUtils.isEmpty(left) ? View.GONE : View.VISIBLE);
        setCancelable(!TextUtils.isEmpty(left));
        // The left button reports false and the right reports true; neither tap dismisses the
        // dialog, which is left to the listener.
        tvLeft.setOnClickListener(v -> onButton(false));
        tvRight.setOnClickListener(v -> onButton(true));
    }

    protected void onButton(boolean right) {
        onButtonClicked.onClicked(right, this);
    }

    public static UpdateBtnDialog showDialog(Context context, String title, String msg, String left, String right, OnButtonClicked onButtonClicked) {
        UpdateBtnDialog dialog = new UpdateBtnDialog(context, title, msg, left, right);
        dialog.onButtonClicked = onButtonClicked;
        dialog.show();
        return dialog;
    }
}
