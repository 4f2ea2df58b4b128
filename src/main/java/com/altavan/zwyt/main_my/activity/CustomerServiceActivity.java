/*
 * Shows a fixed contact layout and loads the service QR picture into it from the settings call,
 * using the stored token.
 */
package com.altavan.zwyt.main_my.activity;

import android.os.Bundle;
import android.widget.ImageView;

import com.altavan.R;
import com.altavan.base.CommonBaseActivity;
import com.altavan.base.ReplyObserver;
import com.altavan.net.RetrofitFactory;
import com.altavan.ui.AccountUtils;
import com.altavan.zwyt.bean.CYLoginBean;
import com.bumptech.glide.Glide;

/**
 * 联系客服: how to reach the service staff, and their QR picture (kefu_qrcode) from the settings.
 */
public class CustomerServiceActivity extends CommonBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_service);
        // Looked up before the request so the success callback can capture it.
        ImageView ivQrcode = findViewById(R.id.iv_qrcode);
        RetrofitFactory.getInstance()
                .systemAPI()
                .getSetting(AccountUtils.getToken())
                .compose(RetrofitFactory.normalTrans(this))
                .subscribe(new ReplyObserver<CYLoginBean>(this) {
                    @Override
                    protected void onSuccess(CYLoginBean data) {
                        // A reply without settings leaves the picture as the layout has it, and no
                        // message is shown.
                        if (data != null && data.getSetting() != null) {
                            // Glide.with(this activity) ties the load to the activity, so the load
                            // stops if the screen closes first.
                            Glide.with(CustomerServiceActivity.this).load(data.getSetting().getKefu_qrcode()).into(ivQrcode);
                        }
                    }
                });
    }
}
