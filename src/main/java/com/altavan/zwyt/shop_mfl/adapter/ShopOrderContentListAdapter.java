/*
 * Binds order beans to cards that show the order status, the first product of each order, the
 * number of products and the paid total, and adds action buttons chosen by the order's state text.
 * Taps on the card report the row position to the listener. The action buttons reuse the same
 * listener with negative codes: -1 to pay, -2 to cancel or request a refund, and -3 to confirm
 * receipt. A completed order's first button opens the product detail screen directly with the
 * first product's id. Long-pressing the shop name copies the order number through AccountUtils.
 */
package com.altavan.zwyt.shop_mfl.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.altavan.base.MVPBaseRecyclerViewAdapter;
import com.altavan.databinding.ItemMainShopOrderListBinding;
import com.altavan.ui.AccountUtils;
import com.altavan.zwyt.shop_mfl.HHDetailsActivity;
import com.altavan.zwyt.shop_mfl.bean.HHListDataBean1;
import com.altavan.zwyt.shop_mfl.bean.OrderListDataBean;
import com.bumptech.glide.Glide;

import java.util.List;

public class ShopOrderContentListAdapter extends RecyclerView.Adapter<ShopOrderContentListAdapter.MyViewholder> {

    Activity myCon;
    List<OrderListDataBean> list;
    private MVPBaseRecyclerViewAdapter.OnItemClickedListener<OrderListDataBean> onItemViewClickedListener;

    // 京东风格颜色常量
    private static final String JD_RED = "#E2231A";

    public ShopOrderContentListAdapter(List<OrderListDataBean> list, Activity myCon) {
        this.list = list;
        this.myCon = myCon;
    }

    @NonNull
    @Override
    public MyViewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewholder(ItemMainShopOrderListBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent, false
        ));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewholder viewholder, int position) {
        ItemMainShopOrderListBinding binding = viewholder.binding;
        OrderListDataBean bean = list.get(position);

        // 设置订单状态
        if (bean.getOrder_status() != null) {
            binding.tvOrderStatus.setText(bean.getOrder_status().getText());
        } else {
            binding.tvOrderStatus.setText("");
        }

        // 设置商品信息（取第一个商品展示）
        String goods_id = "";
        int totalGoodsCount = 0;
        double orderTotal = 0;

        if (bean.getGoods() != null && bean.getGoods().size() > 0) {
            // Counts the product entries in the order's goods list. The count is shown both as xN
            // beside the first product and in the total line.
            totalGoodsCount = bean.getGoods().size();
            HHListDataBean1 firstGoods = bean.getGoods().get(0);
            goods_id = firstGoods.getGoods_id() + "";

            // 加载商品图片
            if (firstGoods.getImage() != null && !TextUtils.isEmpty(firstGoods.getImage().getFile_path())) {
                Glide.with(myCon)
                        .load(firstGoods.getImage().getFile_path())
                        .centerCrop()
                        .into(binding.ivLogo);
            } else {
                // With no image path, clearing the view cancels any load left from the row this
                // holder showed before and leaves the view empty.
                Glide.with(myCon).clear(binding.ivLogo);
            }

            // 设置商品名称
            binding.tvGoodsName.setText(firstGoods.getGoods_name());

            // 设置商品状态标签
            if (firstGoods.getGoods_status() != null) {
                binding.tvGoodsTag1.setText(firstGoods.getGoods_status().getText());
                binding.tvGoodsTag1.setVisibility(View.VISIBLE);
            } else {
                binding.tvGoodsTag1.setVisibility(View.GONE);
            }

            // 设置商品价格
            binding.tvGoodsPrice.setText("¥" + firstGoods.getTotal_pay_price());

            // 商品数量
            binding.tvGoodsCount.setText("x" + totalGoodsCount);

            // 订单总价取订单的实付金额（所有商品与运费）
            try {
                orderTotal = Double.parseDouble(bean.getTotal_price());
            } catch (Exception e) {
                orderTotal = 0;
            }
        }

        // 设置商品合计
        binding.tvTotalCount.setText(String.valueOf(totalGoodsCount));

        // 设置实付金额
        binding.tvTotalAmount.setText("¥" + String.format("%.2f", orderTotal));

        // 根据订单状态配置按钮（京东风格）
        configureButtons(binding, bean, goods_id, position);

        // 点击卡片事件
        binding.cvOrderCard.setOnClickListener(v -> {
            if (onItemViewClickedListener != null) {
                onItemViewClickedListener.onItemClicked(position, bean);
            }
        });

        // 长按复制订单号
        binding.tvShopName.setOnLongClickListener(v -> {
            // Returning true consumes the long press, so no click is delivered after it.
            AccountUtils.CopyText(bean.getOrder_no() + "");
            return true;
        });
    }

    /**
     * 配置按钮显示（京东风格）
     */
    private void configureButtons(ItemMainShopOrderListBinding binding, OrderListDataBean bean, String goods_id, int position) {
        // A null state text becomes empty, which matches no branch and leaves all buttons hidden.
        String state = bean.getState_text() != null ? bean.getState_text() : "";

        // 默认隐藏所有按钮
        binding.tvBtnPrimary.setVisibility(View.GONE);
        binding.tvBtnSecondary.setVisibility(View.GONE);
        binding.llActionButtons.setVisibility(View.GONE);

        // Pending payment and completed are matched exactly. Pending shipment and pending receipt
        // are matched as substrings, so any state text that contains them also qualifies.
        if ("待付款".equals(state)) {
            binding.llActionButtons.setVisibility(View.VISIBLE);
            binding.tvBtnPrimary.setVisibility(View.VISIBLE);
            binding.tvBtnPrimary.setText("去付款");
            binding.tvBtnPrimary.setOnClickListener(v -> {
                if (onItemViewClickedListener != null)
                    onItemViewClickedListener.onItemClicked(-1, bean);
            });
            binding.tvBtnSecondary.setVisibility(View.VISIBLE);
            binding.tvBtnSecondary.setText("取消订单");
            binding.tvBtnSecondary.setOnClickListener(v -> {
                if (onItemViewClickedListener != null)
                    onItemViewClickedListener.onItemClicked(-2, bean);
            });
        } else if (state.contains("待发货")) {
            // For a pending-shipment order whose status text is pending cancellation, no buttons
            // are shown and the status label is replaced with "refund under review".
            if (bean.getOrder_status() != null && "待取消".equals(bean.getOrder_status().getText())) {
                binding.tvOrderStatus.setText("退款审核中");
            } else {
                binding.llActionButtons.setVisibility(View.VISIBLE);
                binding.tvBtnPrimary.setVisibility(View.VISIBLE);
                // Request refund sends -2, the same code as cancel order, so the listener can tell
                // them apart only by the bean's state.
                binding.tvBtnPrimary.setText("申请退款");
                binding.tvBtnPrimary.setOnClickListener(v -> {
                    if (onItemViewClickedListener != null)
                        onItemViewClickedListener.onItemClicked(-2, bean);
                });
            }
        } else if (state.contains("待收货")) {
            binding.llActionButtons.setVisibility(View.VISIBLE);
            binding.tvBtnPrimary.setVisibility(View.VISIBLE);
            binding.tvBtnPrimary.setText("确认收货");
            binding.tvBtnPrimary.setOnClickListener(v -> {
                if (onItemViewClickedListener != null)
                    onItemViewClickedListener.onItemClicked(-3, bean);
            });
            binding.tvBtnSecondary.setVisibility(View.VISIBLE);
            binding.tvBtnSecondary.setText("查看物流");
            binding.tvBtnSecondary.setOnClickListener(v -> {
            });
        } else if ("已完成".equals(state)) {
            binding.llActionButtons.setVisibility(View.VISIBLE);
            binding.tvBtnPrimary.setVisibility(View.VISIBLE);
            binding.tvBtnPrimary.setText("再来一单");
            // Reorder opens the detail screen for the first product, passing its id as a string
            // extra under goods_id. For an order without goods, that id is empty.
            binding.tvBtnPrimary.setOnClickListener(v -> {
                Intent intent = new Intent(myCon, HHDetailsActivity.class);
                intent.putExtra("goods_id", goods_id);
                myCon.startActivity(intent);
            });
            binding.tvBtnSecondary.setVisibility(View.VISIBLE);
            binding.tvBtnSecondary.setText("评价晒单");
            binding.tvBtnSecondary.setOnClickListener(v -> {
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    public void setOnItemViewClickedListener(MVPBaseRecyclerViewAdapter.OnItemClickedListener<OrderListDataBean> onItemViewClickedListener) {
        this.onItemViewClickedListener = onItemViewClickedListener;
    }

    public void setList(List<OrderListDataBean> list) {
        this.list = list;
        this.notifyDataSetChanged();
    }

    class MyViewholder extends RecyclerView.ViewHolder {
        public ItemMainShopOrderListBinding binding;

        public MyViewholder(@NonNull ItemMainShopOrderListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
