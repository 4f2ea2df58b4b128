// Stand-in for the AnyThink SDK type ATAdConst (not served by any registry); only the members this project calls.
package com.anythink.core.api;

public class ATAdConst {
    public enum CURRENCY {
        RMB_CENT
    }
}
