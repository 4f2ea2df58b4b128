/*
 * Pins each StartError message to a fixed code by its place in a list, and checks that the default
 * onToast of IDJXToastController returns false.
 */
package com.bytedance.sdk.djx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class StartErrorTest {

    // L7: each start message maps to its code (the version message also with its version),
    // anything else to -99; a toast controller leaves the toast to the SDK unless overridden.
    @Test
    public void codesByExactText() {
        String[] messages = {StartError.ERROR_OK, StartError.ERROR_SDK_NOT_INIT, StartError.ERROR_AD_SDK_NOT_INIT,
                StartError.ERROR_AD_SDK_VERSION, StartError.ERROR_CONFIG_FILE_PARSE_ERROR, StartError.ERROR_RESOURCE_CHECK,
                StartError.ERROR_CLASS_LOAD_FAILED, StartError.ERROR_TOKEN_FAILED, StartError.ERROR_DEVICE_INFO};
        for (int i = 0; i < messages.length; i++) {
            // The array order is the contract: index 0 (ERROR_OK) must give 0 and index 8
            // (ERROR_DEVICE_INFO) must give -8, so inserting a message shifts every expected code.
            assertEquals(-i, StartError.code(messages[i]));
        }
        // The version message with "5.0" appended still gives -3, so it matches on its start and
        // not on the whole text.
        assertEquals(-3, StartError.code(StartError.ERROR_AD_SDK_VERSION + "5.0"));
        assertEquals(-99, StartError.code("sdk启动失败"));
        assertFalse(new IDJXToastController() { }.onToast(null, "hi", null));
    }
}
