/*
 * Drives a checkout screen for one goods item, taking goods id, coupon, quantity and SKU from the
 * launching intent and showing the preview the presenter returns through setData. The user picks
 * express delivery (type 10) or in-store pickup (type 20). Delivery needs an address from an
 * address picker; pickup needs a store from a store picker plus a contact name and phone. The pay
 * button is enabled only when the chosen mode has what it needs. When no coordinates come from the
 * main screen, the device is located through permission checks, one fused-location fix with a
 * 12-second timeout, an IP lookup and finally a fixed city, then the presenter is asked for nearby
 * stores.
 */
package com.altavan.zwyt.shop_mfl;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.altavan.R;
import com.altavan.base.MVPViewBindingBaseActivity;
import com.altavan.databinding.FragmentHhOrderBinding;
import com.altavan.ui.AccountUtils;
import com.altavan.utils.IpLocationHelper;
import com.altavan.zwyt.MainDuanJuActivity;
import com.altavan.zwyt.shop_mfl.address.MenDianActivity;
import com.altavan.zwyt.shop_mfl.address.MyAddressActivity;
import com.altavan.zwyt.shop_mfl.address.bean.MyAddressListBean;
import com.altavan.zwyt.shop_mfl.bean.HHBean;
import com.altavan.zwyt.shop_mfl.bean.HHListDataBean;
import com.altavan.zwyt.shop_mfl.bean.PostOrderBean;
import com.altavan.zwyt.shop_mfl.request.HHOrderContract;
import com.altavan.zwyt.shop_mfl.request.HHOrderPresenter;
import com.bumptech.glide.Glide;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.gson.Gson;

import java.util.List;

public class HHOrderActivity
        extends MVPViewBindingBaseActivity<FragmentHhOrderBinding, HHOrderPresenter>
        implements HHOrderContract.View {

    private static final String TAG = "门店json LOCATION";

    /**
     * Static, so these coordinates are shared by every instance and readable from other classes; a
     * latitude of exactly 0 is treated as "no location yet".
     */
    public static double latitude;
    public static double longitude;

    /**
     * First item of the preview's goods list; stays null until setData receives a non-empty list,
     * and pay clicks do nothing while it is null.
     */
    private HHListDataBean vo;
    private final Gson gson = new Gson();
    /**
     * Delivery address parsed from the address picker's JSON (request 1000); null until one is
     * picked.
     */
    private MyAddressListBean addressListBean;
    /**
     * Pickup store parsed from the store picker's JSON (request 1002); null until one is picked.
     */
    private MyAddressListBean ztMdBean;

    private int cType = 10; // 10快送 20自提

    /**
     * Tap guard for the pay button, cleared by a delayed runnable one second after each accepted
     * tap.
     */
    private boolean isButtonClicked = false;

    private FusedLocationProviderClient fusedLocationClient;
    /**
     * True from the start of a GPS request until updateLocation or useDefaultCityLocation runs;
     * while true, checkLocationAndLoadShops returns at once.
     */
    private boolean isLocating = false;
    /**
     * Only the 12-second GPS timeout is posted here, so cancelTimeout can clear everything this
     * handler holds.
     */
    private Handler timeoutHandler = new Handler(Looper.getMainLooper());

    /**
     * Kept apart from the activity request codes 1000 and 1002 used by the pickers.
     */
    private static final int REQ_LOCATION = 1001;

    @Override
    protected HHOrderPresenter createPresenter() {
        return new HHOrderPresenter(this, this, this);
    }

    @Override
    protected FragmentHhOrderBinding bindView() {
        return FragmentHhOrderBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onViewBound() {
        // The client must exist before checkLocationAndLoadShops, which may reach
        // requestSingleLocation.
        initLocationClient();
        latitude = MainDuanJuActivity.latitude;
        longitude = MainDuanJuActivity.longitude;
        // Example: inherited latitude 0.0 starts the locating chain; any nonzero value keeps the
        // inherited pair, and no shop list is requested here.
        if (latitude == 0) {
            checkLocationAndLoadShops();
        }
        // 关闭 fitsSystemWindows
        getContentView(this).setFitsSystemWindows(false);

        // 默认选中快送配送
        setSelect(10);

        // 初始化Tab按钮状态
        mBinding.tvSelectA.setSelected(true);
        mBinding.tvSelectB.setSelected(false);

        // 初始化点击事件
        initTabSwitch();

        initClick();

        // 初始化文本监听
        initTextWatchers();

        // 初始化按钮状态
        updatePayButtonState();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mPresenter != null) {
            // Runs on every resume, including each return from the address or store picker and
            // from system settings.
            mPresenter.getData();
        }
    }

    /**
     * 初始化Tab切换
     */
    private void initTabSwitch() {
        // Tab A is delivery and tab B is pickup; each click recomputes the pay button because the
        // two modes require different inputs.
        mBinding.tvSelectA.setOnClickListener(v -> {
            mBinding.tvSelectA.setSelected(true);
            mBinding.tvSelectB.setSelected(false);
            mBinding.tvSelectA.setTextColor(getResources().getColor(R.color.jd_text_white));
            mBinding.tvSelectB.setTextColor(getResources().getColor(R.color.jd_text_secondary));
            setSelect(10);
            updatePayButtonState();
        });

        mBinding.tvSelectB.setOnClickListener(v -> {
            mBinding.tvSelectB.setSelected(true);
            mBinding.tvSelectA.setSelected(false);
            mBinding.tvSelectB.setTextColor(getResources().getColor(R.color.jd_text_white));
            mBinding.tvSelectA.setTextColor(getResources().getColor(R.color.jd_text_secondary));
            setSelect(20);
            updatePayButtonState();
        });

    }

    /**
     * Any value other than 10 shows the pickup panel, and the other checks likewise treat every
     * non-10 cType as pickup.
     */
    public void setSelect(int type) {
        cType = type;
        if (type == 10) {
            mBinding.llKsps.setVisibility(View.VISIBLE);
            mBinding.llSmzt.setVisibility(View.GONE);
        } else {
            mBinding.llSmzt.setVisibility(View.VISIBLE);
            mBinding.llKsps.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化文本监听
     */
    private void initTextWatchers() {
        // 姓名监听
        mBinding.lxName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only while the field has text; each edit re-evaluates the
                // pay button because pickup needs this field.
                mBinding.ivNameClear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                updatePayButtonState();
            }
        });

        // 电话监听
        mBinding.lxPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                mBinding.ivPhoneClear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                updatePayButtonState();
            }
        });

        // 清空按钮点击
        mBinding.ivNameClear.setOnClickListener(v -> mBinding.lxName.setText(""));
        mBinding.ivPhoneClear.setOnClickListener(v -> mBinding.lxPhone.setText(""));
    }

    /**
     * 更新支付按钮状态
     */
    private void updatePayButtonState() {
        boolean enabled = false;

        // Example: pickup with a store chosen, name "abc" and phone "  " gives an empty trimmed
        // phone, so the button is disabled and drawn at half opacity.
        if (cType == 10) {
            // 快送配送：必须选择地址
            enabled = addressListBean != null;
        } else {
            // 门店自提：必须选择门店、填写姓名、电话
            boolean hasStore = ztMdBean != null;
            boolean hasName = !TextUtils.isEmpty(mBinding.lxName.getText().toString().trim());
            boolean hasPhone = !TextUtils.isEmpty(mBinding.lxPhone.getText().toString().trim());
            enabled = hasStore && hasName && hasPhone;
        }

        mBinding.clPay.setEnabled(enabled);
        mBinding.clPay.setAlpha(enabled ? 1.0f : 0.5f);

        // 更新底部价格显示
        if (vo != null) {
            // Each refresh shows the order total (goods, freight and coupon) that setData wrote
            // in tv14.
            mBinding.tvBottomPrice.setText(mBinding.tv14.getText());
        }
    }

    private void initClick() {
        // The empty-address row and the filled address card open the same picker with type 2 and
        // request code 1000.
        View.OnClickListener addressClickListener = v -> {
            Intent intent = new Intent(HHOrderActivity.this, MyAddressActivity.class);
            intent.putExtra("type", 2);
            startActivityForResult(intent, 1000);
        };

        mBinding.llDizhiNo.setOnClickListener(addressClickListener);
        mBinding.clDizhi.setOnClickListener(addressClickListener);

        // Opens the store picker with type 2; its result returns under request code 1002.
        mBinding.llSmztNo.setOnClickListener(v -> {
            Intent intent = new Intent(HHOrderActivity.this, MenDianActivity.class);
            intent.putExtra("type", 2);
            startActivityForResult(intent, 1002);
        });

        mBinding.clPay.setOnClickListener(v -> {
            if (vo != null) {
                // A second tap within 1000 ms is ignored; the flag resets on a timer, not when the
                // order request finishes.
                if (isButtonClicked) {
                    return;
                }

                isButtonClicked = true;
                new Handler(Looper.getMainLooper()).postDelayed(() -> isButtonClicked = false, 1000);

                // Fields common to both modes are filled first; each branch below adds only its
                // mode-specific fields.
                PostOrderBean postOrderBean = buildOrderBean();

                if (cType == 10) {
                    // 快送配送
                    if (addressListBean != null) {
                        postOrderBean.setAddress_id(addressListBean.getAddress_id());
                        // Both calls carry the address id; an address status of 1 goes to postPay,
                        // any other status to buyNow.
                        if (addressListBean.getStatus() == 1) {
                            mPresenter.postPay(postOrderBean);
                        } else {
                            mPresenter.buyNow(postOrderBean);
                        }
                    } else {
                        toast("请选择配送地址");
                    }
                } else {
                    // 门店自提
                    if (ztMdBean == null) {
                        toast("请选择自提门店");
                        return;
                    }
                    if (TextUtils.isEmpty(mBinding.lxName.getText().toString().trim())) {
                        toast("请填写联系人姓名");
                        return;
                    }
                    if (TextUtils.isEmpty(mBinding.lxPhone.getText().toString().trim())) {
                        toast("请填写联系电话");
                        return;
                    }

                    postOrderBean.setShop_id(ztMdBean.getShop_id());
                    postOrderBean.setLinkman(mBinding.lxName.getText().toString().trim());
                    postOrderBean.setPhone(mBinding.lxPhone.getText().toString().trim());
                    mPresenter.postPay(postOrderBean);
                }
            }
        });
    }

    private PostOrderBean buildOrderBean() {
        PostOrderBean postOrderBean = new PostOrderBean();
        // Sent as a string; with no coupon extra it becomes "0".
        postOrderBean.setCoupon_id(coupon_id() + "");
        postOrderBean.setGoods_id(vo.getGoods_id());
        postOrderBean.setGoods_num(goods_num());
        postOrderBean.setGoods_sku_id(goods_sku_id());
        // Payment type is fixed at 10 and the remark is always empty.
        postOrderBean.setPay_type(10);
        postOrderBean.setRemark("");
        postOrderBean.setToken(AccountUtils.getToken());
        return postOrderBean;
    }

    /* ---------------- 定位 ---------------- */

    private void initLocationClient() {
        fusedLocationClient =
                LocationServices.getFusedLocationProviderClient(this);
    }

    /**
     * Checks run in a fixed order: permission, precise location, GPS provider, then the request.
     * Missing permission asks and returns, and onRequestPermissionsResult re-enters here. GPS off
     * shows a dialog instead of requesting.
     */
    private void checkLocationAndLoadShops() {
        if (isLocating) return;

        if (!hasFineLocationPermission()) {
            requestLocationPermission();
            return;
        }

        if (!isPreciseLocationEnabled()) {
            toast("请在设置中开启「精确位置」");
            fallbackToIpLocation();
            return;
        }

        if (!isGpsEnabled()) {
            openGpsIfNeed();
            return;
        }

        requestSingleLocation();
    }

    private void requestSingleLocation() {
        isLocating = true;
        Log.d(TAG, "requestSingleLocation start");

        // High accuracy, at most one update; the 2000 ms interval only paces that first fix.
        LocationRequest request = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(2000)
                .setNumUpdates(1);

        // The executor-based overload is used only on Android P and later; below P no request is
        // registered, so only the timeout below produces a location.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            fusedLocationClient.requestLocationUpdates(
                    request,
                    getMainExecutor(),
                    location -> {
                        // Cancelling first stops the pending 12-second timeout from also starting
                        // the IP fallback after a GPS fix.
                        cancelTimeout();
                        updateLocation(
                                location.getLatitude(),
                                location.getLongitude(),
                                "GPS"
                        );
                    }
            );
        }

        // 超时保护（12 秒）
        timeoutHandler.postDelayed(() -> {
            Log.w(TAG, "GPS timeout → IP location");
            fallbackToIpLocation();
        }, 12000);
    }

    private void fallbackToIpLocation() {
        // Both callbacks are moved onto the UI thread with runOnUiThread before touching the
        // coordinates or views.
        IpLocationHelper.locate(this, new IpLocationHelper.Callback() {
            @Override
            public void onSuccess(double lat, double lng, String source) {
                runOnUiThread(() ->
                        updateLocation(lat, lng, "IP(" + source + ")"));
            }

            @Override
            public void onFail(String msg) {
                runOnUiThread(() -> useDefaultCityLocation());
            }
        });
    }

    private void useDefaultCityLocation() {
        // Clearing the flag lets a later checkLocationAndLoadShops call start a new attempt.
        isLocating = false;

        // 默认城市：北京
        latitude = 39.9042;
        longitude = 116.4074;

        toast("定位失败，已显示默认城市门店");
        loadShopList();
    }

    /**
     * The source text, "GPS" or "IP(...)", is used only in the log line.
     */
    private void updateLocation(double lat, double lng, String source) {
        latitude = lat;
        longitude = lng;
        isLocating = false;

        Log.d(TAG, source + " 定位成功 lat=" + lat + ", lng=" + lng);
        loadShopList();
    }

    private void loadShopList() {
        if (mPresenter != null) {
            // Sends whichever coordinates the chain ended with: a GPS fix, an IP result or the
            // default city.
            mPresenter.getShopList(latitude, longitude);
        }
    }

    /* ---------------- 工具 ---------------- */

    private boolean hasFineLocationPermission() {
        return ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * From Android S users may grant only approximate location, so the fine permission stands for
     * precise; earlier versions count as always precise.
     */
    private boolean isPreciseLocationEnabled() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return hasFineLocationPermission();
        }
        return true;
    }

    private void requestLocationPermission() {
        ActivityCompat.requestPermissions(
                this,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                REQ_LOCATION
        );
    }

    private boolean isGpsEnabled() {
        LocationManager lm = (LocationManager)
                getSystemService(LOCATION_SERVICE);
        // A missing LocationManager counts as GPS off, which leads to the enable-GPS dialog.
        return lm != null &&
                lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    private void openGpsIfNeed() {
        // The positive button opens system location settings; the negative button falls back to IP
        // location instead.
        new AlertDialog.Builder(this)
                .setTitle("需要开启定位")
                .setMessage("请打开GPS以获取附近门店")
                .setPositiveButton("去开启", (d, w) ->
                        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)))
                .setNegativeButton("取消", (d, w) -> fallbackToIpLocation())
                .show();
    }

    private void cancelTimeout() {
        // A null token removes every callback and message on this handler, which here is only the
        // timeout.
        timeoutHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQ_LOCATION) {
            // An empty result array, as when the request is interrupted, is treated like a denial
            // and goes to IP location.
            if (grantResults.length > 0 &&
                    grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission is now held, so this pass continues to the precise-location and GPS
                // checks.
                checkLocationAndLoadShops();
            } else {
                fallbackToIpLocation();
            }
        }
    }

    @Override
    public void setShopList(List<MyAddressListBean> list) {
        // Only an empty or null list is reported; the list itself is not stored here.
        if (list == null || list.isEmpty()) {
            toast("附近暂无自提门店");
        }
    }

    @Override
    public void setData(HHBean preview) {
        if (preview != null) {
            // Only the first goods item is shown and later used for the order.
            List<HHListDataBean> list = preview.getGoods_list();
            if (list == null || list.isEmpty()) return;

            vo = list.get(0);

            Glide.with(this)
                    .load(vo.getGoods_image())
                    .centerInside()
                    .into(mBinding.ivLogo);

            mBinding.tvSubject.setText(vo.getGoods_name());

            // 显示状态标签
            if (vo.getGoods_status() != null) {
                mBinding.tv2.setText(vo.getGoods_status().getText());
                mBinding.tv2.setVisibility(View.VISIBLE);
            } else {
                mBinding.tv2.setVisibility(View.GONE);
            }

            // Without a SKU, tv4 turns INVISIBLE and keeps its layout space, and tv1 keeps
            // whatever text it had.
            if (vo.getGoods_sku() != null) {
                mBinding.tv1.setText(vo.getGoods_sku().getGoods_price());
                mBinding.tv4.setText(vo.getGoods_sku().getGoods_price());
                mBinding.tv4.setVisibility(View.VISIBLE);
            } else {
                mBinding.tv4.setVisibility(View.INVISIBLE);
            }

            mBinding.tv6.setText(preview.getExpress_price());
            // The coupon amount gets a leading minus, so 5 shows as "-5"; the total is prefixed
            // with ￥.
            mBinding.tv12.setText("-" + preview.getCoupon_money());
            mBinding.tv14.setText("￥" + preview.getOrder_pay_price());

            // 更新底部价格
            mBinding.tvBottomPrice.setText("￥" + preview.getOrder_pay_price());
            mBinding.tvBottomTip.setText("含运费 ￥" + preview.getExpress_price());

            // This runs after the order total is written, so the bottom price keeps showing it.
            updatePayButtonState();
        }
    }

    @Override
    public void setImgUrl(String url) {
    }

    @Override
    public int getId() {
        // Returns 0 when the launching intent has no goods_id; coupon_id and goods_num default to
        // 0 the same way, and goods_sku_id returns null when absent.
        return getIntent().getIntExtra("goods_id", 0);
    }

    @Override
    public int coupon_id() {
        return getIntent().getIntExtra("coupon_id", 0);
    }

    @Override
    public int goods_num() {
        return getIntent().getIntExtra("goods_num", 0);
    }

    @Override
    public String goods_sku_id() {
        return getIntent().getStringExtra("goods_sku_id");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker closed without a result intent returns here, leaving the earlier selection in
        // place.
        if (data == null) return;

        if (requestCode == 1000) {
            String result = data.getStringExtra("data");
            if (!TextUtils.isEmpty(result)) {
                // The address picker returns JSON in the "data" extra; a parsed address swaps the
                // empty row for the filled card.
                addressListBean = gson.fromJson(result, MyAddressListBean.class);
                mBinding.llDizhiNo.setVisibility(View.GONE);
                mBinding.clDizhi.setVisibility(View.VISIBLE);
                mBinding.tvPsdzUser.setText(
                        addressListBean.getName() + "   " + addressListBean.getPhone());
                mBinding.tvPsdzAddress.setText(
                        addressListBean.getArea() + "    " + addressListBean.getDetail());
                updatePayButtonState();
            }
        } else if (requestCode == 1002) {
            String result = data.getStringExtra("data");
            if (!TextUtils.isEmpty(result)) {
                // The store line shows as "name（address）" from the parsed store JSON.
                ztMdBean = gson.fromJson(result, MyAddressListBean.class);
                mBinding.tvZtDz.setText(ztMdBean.getShop_name() +
                        "（" + ztMdBean.getAddress() + "）");
                updatePayButtonState();
            }
        }
    }

    @Override
    public void toast(String msg) {
        // Short toast used for all validation and location messages; every caller here runs on the
        // UI thread.
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

}
