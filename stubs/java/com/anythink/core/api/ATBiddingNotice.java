// Stand-in for the AnyThink SDK type ATBiddingNotice (not served by any registry); only the members this project calls.
package com.anythink.core.api;

import java.util.Map;

public interface ATBiddingNotice {
    ATAdConst.CURRENCY getNoticePriceCurrency();

    void notifyBidLoss(String lossCode, double winPrice, Map<String, Object> extMap);

    void notifyBidWin(double winPrice, double secondPrice, Map<String, Object> extMap);

    void notifyBidDisplay(boolean isWinner, double winPrice);
}
