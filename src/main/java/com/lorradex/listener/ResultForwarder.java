/*
 * Wraps a Request.Callback, forwarding failures directly and choosing how successes are delivered.
 * onFailure calls the delegate on the calling thread. onSuccess first runs PayloadHook on the
 * payload, then uses state together with the low bit of the Settings flags to pick an inline call,
 * Dispatcher.execute or Dispatcher.schedule.
 */
package com.lorradex.listener;

import com.lorradex.config.Settings;
import com.lorradex.core.Request;
import com.lorradex.data.Payload;
import com.lorradex.data.RequestHelper;
import com.lorradex.exec.Dispatcher;
import com.lorradex.hook.PayloadHook;
import com.lorradex.os.CompatTargets;

/**
 * 转发请求回调, 并按状态决定回调的执行方式.
 */
@CompatTargets(value = {0, 1, 231, 78})
public class ResultForwarder implements Request.Callback {

    // May be null; then both callbacks are dropped, though onSuccess still runs PayloadHook.
    public Request.Callback delegate;

    // Zero until setState is called; only 3 and 4 can enable the inline or execute paths.
    public int state;

    public ResultForwarder(Request.Callback delegate) {
        this.delegate = delegate;
    }

    public void setState(int state) {
        this.state = state;
    }

    @Override
    public void onFailure(int code, String msg, final RequestHelper helper) {
        if (null != delegate) {
            delegate.onFailure(code, msg, helper);
        }
    }

    @Override
    public void onSuccess(final Payload result, final RequestHelper helper) {
        // The hook sees the payload before any routing decision, even when delegate is null.
        PayloadHook.apply(result);
        // 状态为 3 或 4 且配置标志最低位为 1 时直接回调, 否则交给 Dispatcher
        final boolean canAsync = (3 == state || 4 == state);
        // Examples: state 3 with flags 5 (low bit set) calls the delegate inline; state 3 with
        // flags 4 goes to Dispatcher.execute; state 0 goes to Dispatcher.schedule whatever the
        // flags are.
        final boolean postCallback = !canAsync ||
                ((Settings.getInstance().getFlags() & 1) != 1);
        if (postCallback) {
            if (null != delegate) {
                Runnable task = new Runnable() {
                    @Override
                    public void run() {
                        delegate.onSuccess(result, helper);
                    }
                };
                if (canAsync) {
                    Dispatcher.execute(task);
                } else {
                    Dispatcher.schedule(task);
                }
            }
            return;
        }

        if (null != delegate) {
            delegate.onSuccess(result, helper);
        }

    }
}
