// Stand-in for the AnyThink (TopOn) ad SDK, which no registry serves; only the members this project calls.
package com.anythink.splashad.api;

/**
 * A splash ad that lives on as a small window after the splash closes.
 */
public interface IATSplashEyeAd {
}
