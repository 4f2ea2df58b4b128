/*
 * Shows one shop order's details and turns the bottom buttons into presenter calls, dialogs or
 * navigation. Each onResume asks the presenter for data, and the presenter's setData callback
 * fills the order, goodsId and addressListBean fields and draws each card in turn. The click
 * handlers then read those fields. They choose an action by the button's current label, so the
 * labels written in setupBottomButtons must stay identical to the strings compared in
 * handlePrimaryClick and handleSecondaryClick.
 */
package com.altavan.zwyt.shop_mfl;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.altavan.R;
import com.altavan.base.MVPViewBindingBaseActivity;
import com.altavan.databinding.FragmentHhOrderDetailsBinding;
import com.altavan.utils.dialog.EditBtnDialog;
import com.altavan.zwyt.main_my.activity.CustomerServiceActivity;
import com.altavan.zwyt.shop_mfl.address.bean.MyAddressListBean;
import com.altavan.zwyt.shop_mfl.bean.HHListDataBean1;
import com.altavan.zwyt.shop_mfl.bean.OrderListDataBean;
import com.altavan.zwyt.shop_mfl.request.OrderDetailsContract;
import com.altavan.zwyt.shop_mfl.request.OrderDetailsPresenter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;

public class OrderDetailsActivity extends MVPViewBindingBaseActivity<FragmentHhOrderDetailsBinding, OrderDetailsPresenter> implements OrderDetailsContract.View {

    /**
     * Debounce flag for the primary button. It is set on a tap and cleared by a delayed task, so
     * quick repeat taps send only one request.
     */
    private boolean isButtonClicked = false;
    /**
     * Null until setData runs, and null again if setData receives null. Both button handlers
     * return early while it is null.
     */
    private OrderListDataBean order;
    /**
     * Stays empty until setupGoodsCard finds at least one goods item. The buy-again action passes
     * it as the "goods_id" extra.
     */
    private String goodsId = "";
    /**
     * Filled from the order's address in setupAddressCard, or from the JSON returned to
     * onActivityResult.
     */
    private MyAddressListBean addressListBean;
    private final Gson gson = new Gson();

    @Override
    protected OrderDetailsPresenter createPresenter() {
        return new OrderDetailsPresenter(this, this, this);
    }

    @Override
    protected FragmentHhOrderDetailsBinding bindView() {
        return FragmentHhOrderDetailsBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onViewBound() {
        getContentView(this).setFitsSystemWindows(false);
        initListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Data is reloaded on every resume, not only on creation, so returning from payment,
        // service or another screen shows the current order state.
        if (mPresenter != null) {
            mPresenter.getData();
        }
    }

    private void initListeners() {
        // Both bottom buttons keep a single listener each. What a tap does depends on the label
        // setupBottomButtons last wrote.
        mBinding.btnPrimary.setOnClickListener(view -> handlePrimaryClick());
        mBinding.btnSecondary.setOnClickListener(view -> handleSecondaryClick());
        mBinding.clLogistics.setOnClickListener(view -> {
            if (order != null && !TextUtils.isEmpty(order.getOrder_no())) {
                // No action yet
            }
        });
        mBinding.ivService.setOnClickListener(view -> startActivity(getStartIntent(), CustomerServiceActivity.class));
        mBinding.leftImageView.setOnClickListener(view -> finish());
    }

    private void handlePrimaryClick() {
        if (order == null) {
            return;
        }
        // Example: taps at 0 ms and 400 ms send one request, because the flag set at 0 ms is
        // cleared only at 1000 ms. A tap at 1100 ms is handled again.
        if (isButtonClicked) {
            return;
        }
        isButtonClicked = true;
        resetClickFlag(1000);
        // The label decides the action. The refund case uses contains rather than equals, so any
        // label that includes the refund text also matches.
        String btnText = mBinding.btnPrimary.getText().toString();

        if ("立即支付".equals(btnText)) {
            // Pay immediately - call order_pay API
            mPresenter.order_pay(order.getOrder_id());
        } else if (btnText.contains("申请退款")) {
            // 待发货-申请退款
            setEditDialog("退款原因", "", "提交申请", OrderDetailsActivity.this, order.getOrder_id());
        } else if ("确认收货".equals(btnText)) {
            // Confirm receipt - call order_receipt API
            mPresenter.order_receipt(order.getOrder_id());
        } else if ("再来一单".equals(btnText)) {
            // Buy again - navigate to product details
            startActivity(getStartIntent().putExtra("goods_id", goodsId), HHDetailsActivity.class);
        }
    }

    private void handleSecondaryClick() {
        if (order == null) {
            return;
        }
        // This button has no debounce flag. Its actions only open a dialog or show a toast.
        String btnText = mBinding.btnSecondary.getText().toString();
        if ("取消订单".equals(btnText)) {
            // Cancel order
            setEditDialog("取消原因", "", "确定取消", OrderDetailsActivity.this, order.getOrder_id());
        } else if ("查看物流".equals(btnText)) {
            Toast.makeText(this, "查看物流详情", Toast.LENGTH_SHORT).show();
        } else if ("联系客服".equals(btnText)) {
            Toast.makeText(this, "联系客服", Toast.LENGTH_SHORT).show();
        }
    }

    private void resetClickFlag(long delay) {
        // Handler() with no argument binds to the calling thread's looper. Because it is called
        // from a click, the reset runs on the UI thread and does not race with the click handler.
        new Handler().postDelayed(() -> isButtonClicked = false, delay);
    }

    @Override
    public void setData(OrderListDataBean data) {
        // The field is assigned before the null check, so a null result clears the old order and
        // disables the button handlers. The views keep whatever they last showed.
        this.order = data;
        if (data == null) {
            return;
        }

        // Set status (顶部区)
        setupStatusBanner(data);

        // Set logistics card (物流卡)
        setupLogisticsCard(data);

        // Set address card (地址卡)
        setupAddressCard(data);

        // Set goods card (商品卡)
        setupGoodsCard(data);

        // Set fee details card (费用卡)
        setupAmountCard(data);

        // Set order info card (订单信息卡)
        setupOrderInfoCard(data);

        // Set operation button card (操作区)
        setupBottomButtons(data);
    }

    private void setupStatusBanner(OrderListDataBean data) {
        String statusText = data.getState_text();
        mBinding.tvStatus.setText(statusText != null ? statusText : "");
        // Pending-payment, completed, cancelled and refunding states need an exact match. The
        // to-ship and to-receive states match by contains, so longer state texts that include them
        // still get a tip.
        if ("待付款".equals(statusText)) {
            mBinding.tvStatusTip.setText("请尽快完成支付，逾期订单将自动取消");
        } else if (statusText != null && statusText.contains("待发货")) {
            mBinding.tvStatusTip.setText("商家正在加紧备货中");
        } else if (statusText != null && statusText.contains("待收货")) {
            mBinding.tvStatusTip.setText("商品已发货，请注意查收");
        } else if ("已完成".equals(statusText)) {
            mBinding.tvStatusTip.setText("感谢您的购买，欢迎再次光临");
        } else if ("已取消".equals(statusText)) {
            mBinding.tvStatusTip.setText("订单已取消");
        } else if ("退款中".equals(statusText)) {
            mBinding.tvStatusTip.setText("退款申请处理中，预计1-3个工作日到账");
        } else {
            mBinding.tvStatusTip.setText("");
        }
    }

    private void setupLogisticsCard(OrderListDataBean data) {
        // Logistics card is always hidden
        mBinding.clLogistics.setVisibility(android.view.View.GONE);
    }

    private void setupAddressCard(OrderListDataBean data) {
        if (data.getAddress() != null) {
            addressListBean = data.getAddress();
            mBinding.clDizhi.setVisibility(android.view.View.VISIBLE);
            // Shows the name and phone separated by two spaces. The next line joins province,
            // city, region and detail from the address's region object.
            mBinding.tvPsdzUser.setText(addressListBean.getName() + "  " + addressListBean.getPhone());
            mBinding.tvPsdzAddress.setText(addressListBean.getRegion().getProvince() + " " + addressListBean.getRegion().getCity() + " " + addressListBean.getRegion().getRegion() + "  " + addressListBean.getDetail());
        } else {
            mBinding.clDizhi.setVisibility(android.view.View.GONE);
        }
    }

    private void setupGoodsCard(OrderListDataBean data) {
        // With no goods the card is left unchanged, so goodsId and the goods views keep their
        // earlier values.
        if (data.getGoods() == null || data.getGoods().size() == 0) {
            return;
        }
        // Only the first goods item is shown, even when the list holds more.
        HHListDataBean1 goods = data.getGoods().get(0);
        goodsId = "" + goods.getGoods_id();

        // Show goods image via Glide
        if (goods.getImage() != null && !TextUtils.isEmpty(goods.getImage().getFile_path())) {
            Glide.with(this)
                    .load(goods.getImage().getFile_path())
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(16)))
                    .placeholder(R.drawable.shape_main_hh_bg4)
                    .into(mBinding.ivLogo);
        }

        // Goods name
        mBinding.tvSubject.setText(goods.getGoods_name());

        // Goods status (SKU info)
        if (goods.getGoods_status() != null) {
            mBinding.tvSku.setText(goods.getGoods_status().getText());
            mBinding.tvSku.setVisibility(android.view.View.VISIBLE);
        } else {
            mBinding.tvSku.setVisibility(android.view.View.GONE);
        }

        // The price shown is the order price, not a per-item price, and the quantity label is
        // fixed at ×1.
        mBinding.tvPrice.setText("¥" + data.getOrder_price());

        mBinding.tvNum.setText("×1");
    }

    private void setupAmountCard(OrderListDataBean data) {
        // Show fee breakdown
        mBinding.tvAmountGoods.setText("¥" + data.getOrder_price());
        mBinding.tvAmountFreight.setText("¥" + data.getExpress_price());
        // Discount is always shown as zero
        mBinding.tvAmountDiscount.setText("-¥0.00");
        // The total comes straight from the server value and is not computed from the goods,
        // freight and discount lines above.
        mBinding.tvAmountTotal.setText("¥" + data.getTotal_price());
    }

    private void setupOrderInfoCard(OrderListDataBean data) {
        mBinding.tvOrderNo.setText(data.getOrder_no());
    }

    private void setupBottomButtons(OrderListDataBean data) {
        String statusText = data.getState_text();
        // A to-ship order whose order_status text is "待取消" is treated as a refund already under
        // review.
        boolean pendingCancel = data.getOrder_status() != null && "待取消".equals(data.getOrder_status().getText());
        // Only a refund under review disables the button, so a reload in another state enables it.
        mBinding.btnPrimary.setEnabled(true);

        if ("待付款".equals(statusText)) {
            // 待付款: 左["取消订单"] 右["立即支付"]
            mBinding.btnSecondary.setText("取消订单");
            mBinding.btnSecondary.setVisibility(android.view.View.VISIBLE);
            mBinding.btnPrimary.setText("立即支付");
            mBinding.btnPrimary.setVisibility(android.view.View.VISIBLE);
        } else if (statusText != null && statusText.contains("待发货")) {
            // In this case the primary button shows "退款中" and is disabled, so no refund request
            // can be sent twice.
            if (pendingCancel) {
                // 待发货-待取消: 不显示左 右["退款中"(禁用)]
                mBinding.btnSecondary.setVisibility(android.view.View.GONE);
                mBinding.btnPrimary.setText("退款中");
                mBinding.btnPrimary.setEnabled(false);
            } else {
                // 待发货: 不显示左 右["申请退款"]
                mBinding.btnSecondary.setVisibility(android.view.View.GONE);
                mBinding.btnPrimary.setText("申请退款");
                mBinding.btnPrimary.setEnabled(true);
            }
        } else if (statusText != null && statusText.contains("待收货")) {
            // 待收货: 左["查看物流"] 右["确认收货"]
            mBinding.btnSecondary.setText("查看物流");
            mBinding.btnSecondary.setVisibility(android.view.View.VISIBLE);
            // Only the visibility of the secondary button is set here. The primary button keeps
            // its visibility from the layout or from an earlier state.
            mBinding.btnPrimary.setText("确认收货");
        } else if ("退款中".equals(statusText)) {
            // 退款中: 不显示左 右["取消退款"]
            mBinding.btnSecondary.setVisibility(android.view.View.GONE);
            mBinding.btnPrimary.setText("取消退款");
        } else if ("已完成".equals(statusText)) {
            // 已完成: 左["联系客服"] 右["再来一单"]
            mBinding.btnSecondary.setText("联系客服");
            mBinding.btnSecondary.setVisibility(android.view.View.VISIBLE);
            mBinding.btnPrimary.setText("再来一单");
        } else if ("已取消".equals(statusText)) {
            // 已取消: 隐藏所有按钮
            mBinding.btnSecondary.setVisibility(android.view.View.GONE);
            mBinding.btnPrimary.setVisibility(android.view.View.GONE);
        } else {
            // Default: show status text only
            mBinding.btnSecondary.setVisibility(android.view.View.GONE);
            // For any unknown state, the primary button just shows the raw state text, or an empty
            // label when the text is null. None of the click branches match such a label, so a tap
            // does nothing.
            mBinding.btnPrimary.setText(statusText != null ? statusText : "");
        }
    }

    @Override
    public void setImgUrl(String url) {
    }

    @Override
    public int getId() {
        // Returns 0 when the launching intent has no "order_id" extra.
        return getIntent().getIntExtra("order_id", 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1000 with a non-empty "data" string is handled. The string is parsed
        // with Gson as an address. This path writes the area and detail fields instead of the
        // region parts used in setupAddressCard.
        if (requestCode == 1000 && data != null) {
            String s = data.getStringExtra("data");
            if (!TextUtils.isEmpty(s)) {
                Log.e("地址选择", s);
                addressListBean = gson.fromJson(s, MyAddressListBean.class);
                mBinding.clDizhi.setVisibility(android.view.View.VISIBLE);
                mBinding.tvPsdzUser.setText(addressListBean.getName() + "  " + addressListBean.getPhone());
                mBinding.tvPsdzAddress.setText(addressListBean.getArea() + "    " + addressListBean.getDetail());
            }
        }
    }

    private void setEditDialog(String title, String hint, String rightBtn, Context context, int orderId) {
        // The left button ("取消") only dismisses the dialog. The right button sends the order id
        // and the typed text to order_cancel and then dismisses it.
        EditBtnDialog.showDialog(context, title, hint, "取消", rightBtn,
                new EditBtnDialog.OnButtonClicked() {
                    @Override
                    public void onClicked(boolean isRight, EditBtnDialog dialog) {
                        if (isRight) {
                            // Both the cancel-order and the refund dialogs reach this same
                            // presenter call. Only the title and the right-button text differ
                            // between them.
                            mPresenter.order_cancel(orderId, dialog.getInputText());
                        }
                        dialog.dismiss();
                    }
                });
    }

}
