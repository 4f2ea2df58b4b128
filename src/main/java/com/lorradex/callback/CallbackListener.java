/*
 * Turns the four session callbacks into maps for the transform, keyed by callback name, with the
 * session, the info or both as the values.
 */
package com.lorradex.callback;

import android.util.SparseArray;

import com.lorradex.model.Session;
import com.lorradex.model.SessionInfo;

import java.util.function.Function;

public class CallbackListener extends TransformListener {

    public CallbackListener(Function<SparseArray<Object>, Object> mapTransform) {
        super(mapTransform);
    }

    public void onStart(Session session) {
        deliver("onStart", session);
    }

    public void onStop(SessionInfo info) {
        deliver("onStop", info);
    }

    public void onPause(Session session) {
        deliver("onPause", session);
    }

    /**
     * The session is placed at key 1 and the info at key 2, so the transform reads each one by its
     * position.
     */
    public void onProgress(Session session, SessionInfo info) {
        deliver("onProgress", session, info);
    }
}
