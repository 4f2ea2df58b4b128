package com.altavan.zwyt.ksad;

/**
 * Ad state shared by the screens.
 */
public class AdOrder {
    /** The anti-cheat SDK has been initialised in this process. */
    public static boolean inited;
}
