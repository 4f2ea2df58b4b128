/*
 * Declares the two-way success or failure callback through which a request reports its outcome.
 */
package com.lorradex.core;

import com.lorradex.data.Payload;
import com.lorradex.data.RequestHelper;

public class Request {

    /**
     * The outcome of a request: exactly one of the two is called.
     */
    public interface Callback {
        /**
         * On failure a code and message are passed along with the helper, and no payload is given.
         */
        void onFailure(int code, String msg, RequestHelper helper);

        void onSuccess(Payload result, RequestHelper helper);
    }
}
