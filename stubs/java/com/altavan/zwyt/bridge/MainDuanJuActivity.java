// Temporary bridge, not a vendor stand-in: HHOrderActivity reads MainDuanJuActivity's last position, and the real class (src/main/java/com/altavan/zwyt/MainDuanJuActivity.java) is still excluded from the build. Delete this file when that exclude is removed (javac then reports a duplicate class).
package com.altavan.zwyt;

public class MainDuanJuActivity {
    public static double latitude;
    public static double longitude;
}
