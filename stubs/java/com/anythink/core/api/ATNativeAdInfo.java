// Stand-in for the AnyThink (TopOn) ad SDK, which no registry serves; only the members this project calls.
package com.anythink.core.api;

/**
 * A self-rendered creative's material.
 */
public class ATNativeAdInfo {
}
