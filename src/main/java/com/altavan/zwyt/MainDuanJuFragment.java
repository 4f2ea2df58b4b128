/*
 * Shows a loading text until the short-drama SDK has started, then replaces it with the SDK's feed
 * as a child fragment. If the SDK is already started when the view is made, the feed appears at
 * once; otherwise the fragment registers on EventBus and waits. isDraw, which subclasses may
 * override, is passed as createWidget's first argument.
 */
package com.altavan.zwyt;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.altavan.duanju.bean.DJAdBean;
import com.altavan.duanju.bus.event.DJXStartEvent;
import com.altavan.ui.MessageEventBus;
import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.IDJXWidget;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The drama tab: the short-drama SDK's feed once the SDK has started. Each episode watched to its
 * end is posted as "短剧观看完毕".
 */
public class MainDuanJuFragment extends Fragment {
    private FrameLayout container;

    protected boolean isDraw() {
        return false;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        container = new FrameLayout(requireContext());
        // A generated id is needed because the child fragment transaction places the feed by
        // container id.
        container.setId(View.generateViewId());
        TextView hint = new TextView(requireContext());
        hint.setText("短剧加载中…");
        hint.setGravity(Gravity.CENTER);
        container.addView(hint);
        return container;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (DJXSdk.isStartSuccess()) {
            showWidget();
        } else {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDJXStart(DJXStartEvent event) {
        // A failed start is ignored and the fragment keeps listening; the getView check skips the
        // event once the view is gone.
        if (event.isSuccess && getView() != null) {
            EventBus.getDefault().unregister(this);
            showWidget();
        }
    }

    private void showWidget() {
        IDJXWidget widget = DJXSdk.createWidget(isDraw(), (dramaId, index) ->
                EventBus.getDefault().post(new MessageEventBus("短剧观看完毕", new DJAdBean(String.valueOf(dramaId), index))));
        container.removeAllViews();
        // commitAllowingStateLoss lets this run from an event that arrives after the state was
        // saved.
        getChildFragmentManager().beginTransaction().replace(container.getId(), widget.getFragment()).commitAllowingStateLoss();
    }

    @Override
    public void onDestroyView() {
        // Checked first, because the fragment registers only while it waits for the SDK to start.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
