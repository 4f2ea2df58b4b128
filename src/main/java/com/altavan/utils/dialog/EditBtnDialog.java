/*
 * Reuses UpdateBtnDialog's layout and button wiring but puts an EditText in the place of the
 * hidden message view. Taps reach onButton, which forwards them to the listener that showDialog
 * stored, so callers read getInputText inside that callback.
 */
package com.altavan.utils.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.altavan.R;

/**
 * UpdateBtnDialog with an input in place of the message: the title asks, the hint shows in the
 * empty input, and getInputText gives what was typed.
 */
public class EditBtnDialog extends UpdateBtnDialog {
    private OnButtonClicked onButtonClicked;
    private final EditText input;

    /**
     * Also an UpdateBtnDialog.OnButtonClicked, so that a lambda given to showDialog picks this
     * class's overload rather than the inherited one.
     */
    public interface OnButtonClicked extends UpdateBtnDialog.OnButtonClicked {
        void onClicked(boolean isRight, EditBtnDialog dialog);

        @Override
        default void onClicked(boolean right, UpdateBtnDialog dialog) {
            onClicked(right, (EditBtnDialog) dialog);
        }
    }

    protected EditBtnDialog(Context context, String title, String hint, String left, String right) {
        // Passes an empty message because the message view is hidden just after.
        super(context, title, "", left, right);
        TextView msg = findViewById(R.id.tv_msg);
        msg.setVisibility(View.GONE);
        input = new EditText(context);
        // A stable resource id lets the view system save and restore the typed text.
        input.setId(R.id.et_input);
        input.setHint(hint);
        ViewGroup parent = (ViewGroup) msg.getParent();
        // Inserted at the message's index with the message's layout parameters, so the input takes
        // that view's place in the parent.
        parent.addView(input, parent.indexOfChild(msg), msg.getLayoutParams());
    }

    @Override
    protected void onButton(boolean right) {
        onButtonClicked.onClicked(right, this);
    }

    public String getInputText() {
        // Surrounding whitespace is trimmed: "  abc " gives "abc", and blank input gives an empty
        // string.
        return input.getText().toString().trim();
    }

    public static EditBtnDialog showDialog(Context context, String title, String hint, String left, String right, OnButtonClicked onButtonClicked) {
        EditBtnDialog dialog = new EditBtnDialog(context, title, hint, left, right);
        dialog.onButtonClicked = onButtonClicked;
        dialog.show();
        return dialog;
    }
}
