/*
 * Ties a RadioGroup's checked button to one fragment at a time in a container. A checked button
 * passes its position among the visible buttons to showTab; a direct showTab call checks the
 * button instead, so the switch comes back through the listener. Fragments are built by reflection
 * on first show, then hidden and shown.
 */
package com.altavan.zwyt;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows, in a container, the fragment of the tab checked in a RadioGroup: the n-th visible button
 * shows the n-th fragment class. Each fragment is made once and hidden while another tab shows.
 */
public class MainTabAdapter implements RadioGroup.OnCheckedChangeListener {
    private final FragmentActivity activity;
    private final int containerId;
    private final RadioGroup group;
    private final Class<?>[] fragmentClasses;
    private final Fragment[] fragments;
    /**
     * Stays -1 until the first tab shows, so nothing is hidden the first time.
     */
    private int current = -1;
    private OnTabFragmentShowListener listener;

    public interface OnTabFragmentShowListener {
        void onTabFragmentShow(Fragment fragment, int index);
    }

    public MainTabAdapter(FragmentActivity activity, int containerId, RadioGroup group, Class<?>... fragmentClasses) {
        this.activity = activity;
        this.containerId = containerId;
        this.group = group;
        this.fragmentClasses = fragmentClasses;
        this.fragments = new Fragment[fragmentClasses.length];
        group.setOnCheckedChangeListener(this);
        showTab(0);
    }

    public void setOnTabFragmentShowListener(OnTabFragmentShowListener listener) {
        this.listener = listener;
    }

    /**
     * Only visible RadioButton children count, so a hidden button shifts later positions: with the
     * second of three buttons hidden, the third shows fragment 1.
     */
    private List<RadioButton> buttons() {
        List<RadioButton> buttons = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton && child.getVisibility() == View.VISIBLE) buttons.add((RadioButton) child);
        }
        return buttons;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        List<RadioButton> buttons = buttons();
        for (int i = 0; i < buttons.size(); i++) {
            if (buttons.get(i).getId() == checkedId) showTab(i);
        }
    }

    public void showTab(int index) {
        if (index < 0 || index >= fragmentClasses.length) return;
        List<RadioButton> buttons = buttons();
        // When the button is already checked, or there are fewer visible buttons than fragments,
        // the switch happens directly below.
        if (index < buttons.size() && !buttons.get(index).isChecked()) {
            buttons.get(index).setChecked(true);
            return; // onCheckedChanged shows it
        }
        // Showing the current tab again does nothing, and the listener is not called.
        if (index == current) return;
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        if (current >= 0) transaction.hide(fragments[current]);
        if (fragments[index] == null) {
            try {
                // Needs a public no-argument constructor; any failure becomes an
                // IllegalStateException.
                fragments[index] = (Fragment) fragmentClasses[index].newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            transaction.add(containerId, fragments[index]);
        } else {
            transaction.show(fragments[index]);
        }
        // commitAllowingStateLoss avoids an exception when the tab switches after the activity has
        // saved its state.
        transaction.commitAllowingStateLoss();
        current = index;
        if (listener != null) listener.onTabFragmentShow(fragments[index], index);
    }
}
