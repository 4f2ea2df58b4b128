/*
 * Two-button dialog that reports the choice to one callback. The constructor is private, so every
 * instance comes from showDialog, which sets the callback before show(); that is why onButton
 * always has a target.
 */
package com.altavan.zwyt.dialog;

import android.content.Context;

import com.altavan.utils.dialog.UpdateBtnDialog;

/**
 * The service agreement and privacy policy: refuse on the left, agree on the right; it can't be
 * cancelled otherwise.
 */
public class AgreementDialog extends UpdateBtnDialog {
    private OnButtonClicked onButtonClicked;

    public interface OnButtonClicked {
        void onClicked(boolean agree, AgreementDialog dialog);
    }

    private AgreementDialog(Context context, String title, String content, String left, String right) {
        super(context, title, content, left, right);
        // Back presses don't dismiss it, so the user has to pick a button.
        setCancelable(false);
    }

    @Override
    protected void onButton(boolean right) {
        // The right button counts as agree and the left as refuse. The dialog is passed along so
        // the callback decides whether to close it.
        onButtonClicked.onClicked(right, this);
    }

    public static AgreementDialog showDialog(Context context, String title, String content, String left, String right, OnButtonClicked onButtonClicked) {
        AgreementDialog dialog = new AgreementDialog(context, title, content, left, right);
        dialog.onButtonClicked = onButtonClicked;
        dialog.show();
        return dialog;
    }
}
