/*
 * Base activity for the IBaseView screens: one ProgressDialog per activity is made lazily and
 * reused by every showLoading, and onDestroy dismisses it before the activity goes. It also starts
 * other activities by class, from an intent that getStartIntent lets subclasses prefill.
 */
package com.altavan.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;

/**
 * Activity base: the loading dialog, toasts and starting other screens.
 */
public class CommonBaseActivity extends AppCompatActivity implements IBaseView {
    private ProgressDialog loadingDialog;

    public void showSystemDialog(Context context, String msg) {
        // No dialog is shown once the activity is finishing, so a closing screen never opens one.
        if (isFinishing()) return;
        if (loadingDialog == null) {
            // The first context passed is kept for the dialog's whole life; later calls only
            // change the message.
            loadingDialog = new ProgressDialog(context);
            loadingDialog.setCancelable(true);
        }
        loadingDialog.setMessage(msg);
        loadingDialog.show();
    }

    @Override
    public void showLoading(String msg) {
        showSystemDialog(this, msg);
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public LifecycleOwner getLifecycleBinder() {
        return this;
    }

    /**
     * The root view of the activity's layout.
     */
    public View getContentView(Activity activity) {
        // Returns the first child of the content frame, which is the view given to setContentView.
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    public Intent getStartIntent() {
        return new Intent();
    }

    public void startActivity(Intent intent, Class<?> cls) {
        startActivity(intent.setClass(this, cls));
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        super.onDestroy();
    }
}
