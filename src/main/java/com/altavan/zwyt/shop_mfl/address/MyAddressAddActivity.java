/*
 * Collects a delivery address from six text fields and a default checkbox and hands it to the
 * presenter. On save, the handler checks the fields, builds a PostAddressBean and calls two hooks,
 * addressId and save. This class answers those hooks for a new address, and a subclass overrides
 * them for an edit. Both hooks run at click time, so a subclass can set up its own state after
 * onViewBound has run.
 */
package com.altavan.zwyt.shop_mfl.address;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.altavan.base.MVPViewBindingBaseActivity;
import com.altavan.databinding.ActivityMyAddressAddBinding;
import com.altavan.zwyt.shop_mfl.address.bean.PostAddressBean;
import com.altavan.zwyt.shop_mfl.address.request.AddressAddPresenter;
import com.altavan.zwyt.shop_mfl.address.request.MyAddressAddContract;

/**
 * New delivery address: name, phone, province, city, district and street, all required. The
 * screen closes once the server has saved it.
 */
public class MyAddressAddActivity extends MVPViewBindingBaseActivity<ActivityMyAddressAddBinding, AddressAddPresenter> implements MyAddressAddContract.View {

    @Override
    protected AddressAddPresenter createPresenter() {
        return new AddressAddPresenter(this, this, this);
    }

    @Override
    protected ActivityMyAddressAddBinding bindView() {
        return ActivityMyAddressAddBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onViewBound() {
        // Making an address the default needs its id, which a new address does not have yet.
        mBinding.cbDefault.setVisibility(View.GONE);
        mBinding.btnSave.setOnClickListener(v -> {
            // Fields are checked in this order and the first empty one stops the save. For
            // example, with the name filled and the phone empty, the toast names the phone field's
            // hint. Trimming means a field holding only spaces counts as empty.
            EditText[] fields = {mBinding.etName, mBinding.etPhone, mBinding.etProvince, mBinding.etCity, mBinding.etRegion, mBinding.etDetail};
            for (EditText field : fields) {
                if (TextUtils.isEmpty(text(field))) {
                    toast("请填写" + field.getHint());
                    return;
                }
            }
            save(new PostAddressBean(addressId(), text(mBinding.etName), text(mBinding.etPhone), text(mBinding.etProvince),
                    text(mBinding.etCity), text(mBinding.etRegion), text(mBinding.etDetail), mBinding.cbDefault.isChecked() ? 1 : 0));
        });
    }

    private static String text(EditText field) {
        return field.getText().toString().trim();
    }

    protected int addressId() {
        return 0;
    }

    protected void save(PostAddressBean address) {
        mPresenter.createUserAddress(address);
    }

    /**
     * Returns the string extra "addressId", or null when the intent has none.
     */
    @Override
    public String getId() {
        return getIntent().getStringExtra("addressId");
    }
}
