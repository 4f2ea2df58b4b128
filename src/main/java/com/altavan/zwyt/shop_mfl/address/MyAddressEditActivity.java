/*
 * Reuses the add screen. super.onViewBound runs first: it sets up the save button and hides the
 * checkbox. This override then parses the address, fills the fields and shows the checkbox again,
 * so the call order decides the checkbox's final state. The overridden hooks read the parsed
 * address at click time and send the bean to addressEdit instead of createUserAddress.
 */
package com.altavan.zwyt.shop_mfl.address;

import android.view.View;

import com.altavan.zwyt.shop_mfl.address.bean.MyAddressListBean;
import com.altavan.zwyt.shop_mfl.address.bean.PostAddressBean;
import com.google.gson.Gson;

/**
 * Edits the address given as JSON in the "addressBean" extra; it can also become the default.
 */
public class MyAddressEditActivity extends MyAddressAddActivity {
    private MyAddressListBean address;

    @Override
    protected void onViewBound() {
        super.onViewBound();
        address = new Gson().fromJson(getIntent().getStringExtra("addressBean"), MyAddressListBean.class);
        mBinding.etName.setText(address.getName());
        mBinding.etPhone.setText(address.getPhone());
        // A missing region leaves the three region fields empty, and the required-field check then
        // blocks saving until they are typed in.
        if (address.getRegion() != null) {
            mBinding.etProvince.setText(address.getRegion().getProvince());
            mBinding.etCity.setText(address.getRegion().getCity());
            mBinding.etRegion.setText(address.getRegion().getRegion());
        }
        mBinding.etDetail.setText(address.getDetail());
        mBinding.cbDefault.setVisibility(View.VISIBLE);
        mBinding.cbDefault.setChecked(address.getStatus() == 1);
    }

    @Override
    protected int addressId() {
        return address.getAddress_id();
    }

    @Override
    protected void save(PostAddressBean address) {
        mPresenter.addressEdit(address);
    }
}
