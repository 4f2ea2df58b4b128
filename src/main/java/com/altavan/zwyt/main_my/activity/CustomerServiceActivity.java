package com.altavan.zwyt.main_my.activity;

import android.os.Bundle;

import com.altavan.R;
import com.altavan.base.CommonBaseActivity;

/**
 * 联系客服: how to reach the service staff.
 */
public class CustomerServiceActivity extends CommonBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_service);
    }
}
