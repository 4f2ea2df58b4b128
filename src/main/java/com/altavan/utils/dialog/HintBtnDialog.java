/*
 * Keeps UpdateBtnDialog's view but sends button taps to its own listener type, which showDialog
 * stores before showing. The callback therefore receives a HintBtnDialog without casting.
 */
package com.altavan.utils.dialog;

import android.content.Context;

/**
 * A confirmation: UpdateBtnDialog's title, message and two buttons, answered to its own listener.
 */
public class HintBtnDialog extends UpdateBtnDialog {
    private OnButtonClicked onButtonClicked;

    /**
     * Also an UpdateBtnDialog.OnButtonClicked, so that a lambda given to showDialog picks this
     * class's overload rather than the inherited one.
     */
    public interface OnButtonClicked extends UpdateBtnDialog.OnButtonClicked {
        void onClicked(boolean isRight, HintBtnDialog dialog);

        @Override
        default void onClicked(boolean right, UpdateBtnDialog dialog) {
            // The cast holds because this class's onButton always passes this.
            onClicked(right, (HintBtnDialog) dialog);
        }
    }

    protected HintBtnDialog(Context context, String title, String msg, String left, String right) {
        super(context, title, msg, left, right);
    }

    @Override
    protected void onButton(boolean right) {
        // Overrides the parent's handler, which reads the parent's own listener field; that field
        // stays unset when the dialog is built here.
        onButtonClicked.onClicked(right, this);
    }

    public static HintBtnDialog showDialog(Context context, String title, String msg, String left, String right, OnButtonClicked onButtonClicked) {
        HintBtnDialog dialog = new HintBtnDialog(context, title, msg, left, right);
        dialog.onButtonClicked = onButtonClicked;
        dialog.show();
        return dialog;
    }
}
