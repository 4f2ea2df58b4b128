/*
 * Checks that KSATBiddingNotice passes bid results on to Ks ad objects. Each ad is a dynamic proxy
 * over a Ks ad interface that records every call as one string in calls, so a test can compare the
 * whole call sequence. The tests cover how loss codes, ids, firm ids and material map into
 * AdExposureFailedReason fields, how prices are rounded, and what happens to an ad that throws or
 * is of the wrong type.
 */
package com.anythink.network.ks;

import static org.junit.Assert.assertEquals;

import com.anythink.core.api.ATAdConst;
import com.kwad.sdk.api.KsBannerAd;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.model.AdExposureFailedReason;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class KSATBiddingNoticeTest {
    private final List<String> calls = new ArrayList<>();

    // A Ks ad of the given type that records each call; a failing one throws after recording.
    private Object ad(Class<?> type, boolean fails) {
        // Each call is recorded as the method name, the first argument and the last argument. An
        // AdExposureFailedReason in the last argument is flattened into its fields in a fixed
        // order, so the assertions can compare a single string.
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            Object last = args[args.length - 1];
            if (last instanceof AdExposureFailedReason) {
                AdExposureFailedReason r = (AdExposureFailedReason) last;
                last = r.winEcpm + " " + r.adnType + " " + r.adnName + " " + r.adTitle + " " + r.adUserName + " "
                        + r.adRequestId + " " + r.isShow + " " + r.isClick;
            }
            calls.add(method.getName() + " " + args[0] + " " + last);
            // The call is recorded before the throw, so a test sees that the notice tried exactly
            // once.
            if (fails) {
                throw new IllegalStateException();
            }
            return null;
        });
    }

    // L9: a loss reaches the Ks ad with the mapped reason and details, a win with the rounded
    // prices, in cents.
    @Test
    public void notifiesKsAd() {
        KSATBiddingNotice notice = new KSATBiddingNotice(ad(KsFeedAd.class, false));
        assertEquals(ATAdConst.CURRENCY.RMB_CENT, notice.getNoticePriceCurrency());
        Map<String, Object> ext = new HashMap<>();
        ext.put("adn_id", 3);
        ext.put("adn_extra_nw_firm_id", 15);
        Map<String, Object> material = new HashMap<>();
        material.put("native_material_tittle", "title");
        material.put("native_material_publisher_name", "shop");
        ext.put("adn_extra_native_material_info", material);
        ext.put("adn_request_id", "r1");
        ext.put("adn_is_show", 1);
        // The loss "102" at 123.5 is recorded with reason 2 and winEcpm 124 (123.5 rounded).
        // adn_id 3 with firm id 15 maps to adnType 2 and its name. Title, publisher, request id
        // and isShow come from ext, and isClick, which is not given, comes out as 2.
        notice.notifyBidLoss("102", 123.5, ext);
        // The win prices 88.6 and 77.4 become 89 and 77, matching the cent currency.
        notice.notifyBidWin(88.6, 77.4, ext);
        assertEquals(Arrays.asList("reportAdExposureFailed 2 124 2 chuanshanjia title shop r1 1 2", "setBidEcpm 89 77"), calls);
    }

    // Loss codes and ids map by their tables, missing values take the defaults; an ad that
    // throws, or is no Ks ad, is dropped, so later notices go nowhere.
    @Test
    public void mapsCodesAndDropsFailedAd() {
        // Each row holds a loss code, adn_id and firm id, passed as strings, whereas the first
        // test passes integers. In the expected output, missing title, publisher and request id
        // appear as empty strings, and isShow and isClick both default to 2.
        String[][] cases = {{"104", "1", "22"}, {"5", "2", "7"}, {"other", "", ""}};
        for (String[] c : cases) {
            Map<String, Object> ext = new HashMap<>();
            ext.put("adn_id", c[1]);
            ext.put("adn_extra_nw_firm_id", c[2]);
            new KSATBiddingNotice(ad(KsBannerAd.class, false)).notifyBidLoss(c[0], 1, ext);
        }
        assertEquals(Arrays.asList("reportAdExposureFailed 1 1 1 baidu    2 2",
                "reportAdExposureFailed 3 1 1 other    2 2", "reportAdExposureFailed 0 1 3 other    2 2"), calls);
        calls.clear();
        // The failing ad records the win call once and is then dropped, so the later loss never
        // reaches it.
        KSATBiddingNotice failing = new KSATBiddingNotice(ad(KsFeedAd.class, true));
        failing.notifyBidWin(1, 1, new HashMap<>());
        failing.notifyBidLoss("5", 1, new HashMap<>());
        // A plain string is not a Ks ad, so no call is recorded for it.
        KSATBiddingNotice notAd = new KSATBiddingNotice("no ad");
        notAd.notifyBidLoss("5", 1, new HashMap<>());
        assertEquals(Arrays.asList("setBidEcpm 1 1"), calls);
    }
}
