/*
 * Shows the detail page for one goods item. onResume asks the presenter for the detail, and the
 * presenter hands it back through setData, which fills in the name, status, price, sales, an HTML
 * description in a WebView, banner images and a SKU grid. The chosen SKU is kept in skuBean. It is
 * first set from the goods-level SKU, then replaced by the first entry of the SKU list and by user
 * taps. The buy button reads it to pass goods_sku_id to HHOrderActivity, and getId exposes the
 * goods_id extra through the contract's View interface.
 */
package com.altavan.zwyt.shop_mfl;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import com.altavan.base.MVPBaseRecyclerViewAdapter;
import com.altavan.base.MVPViewBindingBaseActivity;
import com.altavan.databinding.FragmentHhDetailsBinding;
import com.altavan.ui.App;
import com.altavan.ui.util.HTMLFormat;
import com.altavan.utils.ScreenUtil;
import com.altavan.zwyt.GridDecoration;
import com.altavan.zwyt.main_my.activity.CustomerServiceActivity;
import com.altavan.zwyt.shop_mfl.adapter.MainBannerAdapter;
import com.altavan.zwyt.shop_mfl.adapter.ScDetailsSkuAdapter;
import com.altavan.zwyt.shop_mfl.bean.GoodsSkuBean;
import com.altavan.zwyt.shop_mfl.bean.HHBean;
import com.altavan.zwyt.shop_mfl.bean.HHDetailsImageBean;
import com.altavan.zwyt.shop_mfl.bean.HHListDataBean;
import com.altavan.zwyt.shop_mfl.request.HHDetailsContract;
import com.altavan.zwyt.shop_mfl.request.HHDetailsPresenter;
import com.zhpan.bannerview.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

public class HHDetailsActivity extends MVPViewBindingBaseActivity<FragmentHhDetailsBinding, HHDetailsPresenter> implements HHDetailsContract.View {
    private HHListDataBean vo;
    /**
     * While true, buy taps are ignored; the click handler sets it, and a post delayed by 1000 ms
     * clears it.
     */
    private boolean isButtonClicked = false; // 标记按钮是否被点击
    /**
     * The currently chosen SKU stays null until setData finds one; while it is null, the buy
     * button sends skuId "0".
     */
    GoodsSkuBean skuBean;
    /**
     * Holds the file paths of the banner images and is rebuilt on each setData; it starts empty so
     * the banner has a valid list before any data arrives.
     */
    List<String> bannerList = new ArrayList<>();

    @Override
    protected HHDetailsPresenter createPresenter() {
        return new HHDetailsPresenter(this, this, this);
    }

    @Override
    protected FragmentHhDetailsBinding bindView() {
        return FragmentHhDetailsBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onViewBound() {
        getContentView(this).setFitsSystemWindows(false);

        mBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBinding.llHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                App.goHome();
            }
        });
        mBinding.llKf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(getStartIntent(), CustomerServiceActivity.class);
            }
        });

        mBinding.tvBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // vo stays null until the first setData that carries a detail, so the button does
                // nothing before the detail loads.
                if (vo == null||isButtonClicked) {
                    return;
                }
                isButtonClicked = true;
                // new Handler() binds to the looper of the calling thread, which is the UI thread
                // inside onClick, so the reset runs on the same thread that reads the flag.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 1秒后恢复为未点击状态
                        isButtonClicked = false;
                    }
                }, 1000);
                // With no SKU chosen, the order screen receives goods_sku_id "0"; otherwise it
                // receives the chosen SKU's spec_sku_id.
                String skuId = "0";
                if(skuBean!=null){
                    skuId=skuBean.getSpec_sku_id();
                }
                startActivity(getStartIntent()
                                .putExtra("coupon_id",0)
                                .putExtra("goods_id",vo.getGoods_id())
                                .putExtra("goods_num",1)
                                .putExtra("goods_sku_id",skuId)
                        , HHOrderActivity.class);
                // Finishing after the launch means that pressing back from the order screen skips
                // this detail page.
                finish();
            }
        });

        PageClickListener listener = new PageClickListener();
        final MainBannerAdapter adapter = new MainBannerAdapter(this);
        mBinding.bannerView.setAdapter(adapter);
        mBinding.bannerView.setScrollDuration(2000);
        mBinding.bannerView.setOnPageClickListener(listener);
        // The banner is created here while still empty, and created again in setData just before
        // refreshData gives it the loaded paths.
        mBinding.bannerView.create();

        // SKU choices are laid out three per row with 4dp spacing; an adapter is attached only
        // when setData receives a non-empty SKU list.
        GridLayoutManager layoutManager=new GridLayoutManager(this,3);
        mBinding.skuList.setLayoutManager(layoutManager);
        mBinding.skuList.setItemAnimator(null);
        mBinding.skuList.addItemDecoration(new GridDecoration(ScreenUtil.dip2px(this, 4), ScreenUtil.dip2px(this, 4)));

    }
    public class PageClickListener implements BannerViewPager.OnPageClickListener {
        @Override
        public void onPageClick(View clickedView, int position) {
            if(bannerList.size()>=position){

                String bannerData = bannerList.get(position);
            }

            // 在点击事件中使用 position 参数来获取点击的 Banner 元素
            // clickedView 表示点击的视图
            // position 表示点击的位置索引
            Log.d("Banner点击","点击了第=="+position);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The detail is fetched again on every resume, so coming back to this page rebuilds the
        // views and resets the selection to the first SKU.
        if(mPresenter!=null){
            mPresenter.goodsDetail();
        }
    }

    @Override
    public void setData(HHBean bean) {
        // A null bean or a missing detail leaves vo and every view unchanged.
        if(bean!=null&&bean.getDetail()!=null){
            this.vo=bean.getDetail();
            mBinding.tvSubject.setText(this.vo.getGoods_name());
            if(this.vo.getGoods_status()!=null){
                mBinding.tv2.setText(this.vo.getGoods_status().getText());
                mBinding.tv2.setVisibility(View.VISIBLE);
            }else {
                mBinding.tv2.setVisibility(View.GONE);
            }
            if(this.vo.getGoods_sku()!=null){
                // Serves as the fallback selection and is replaced below by the first entry of the
                // SKU list when that list is non-empty.
                skuBean=this.vo.getGoods_sku();
                mBinding.tv4.setVisibility(View.VISIBLE);
                mBinding.tv4.setText("¥"+this.vo.getGoods_sku().getGoods_price());
                mBinding.tv5.setText("月销"+this.vo.getGoods_sku().getGoods_sales());
            }else {
                mBinding.tv4.setVisibility(View.GONE);
            }
            setHtmlView(this.vo.getContent());

            // Cleared before rebuilding, so a detail with no images gives the banner an empty list
            // instead of the previous images.
            bannerList.clear();
            if(this.vo.getImage()!=null&&this.vo.getImage().size()>0){
                List<String> list=new ArrayList<>();
                for (int i=0;i<this.vo.getImage().size();i++){
                    HHDetailsImageBean image = this.vo.getImage().get(i);
                    list.add(image.getFile_path());
                }
                bannerList = list;
            }
            mBinding.bannerView.create();
            mBinding.bannerView.refreshData(bannerList);

            if(this.vo.getSku()!=null&&this.vo.getSku().size()>0){
                ScDetailsSkuAdapter scDetailsSkuAdapter=new ScDetailsSkuAdapter(this.vo.getSku(),this);
                // The first SKU is selected by default and labelled with index 1; taps pass
                // itemPosition+1, so a tap at position 2 shows 规格3.
                scDetailsSkuAdapter.setSelectedPosition(0);
                skuBean=this.vo.getSku().get(0);
                updateSelectedSkuInfo(skuBean,1);
                scDetailsSkuAdapter.setOnItemViewClickedListener(new MVPBaseRecyclerViewAdapter.OnItemClickedListener<GoodsSkuBean>() {
                    @Override
                    public void onItemClicked(int itemPosition, GoodsSkuBean data) {
                        skuBean=data;
                        updateSelectedSkuInfo(data, itemPosition+1);
                    }
                });
                mBinding.skuList.setAdapter(scDetailsSkuAdapter);
            }


        }
    }

    /**
     * 根据选中的 SKU 更新价格和文案
     */
    private void updateSelectedSkuInfo(GoodsSkuBean sku,int index ) {
        // The price text is overwritten only when the SKU price is non-empty, so an empty price
        // keeps the text already shown; the sales text is always written. The label is "规格" plus
        // the 1-based index, so index 1 gives 规格1.
        if (sku == null) return;

        // 更新价格
        if (!TextUtils.isEmpty(sku.getGoods_price())) {
            mBinding.tv4.setText("¥" + sku.getGoods_price());
        }

        // 更新文案（销量）
        mBinding.tv5.setText("月销" + sku.getGoods_sales());
        String skuLabel = "规格" + index;
        if (!TextUtils.isEmpty(skuLabel)) {
            mBinding.tvSelectedSku.setText(skuLabel);
        } else {
            mBinding.tvSelectedSku.setText("规格");
        }

    }

    /**
     * A null or empty description hides the cl4 section. Otherwise the HTML is reformatted by
     * HTMLFormat and loaded, and once the page finishes, the WebView is resized to the content
     * height.
     */
    private void setHtmlView(String html){
        if(TextUtils.isEmpty(html)){
            mBinding.cl4.setVisibility(View.GONE);
        }else {
            mBinding.cl4.setVisibility(View.VISIBLE);

            String newHtml = HTMLFormat.getNewContent(html);
            Log.d("商品详情==》",newHtml);
            mBinding.tvHtml.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // 通过 JavaScript 获取内容的实际高度
                    view.evaluateJavascript("javascript:(function(){" +
                                    "var h=document.body?document.body.scrollHeight:0;" +
                                    "return h||0;" +
                                    "})()",
                            result -> {
                                if (view == null || result == null) return;

                                // Any result that is not a parsable number falls to 0, and 0 skips
                                // the resize below.
                                float contentHeightPx;
                                try {
                                    // result 可能是 "null" 或数字字符串（可能带双引号）
                                    if ("null".equals(result) || result.equalsIgnoreCase("null")) {
                                        contentHeightPx = 0;
                                    } else {
                                        contentHeightPx = Float.parseFloat(result.replace("\"", ""));
                                    }
                                } catch (NumberFormatException e) {
                                    contentHeightPx = 0;
                                }

                                // 高度无效时保持原布局
                                if (contentHeightPx <= 0) {
                                    return;
                                }

                                // 动态设置 WebView 高度
                                int contentHeight = (int) (contentHeightPx * getResources().getDisplayMetrics().density);
                                // scrollHeight is in CSS pixels, and multiplying by the display
                                // density turns it into device pixels: 500 at density 3.0 gives a
                                // height of 1500 px. The new LinearLayout.LayoutParams replaces
                                // the WebView's params with full width and that height.
                                view.setLayoutParams(new LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.MATCH_PARENT,
                                        contentHeight
                                ));
                            });
                }
            });
            // 加载 HTML 内容
            mBinding.tvHtml.loadDataWithBaseURL(null, newHtml, "text/html", "UTF-8", null);
        }
    }

    @Override
    public void setImgUrl(String url) {

    }

    @Override
    public String getId() {
        // Reads the goods_id extra as a string, which matches how HHListActivity puts it.
        return getIntent().getStringExtra("goods_id");
    }
}
