/*
 * Maps the server's shop flag to a business type and builds the ordered tab list for that type.
 */
package com.altavan.zwyt;

import android.content.Context;

import com.altavan.R;
import com.altavan.duanju.MyDramaDrawFragment;
import com.altavan.zwyt.shop_mfl.MainScHomeFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen's tabs per business type: TYPE_B (shop open) has the shop tab, TYPE_A doesn't.
 * The tabs before the shop are the same in both.
 */
public class TabConfigManager {
    public static final String TYPE_A = "TYPE_A";
    public static final String TYPE_B = "TYPE_B";

    /**
     * Only the exact string "1" opens the shop: null, "0" or any other value gives TYPE_A.
     */
    public static String getBusinessType(String shopOpen) {
        return "1".equals(shopOpen) ? TYPE_B : TYPE_A;
    }

    public static List<TabConfig> getTabConfig(String businessType, Context context) {
        // The list keeps the order of adding. With TYPE_B the shop lands between game and mine,
        // giving six tabs, while TYPE_A gives five.
        List<TabConfig> tabs = new ArrayList<>();
        tabs.add(new TabConfig(R.id.tab_duanju, "短剧", R.drawable.selector_tab_1, MainDuanJuFragment.class));
        tabs.add(new TabConfig(R.id.tab_tuijian, "推荐", R.drawable.selector_tab_2, MyDramaDrawFragment.class));
        tabs.add(new TabConfig(R.id.tab_zhuanqian, "赚钱", R.drawable.selector_tab_3, MainZhuanQianFragment1.class));
        tabs.add(new TabConfig(R.id.tab_game, "游戏", R.drawable.selector_tab_4, MyGameFragment.class));
        // Any type other than TYPE_B, null included, leaves the shop out.
        if (TYPE_B.equals(businessType)) {
            tabs.add(new TabConfig(R.id.tab_shop, "商城", R.drawable.selector_tab_5, MainScHomeFragment.class));
        }
        tabs.add(new TabConfig(R.id.tab_mine, "我的", R.drawable.selector_tab_6, MainWoDeFragment.class));
        return tabs;
    }
}
