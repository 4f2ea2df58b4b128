// Stand-in for com.zhpan.bannerview.BannerViewPager (not served by any registry): a plain ViewPager showing one page per item, no auto-play or indicator.
package com.zhpan.bannerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class BannerViewPager<T> extends ViewPager {
    public interface OnPageClickListener {
        void onPageClick(View clickedView, int position);
    }

    private final List<T> data = new ArrayList<>();
    private BaseBannerAdapter<T> bannerAdapter;
    private OnPageClickListener onPageClickListener;

    public BannerViewPager(Context context) {
        super(context);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only the page adapter is stored. Every page is inflated from getLayoutId(0), whereas the
     * library's adapter chooses each item's layout through its getViewType.
     */
    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        bannerAdapter = adapter;
        return this;
    }

    /** Kept for the caller; this stand-in does not animate page changes. */
    public BannerViewPager<T> setScrollDuration(int duration) {
        return this;
    }

    /** Kept for the caller; this stand-in draws no indicator. */
    public BannerViewPager<T> setIndicatorMargin(int left, int top, int right, int bottom) {
        return this;
    }

    public BannerViewPager<T> setOnPageClickListener(OnPageClickListener listener) {
        onPageClickListener = listener;
        return this;
    }

    /** Shows the current data through the banner adapter. */
    public void create() {
        setAdapter(new Pages());
    }

    public void refreshData(List<T> list) {
        data.clear();
        if (list != null) data.addAll(list);
        if (getAdapter() != null) getAdapter().notifyDataSetChanged();
    }

    private class Pages extends PagerAdapter {
        @Override
        public int getCount() {
            // One page per item, so swiping stops at the first and last item. The library loops
            // pages by default.
            return data.size();
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View page = LayoutInflater.from(container.getContext()).inflate(bannerAdapter.getLayoutId(0), container, false);
            bannerAdapter.bindData(new BaseViewHolder<>(page), data.get(position), position, data.size());
            page.setOnClickListener(v -> {
                if (onPageClickListener != null) onPageClickListener.onPageClick(v, position);
            });
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
