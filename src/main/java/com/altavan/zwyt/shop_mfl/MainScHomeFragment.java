/*
 * Shows a shop home screen with a horizontal row of top categories, a four-column grid of
 * sub-categories, a banner, a search field and a two-column staggered product list that pages as
 * it scrolls. The presenter sends category titles to setList, products to setData and banner
 * images to setBannerList. Category clicks, searches, the first resume and setList all go through
 * resetAndLoad, which resets paging and requests page 1. The scroll listener and setData share the
 * paging state (page, canPage, isPostScrolling), and setData replaces the list only when page is
 * 1.
 */
package com.altavan.zwyt.shop_mfl;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.altavan.base.BaseBindingFragment;
import com.altavan.base.MVPBaseRecyclerViewAdapter;
import com.altavan.databinding.FragmentScHomeBinding;
import com.altavan.utils.ScreenUtil;
import com.altavan.zwyt.GridDecoration;
import com.altavan.zwyt.shop_mfl.adapter.MainBannerAdapter;
import com.altavan.zwyt.shop_mfl.adapter.ScHomeAdapter;
import com.altavan.zwyt.shop_mfl.adapter.ScHomeTitleAdapter;
import com.altavan.zwyt.shop_mfl.adapter.ShopContentListAdapter;
import com.altavan.zwyt.shop_mfl.bean.HHConListBean;
import com.altavan.zwyt.shop_mfl.bean.HHListDataBean;
import com.altavan.zwyt.shop_mfl.bean.HHTitleBean;
import com.altavan.zwyt.shop_mfl.bean.HaoHuoBean;
import com.altavan.zwyt.shop_mfl.request.ScHomeContract;
import com.altavan.zwyt.shop_mfl.request.ScHomePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the contract's view: the presenter calls back into setList, setData and setBannerList,
 * and reads the current search text through getName.
 */
public class MainScHomeFragment extends BaseBindingFragment<FragmentScHomeBinding, ScHomePresenter> implements ScHomeContract.View {

    private static final String TAG = "MainScHomeFragment";

    private ScHomeTitleAdapter titleAdapter;
    private ShopContentListAdapter goodsAdapter;
    private ScHomeAdapter childTitleAdapter;
    /**
     * Index 0 is always the synthetic "推荐" entry built in setList, followed by the server
     * categories in their given order.
     */
    private final List<HHTitleBean> lTitleList = new ArrayList<>();
    private final List<HHTitleBean> childTitleList = new ArrayList<>();
    private final List<HHListDataBean> goodsList = new ArrayList<>();
    /**
     * Empty for the "推荐" entry, otherwise the decimal id of the chosen category or sub-category,
     * passed as is to goods_lists.
     */
    private String categoryId = "";
    private String search = "";
    /**
     * One-based page number, reset to 1 by resetAndLoad and incremented by the scroll listener
     * before each further request.
     */
    private int page = 1;
    /**
     * Page size sent with every request; a reply with at least this many items lets paging
     * continue.
     */
    private final int limit = 20;
    private boolean canPage = true;
    private boolean isScrolling = false;
    /**
     * True while a delayed paging request is pending, so repeated drags at the bottom schedule
     * only one request.
     */
    private boolean isPostScrolling = false;

    @Override
    public FragmentScHomeBinding getBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentScHomeBinding.inflate(inflater, container, false);
    }

    /**
     * The adapters must exist before any load: resetAndLoad uses goodsAdapter, and setList uses
     * childTitleAdapter and titleAdapter.
     */
    @Override
    protected void initData() {
        // 1. 顶部分类
        initTopCategory();
        // 2. 二级分类
        initSubCategory();
        // 3. 内容商品
        initProductList();
        // 4. 广告位
        initBanner();
        // 5. 搜索栏监听
        initSearch();
    }

    private void initTopCategory() {
        titleAdapter = new ScHomeTitleAdapter(lTitleList, getContext());
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mBinding.rvContent.setLayoutManager(mLayoutManager);
        mBinding.rvContent.setItemAnimator(null);
        mBinding.rvContent.setHasFixedSize(true);
        mBinding.rvContent.addItemDecoration(new GridDecoration(ScreenUtil.dip2px(getContext(), 4), 0));
        mBinding.rvContent.setAdapter(titleAdapter);
        titleAdapter.setOnItemViewClickedListener(new MVPBaseRecyclerViewAdapter.OnItemClickedListener<HHTitleBean>() {
            @Override
            public void onItemClicked(int position, HHTitleBean bean) {
                // Ignores clicks on stale positions that are past the end of the current title
                // list.
                if (bean == null || position >= lTitleList.size()) return;
                childTitleAdapter.setList(bean.getChild() != null ? bean.getChild() : new ArrayList<>());
                // Maps the synthetic -1 id to an empty string; any other id becomes its decimal
                // text, so id 12 becomes "12".
                categoryId = bean.getCategory_id() == -1 ? "" : String.valueOf(bean.getCategory_id());
                resetAndLoad();
            }
        });
    }

    /**
     * Sub-category clicks keep the sub-list shown and only change categoryId; they do no -1
     * mapping because these entries come from the server.
     */
    private void initSubCategory() {
        childTitleAdapter = new ScHomeAdapter(childTitleList, getContext());
        childTitleAdapter.setOnItemClickListener(new ScHomeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos, HHTitleBean bean) {
                if (bean == null) return;
                categoryId = String.valueOf(bean.getCategory_id());
                resetAndLoad();
            }
        });
        GridLayoutManager manager = new GridLayoutManager(getContext(), 4);
        mBinding.rvContentChild.setLayoutManager(manager);
        mBinding.rvContentChild.setItemAnimator(null);
        mBinding.rvContentChild.setHasFixedSize(true);
        mBinding.rvContentChild.addItemDecoration(new GridDecoration(ScreenUtil.dip2px(getContext(), 8), ScreenUtil.dip2px(getContext(), 8)));
        mBinding.rvContentChild.setAdapter(childTitleAdapter);
    }

    private void initProductList() {
        goodsAdapter = new ShopContentListAdapter(goodsList, requireActivity());
        goodsAdapter.setOnItemViewClickedListener(new MVPBaseRecyclerViewAdapter.OnItemClickedListener<HHListDataBean>() {
            @Override
            public void onItemClicked(int position, HHListDataBean bean) {
                // The goods id is sent as a String extra, so a numeric id of 305 is passed as
                // "305".
                if (bean != null)
                    startActivity(getStartIntent().putExtra("goods_id", "" + bean.getGoods_id()), HHDetailsActivity.class);
            }
        });
        StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mBinding.rvContentList.setLayoutManager(mLayoutManager);
        mBinding.rvContentList.setItemAnimator(null);
        mBinding.rvContentList.addItemDecoration(new GridDecoration(ScreenUtil.dip2px(getContext(), 8), ScreenUtil.dip2px(getContext(), 8)));
        mBinding.rvContentList.setAdapter(goodsAdapter);
        // This listener is the only place where page numbers beyond 1 are requested.
        mBinding.rvContentList.addOnScrollListener(verticalRvScrollListener);
    }

    private void initBanner() {
        MainBannerAdapter adapter = new MainBannerAdapter(requireActivity());
        mBinding.bannerView.setAdapter(adapter);
        // Sets the banner's scroll duration to 5000, which create then applies to the banner.
        mBinding.bannerView.setScrollDuration(5000);
        mBinding.bannerView.setIndicatorMargin(0, 0, 0, 12);
        mBinding.bannerView.create();
    }

    private void initSearch() {
        // The IME search action loads at once from the trimmed text and then hides the keyboard.
        mBinding.tvLoginHint.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search = v.getText().toString().trim();
                    resetAndLoad();
                    hideKeyboard(v);
                    return true;
                }
                return false;
            }
        });
        mBinding.tvLoginHint.addTextChangedListener(new TextWatcher() {
            private Runnable searchRunnable;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(final Editable s) {
                // Debounces typing: each edit cancels the pending search, so typing "ab" quickly
                // runs only one load, 400 ms after the "b".
                if (searchRunnable != null) mBinding.tvLoginHint.removeCallbacks(searchRunnable);
                searchRunnable = () -> {
                    search = s.toString().trim();
                    resetAndLoad();
                };
                mBinding.tvLoginHint.postDelayed(searchRunnable, 400);
            }
        });
    }

    private void resetAndLoad() {
        // Paging state is reset before the list is emptied and page 1 is requested, so setData
        // treats the reply as a fresh first page.
        page = 1;
        canPage = true;
        // Clearing the adapter right away stops products of the previous category or search from
        // showing while the new page loads.
        goodsList.clear();
        goodsAdapter.setList(goodsList);
        mPresenter.goods_lists(search, categoryId, String.valueOf(limit), page);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads only while the product list is empty, so returning to a screen that already has
        // products keeps its list and scroll position.
        if (mPresenter != null && goodsList.isEmpty()) {
            mPresenter.getData();
            resetAndLoad();
        }
    }

    @Override
    protected ScHomePresenter createPresenter() {
        return new ScHomePresenter(getContext(), this);
    }

    @Override
    public void setList(List<HHTitleBean> data) {
        lTitleList.clear();
        // Builds a local first entry that is pre-checked, so the screen opens on it with the
        // matching sub-categories shown.
        HHTitleBean bean = new HHTitleBean();
        bean.setCategory_id(-1);  // 使用推荐作为默认的第一个
        bean.setName("推荐");
        bean.setCheck(true);
        // The synthetic entry reuses the first server category's children, or an empty list when
        // data is null or empty.
        bean.setChild((data != null && !data.isEmpty()) ? data.get(0).getChild() : new ArrayList<>());  // 子分类中加入推荐
        lTitleList.add(bean);
        if (data != null) lTitleList.addAll(data);
        // 设置默认的子分类
        childTitleAdapter.setList(bean.getChild());
        // 设置推荐所在的第一行
        titleAdapter.setList(lTitleList);
        // 加载其商品
        categoryId = "";
        // Clearing categoryId first means the reload always shows the "推荐" entry's products,
        // whatever category was chosen before.
        resetAndLoad();
    }

    @Override
    public void setData(HHConListBean bean) {
        if (bean != null && bean.getData() != null && !bean.getData().isEmpty()) {
            // For page 1 the reply replaces the list; for later pages it is appended after the
            // items already shown.
            if (page == 1) goodsList.clear();
            goodsList.addAll(bean.getData());
            goodsAdapter.setList(goodsList);
            // Example: page 1 returns 20 items, so canPage is true; page 2 returns 7, which are
            // appended and canPage becomes false.
            canPage = bean.getData().size() >= limit;  // canPage表示是否可以翻页
        } else {
            // An empty or missing reply stops paging; a later page keeps the items already shown,
            // while page 1 shows an empty list.
            canPage = false;
            if (page == 1) {
                goodsList.clear();
                goodsAdapter.setList(goodsList);
            }
        }
    }

    private final List<String> bannerList = new ArrayList<>();

    @Override
    public void setBannerList(List<HaoHuoBean> list) {
        bannerList.clear();
        if (list != null) for (HaoHuoBean bean : list) bannerList.add(bean.getFile_path());
        // An empty entry is always appended, so refreshData receives at least one item even when
        // list is null.
        bannerList.add("");
        mBinding.bannerView.refreshData(bannerList);
    }

    @Override
    public String getName() {
        // Returns the last trimmed text used for a search, not what the field shows at that
        // moment.
        return search;
    }

    private final RecyclerView.OnScrollListener verticalRvScrollListener = new RecyclerView.OnScrollListener() {
        private boolean scrollToBottom = false;
        private int visibleItemCount = 0;

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            isScrolling = newState != RecyclerView.SCROLL_STATE_IDLE;
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                // The count is measured only once, on the first drag or settle, and is kept for
                // the life of the listener.
                if (visibleItemCount == 0) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof StaggeredGridLayoutManager) {
                        StaggeredGridLayoutManager lm = (StaggeredGridLayoutManager) layoutManager;
                        // Two slots match the two spans set in initProductList, and the array is
                        // reused for first positions as well as last positions.
                        int[] lastVisibleItemPositions = new int[2];
                        lm.findLastVisibleItemPositions(lastVisibleItemPositions);
                        int lastVisibleItemPosition = Math.max(lastVisibleItemPositions[0], lastVisibleItemPositions[1]);
                        lm.findFirstVisibleItemPositions(lastVisibleItemPositions); //和上面的lastVisibleItemPositions公用一个数组
                        int firstVisibleItemPosition = Math.min(lastVisibleItemPositions[0], lastVisibleItemPositions[1]);
                        // Example: last positions {9, 10} and first positions {2, 3} give 10 - 2 =
                        // 8.
                        visibleItemCount = lastVisibleItemPosition - firstVisibleItemPosition;
                    }
                }
                //滚到底部 进行分页
                if (scrollToBottom && canPage && !isPostScrolling) {
                    isPostScrolling = true;
                    // The request runs 100 ms later; page is incremented before the reply arrives,
                    // and the pending flag is cleared once the request is sent.
                    recyclerView.postDelayed(() -> {
                        page++;
                        mPresenter.goods_lists(search, categoryId, String.valueOf(limit), page);
                        isPostScrolling = false;
                    }, 100);
                }
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Only a scroll that has reached the end of the list counts, so the next drag pages.
            scrollToBottom = dy > 0 && !recyclerView.canScrollVertically(1);
        }
    };

    private void hideKeyboard(View view) {
        if (getActivity() != null) {
            // The token comes from the search field that fired the action, so the keyboard shown
            // for that field is closed.
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
