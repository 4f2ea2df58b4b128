// Stand-in for the AnyThink (TopOn) ad SDK, which no registry serves; only the members this project calls.
package com.anythink.core.api;

import java.util.UUID;

/**
 * What an ad impression reports: network, placement, eCPM and a show id made for each show.
 */
public class ATAdInfo {
    private final int networkFirmId;
    private final String networkPlacementId;
    private final double ecpm;
    private final String showId = UUID.randomUUID().toString().replace("-", "");

    public ATAdInfo(int networkFirmId, String networkPlacementId, double ecpm) {
        this.networkFirmId = networkFirmId;
        this.networkPlacementId = networkPlacementId;
        this.ecpm = ecpm;
    }

    public int getNetworkFirmId() {
        return networkFirmId;
    }

    public String getNetworkPlacementId() {
        return networkPlacementId;
    }

    public double getEcpm() {
        return ecpm;
    }

    public String getShowId() {
        return showId;
    }

    @Override
    public String toString() {
        return "ATAdInfo{networkFirmId=" + networkFirmId + ", placement=" + networkPlacementId + ", ecpm=" + ecpm + ", showId=" + showId + "}";
    }
}
