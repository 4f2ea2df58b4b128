/*
 * Shows the dialog_hong_bao layout with the given title and amount. Only tv_ok is wired, and it
 * always reports true.
 */
package com.altavan.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.altavan.R;

/**
 * A red packet: its title and amount, and a button to take it.
 */
public class HongBaoBtnDialog extends Dialog {
    public interface OnButtonClicked {
        void onClicked(boolean isButtonOk, HongBaoBtnDialog dialog);
    }

    private HongBaoBtnDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_hong_bao);
    }

    public static HongBaoBtnDialog showDialog(Context context, String money, String title, OnButtonClicked onButtonClicked) {
        HongBaoBtnDialog dialog = new HongBaoBtnDialog(context);
        ((TextView) dialog.findViewById(R.id.tv_title)).setText(title);
        ((TextView) dialog.findViewById(R.id.tv_money)).setText(money);
        // A tap does not dismiss the dialog; the listener receives the dialog so it can dismiss it
        // itself.
        dialog.findViewById(R.id.tv_ok).setOnClickListener(v -> onButtonClicked.onClicked(true, dialog));
        dialog.show();
        return dialog;
    }
}
