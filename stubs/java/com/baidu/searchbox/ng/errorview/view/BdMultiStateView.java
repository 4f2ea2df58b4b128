// Stand-in for the host's loading/error overlay (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package com.baidu.searchbox.ng.errorview.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.baidu.searchbox.noveladapter.browser.NovelNetworkErrorView;
import com.example.novelaarmerge.R;

import java.util.EnumMap;

/** A transparent overlay with one view per state; each state is shown or hidden on its own. */
public class BdMultiStateView extends FrameLayout {
    public enum ViewState {
        LOADING, ERROR
    }

    private final EnumMap<ViewState, View> views = new EnumMap<>(ViewState.class);
    private View.OnClickListener errorClickListener;

    public BdMultiStateView(Context context, int style, ViewState initialState) {
        super(context);
        if (initialState != null) {
            showState(initialState);
        }
    }

    public void showState(ViewState state) {
        if (!views.containsKey(state)) {
            setViewForState(state == ViewState.LOADING ? loadingView() : new NovelNetworkErrorView(getContext()), state);
        }
        views.get(state).setVisibility(VISIBLE);
    }

    public void hideState(ViewState state) {
        View view = views.get(state);
        if (view != null) {
            view.setVisibility(GONE);
        }
    }

    public void setViewForState(int layout, ViewState state) {
        setViewForState(LayoutInflater.from(getContext()).inflate(layout, this, false), state);
    }

    public void setViewForState(View view, ViewState state) {
        View old = views.put(state, view);
        view.setVisibility(old != null ? old.getVisibility() : GONE);
        if (old != null) {
            removeView(old);
        }
        addView(view);
        if (state == ViewState.ERROR) {
            bindRetry();
        }
    }

    public void setErrorViewClickListener(View.OnClickListener listener) {
        errorClickListener = listener;
        bindRetry();
    }

    private void bindRetry() {
        View error = views.get(ViewState.ERROR);
        if (error instanceof NetworkErrorView) {
            ((NetworkErrorView) error).setReloadClickListener(errorClickListener);
        } else if (error != null) {
            error.setOnClickListener(errorClickListener);
        }
    }

    private View loadingView() {
        LinearLayout loading = new LinearLayout(getContext());
        loading.setOrientation(LinearLayout.VERTICAL);
        loading.setGravity(Gravity.CENTER);
        loading.setBackgroundColor(getResources().getColor(R.color.novel_page_bg));
        loading.addView(new ProgressBar(getContext()));
        TextView text = new TextView(getContext());
        text.setText(R.string.novel_loading);
        text.setTextColor(getResources().getColor(R.color.GC1));
        loading.addView(text);
        return loading;
    }
}
