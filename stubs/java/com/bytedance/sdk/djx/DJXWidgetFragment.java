// Stand-in for the short-drama (DJX) content SDK, which no registry serves; only the members this project calls.
package com.bytedance.sdk.djx;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The drama feed: one row per drama; tapping a row plays its next episode for PLAY_MILLIS and then
 * reports it watched.
 */
public class DJXWidgetFragment extends Fragment implements IDJXWidget {
    public static final long PLAY_MILLIS = 1000;
    private static final int DRAMAS = 8;
    private final String title;
    private final IDJXDramaListener listener;
    private final int[] watched = new int[DRAMAS];

    DJXWidgetFragment(String title, IDJXDramaListener listener) {
        this.title = title;
        this.listener = listener;
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ListView list = new ListView(requireContext());
        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, rows());
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> new Handler(Looper.getMainLooper()).postDelayed(() -> {
            watched[position]++;
            listener.onDJXVideoOver(position + 1, watched[position]);
            adapter.clear();
            adapter.addAll(rows());
        }, PLAY_MILLIS));
        return list;
    }

    private List<String> rows() {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < DRAMAS; i++) rows.add(title + " " + (i + 1) + "  已看" + watched[i] + "集");
        return rows;
    }
}
