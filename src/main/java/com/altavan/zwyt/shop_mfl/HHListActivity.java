/*
 * Shows the goods of one category as a strip of horizontal subcategory tabs over a two-column
 * staggered grid. setList receives the category tree, picks the entry matching the parent_id
 * extra, shows its children as tabs and requests goods for the first child; setData then fills the
 * grid. A tab tap updates mCurrentCategoryId, rebuilds the tab list with that tab checked and
 * requests its goods. requestGoodsList skips a repeat of the last requested id, and tapping a
 * goods item opens HHDetailsActivity.
 */
package com.altavan.zwyt.shop_mfl;

import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.altavan.base.MVPBaseRecyclerViewAdapter;
import com.altavan.base.MVPViewBindingBaseActivity;
import com.altavan.databinding.FragmentHhListBinding;
import com.altavan.utils.ScreenUtil;
import com.altavan.zwyt.GridDecoration;
import com.altavan.zwyt.shop_mfl.adapter.HHTitlePageAdapter;
import com.altavan.zwyt.shop_mfl.adapter.ShopContentListAdapter;
import com.altavan.zwyt.shop_mfl.bean.HHConListBean;
import com.altavan.zwyt.shop_mfl.bean.HHListDataBean;
import com.altavan.zwyt.shop_mfl.bean.HHTitleBean;
import com.altavan.zwyt.shop_mfl.request.HHListContract;
import com.altavan.zwyt.shop_mfl.request.HHListPresenter;

import java.util.ArrayList;
import java.util.List;

public class HHListActivity extends MVPViewBindingBaseActivity<FragmentHhListBinding, HHListPresenter> implements HHListContract.View {
    private HHTitlePageAdapter mTabAdapter;
    private ShopContentListAdapter mGoodsAdapter;
    private List<HHTitleBean> mTitleList = new ArrayList<>();
    private List<HHListDataBean> mGoodsList = new ArrayList<>();
    /**
     * The id of the selected tab, which stays empty until setList or a tab tap sets it.
     */
    private String mCurrentCategoryId = "";
    /**
     * The id sent in the last goods request, used to drop a second request for the same category.
     */
    private String mLastRequestId = "";

    @Override
    protected HHListPresenter createPresenter() {
        return new HHListPresenter(this, this, this);
    }

    @Override
    protected FragmentHhListBinding bindView() {
        return FragmentHhListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onViewBound() {
        getContentView(this).setFitsSystemWindows(false);
        // Both adapters start with empty lists and are filled later, when the presenter calls
        // setList and setData.
        initGoodsList();
        initCategoryTabs();
    }

    private void initGoodsList() {
        mGoodsAdapter = new ShopContentListAdapter(mGoodsList, this);
        mGoodsAdapter.setOnItemViewClickedListener(new MVPBaseRecyclerViewAdapter.OnItemClickedListener<HHListDataBean>() {
            @Override
            public void onItemClicked(int itemPosition, HHListDataBean data) {
                if(data!=null){
                    // goods_id is sent as a string because HHDetailsActivity reads it with
                    // getStringExtra.
                    startActivity(getStartIntent().putExtra("goods_id",""+data.getGoods_id()),HHDetailsActivity.class);
                }
            }
        });

        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(
                2, StaggeredGridLayoutManager.VERTICAL
        );
        mBinding.rvContentList.setLayoutManager(layoutManager);
        mBinding.rvContentList.addItemDecoration(new GridDecoration(0, ScreenUtil.dip2px(this, 8)));
        mBinding.rvContentList.setAdapter(mGoodsAdapter);
    }

    private void initCategoryTabs() {
        mTabAdapter = new HHTitlePageAdapter(mTitleList, this);
        mTabAdapter.setOnItemViewClickedListener(new MVPBaseRecyclerViewAdapter.OnItemClickedListener<HHTitleBean>() {
            @Override
            public void onItemClicked(int itemPosition, HHTitleBean data) {
                if (data == null) return;

                String newId = String.valueOf(data.getCategory_id());
                // A tap on the tab that is already selected changes nothing and sends no request.
                if (newId.equals(mCurrentCategoryId)) {
                    return;
                }
                mCurrentCategoryId = newId;
                highlightTab(newId);
                requestGoodsList(newId);
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.rvContent.setLayoutManager(manager);
        mBinding.rvContent.setAdapter(mTabAdapter);
    }


    @Override
    public void setList(List<HHTitleBean> categories) {
        String parentId = getParentId();
        String id = getId();
        // Only the first category whose id matches parent_id is used. With no match, mTitleList
        // keeps its earlier value, which is empty on the first call; a category without child
        // gives no tabs.
        for (HHTitleBean item : categories) {
            Log.e("获取专题活动：", id + ",====" + parentId);
            if (String.valueOf(item.getCategory_id()).equals(parentId)) {
                mBinding.ttvTitle.setTitle(item.getName());
                mTitleList = item.getChild();
                break;
            }
        }
        if (mTitleList != null && !mTitleList.isEmpty()) {
            mCurrentCategoryId = String.valueOf(mTitleList.get(0).getCategory_id());
            mTabAdapter.setList(mTitleList);
        }
        // When no tabs were found on the first call, the id is "", which equals the initial
        // mLastRequestId, so no request is sent.
        requestGoodsList(mCurrentCategoryId);
    }

    private void highlightTab(String categoryId) {
        if (mTitleList == null || categoryId == null) return;

        // Builds fresh copies with check set only on the matching id, so the beans in mTitleList
        // are not modified; only the id, name and check fields are carried over.
        List<HHTitleBean> newList = new ArrayList<>();
        for (HHTitleBean item : mTitleList) {
            HHTitleBean copy = new HHTitleBean();
            copy.setCategory_id(item.getCategory_id());
            copy.setName(item.getName());
            copy.setCheck(String.valueOf(item.getCategory_id()).equals(categoryId));
            newList.add(copy);
        }
        mTabAdapter.setList(newList);
    }

    @Override
    public void setData(HHConListBean bean) {
        // A null response or null data leaves the current grid content in place.
        if (bean != null && bean.getData() != null) {
            mGoodsAdapter.setList(bean.getData());
        }
    }

    private void requestGoodsList(String newId) {
        if(mPresenter==null)return;
        // A null id is dropped here before the duplicate check, so newId.equals cannot be called
        // on null.
        if(newId==null)return;

        if (newId.equals(mLastRequestId)) {
            return;
        }
        mLastRequestId=newId;
        mPresenter.goods_lists(newId);
    }

    @Override
    public String getParentId() {
        return getIntent().getStringExtra("parent_id");
    }

    @Override
    public String getId() {
        return getIntent().getStringExtra("categoryId");
    }

}
