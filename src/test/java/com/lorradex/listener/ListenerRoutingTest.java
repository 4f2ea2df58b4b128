/*
 * Checks how the MainThread* listener wrappers and ResultForwarder move callbacks between threads.
 * Each wrapper hands its parent function a SparseArray with the callback name at 0 and its
 * arguments from 1, and the shared record function writes the thread label and the map into got.
 * Tests call from a worker, the main thread or the Dispatcher. They then idle the Robolectric main
 * looper or wait on the Dispatcher before asserting. PayloadHook and the Settings flags are
 * process-wide, so reset restores them after each test.
 */
package com.lorradex.listener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.util.SparseArray;

import com.lorradex.config.Settings;
import com.lorradex.core.Request;
import com.lorradex.data.Payload;
import com.lorradex.data.RequestHelper;
import com.lorradex.exec.Dispatcher;
import com.lorradex.hook.PayloadHook;
import com.lorradex.model.Event;
import com.lorradex.model.Session;
import com.lorradex.model.SessionInfo;
import com.lorradex.model.Task;
import com.lorradex.thread.ThreadState;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ListenerRoutingTest {
    /**
     * A copy-on-write list, because entries are added from the main, dispatch and worker threads.
     */
    private final List<String> got = new CopyOnWriteArrayList<>();
    // Records on which thread each callback reached its parent and what the parent handed on.
    private final Function<SparseArray<Object>, Object> record = map -> {
        // The SparseArray's toString gives the {0=name, 1=arg} text that the assertions compare;
        // the parent's result is ignored.
        got.add(where() + " " + map);
        return null;
    };

    private static String where() {
        // The main looper is checked first, then the dispatch thread; any other thread is labelled
        // "other".
        return Looper.myLooper() == Looper.getMainLooper() ? "main" : ThreadState.isDispatchThread() ? "dispatch" : "other";
    }

    private static void awaitDispatcher() throws InterruptedException {
        // The countDown is queued behind earlier Dispatcher work, and the latch opening within 5
        // seconds is taken as that work being done; a timeout fails the test.
        CountDownLatch done = new CountDownLatch(1);
        Dispatcher.execute(done::countDown);
        assertTrue(done.await(5, TimeUnit.SECONDS));
    }

    @After
    public void reset() {
        // Both values are global, so clearing them keeps one test's hook and flags out of the
        // next.
        PayloadHook.set(null);
        Settings.getInstance().setFlags(0);
    }

    // L3: callbacks from a worker thread wait for the main looper, then reach the parents there,
    // which hand name and arguments to the transform; a null message becomes "未知异常".
    @Test
    public void workerCallbacksReachParentsOnMainThread() throws Exception {
        Event event = new Event();
        Task task = new Task();
        Session session = new Session();
        SessionInfo info = new SessionInfo();
        // Every call is made off the main thread, so every wrapper has to post instead of calling
        // its parent inline.
        Thread worker = new Thread(() -> {
            // The null message is replaced by 未知异常 in slot 2, as in the first expected entry;
            // tasks.onError below does the same.
            new MainThreadBatchListener(record).onError(1, null);
            new MainThreadItemListener(record).onResults(Collections.emptyList());
            new MainThreadListListener(record).onError(2, "list");
            new MainThreadResultListener(record).onResults(Collections.emptyList());
            MainThreadEventListener events = new MainThreadEventListener(record);
            events.onComplete(event);
            events.onCancel(event);
            MainThreadTaskListener tasks = new MainThreadTaskListener(record);
            tasks.onError(3, null);
            tasks.onFinish();
            tasks.onCancel(task);
            MainThreadCallbackListener sessions = new MainThreadCallbackListener(record);
            sessions.onStop(info);
            sessions.onPause(session);
            sessions.onProgress(session, info);
        });
        worker.start();
        worker.join();
        // The worker has finished, yet nothing has arrived, because every callback is still
        // waiting on the main looper.
        assertTrue(got.isEmpty());
        // Runs the queued callbacks in posting order, on which the order of the expected list
        // depends.
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("main {0=onError, 1=1, 2=未知异常}", "main {0=onResults, 1=[]}",
                "main {0=onError, 1=2, 2=list}", "main {0=onResults, 1=[]}",
                "main {0=onComplete, 1=" + event + "}", "main {0=onCancel, 1=" + event + "}",
                "main {0=onError, 1=3, 2=未知异常}", "main {0=onFinish}", "main {0=onCancel, 1=" + task + "}",
                "main {0=onStop, 1=" + info + "}", "main {0=onPause, 1=" + session + "}",
                "main {0=onProgress, 1=" + session + ", 2=" + info + "}"), got);
    }

    // On the main thread the parent runs inline; onStart goes to the dispatch thread instead, and
    // runs inline when it is already there.
    @Test
    public void mainThreadIsInlineAndOnStartUsesDispatcher() throws Exception {
        // On the main thread the parent runs before onFinish returns, so the entry is there
        // without idling the looper.
        new MainThreadEventListener(record).onFinish();
        assertEquals(Arrays.asList("main {0=onFinish}"), got);
        got.clear();
        Session session = new Session();
        MainThreadCallbackListener listener = new MainThreadCallbackListener(record);
        // From the main thread onStart is queued to the Dispatcher; the nested call inside the
        // task runs inline, so its entry comes before "after".
        listener.onStart(session);
        Dispatcher.execute(() -> {
            listener.onStart(session);
            got.add("after");
        });
        awaitDispatcher();
        String start = "dispatch {0=onStart, 1=" + session + "}";
        // Both entries say dispatch and "after" comes last, so the nested onStart did not queue
        // itself behind the running task.
        assertEquals(Arrays.asList(start, start, "after"), got);
    }

    // L4: the hook sees every payload first; states 3 and 4 deliver inline with flag bit 0 and on
    // the dispatch thread without it; other states wait for the main looper. Failures go straight
    // to the delegate, and without a delegate only the hook runs.
    @Test
    public void forwarderRoutesByStateAndFlags() throws Exception {
        Payload payload = new Payload();
        RequestHelper helper = new RequestHelper();
        // The hook records before any delivery, so each "hook true" comes before its success
        // entry.
        PayloadHook.set(p -> got.add("hook " + (p == payload)));
        ResultForwarder forwarder = new ResultForwarder(new Request.Callback() {
            @Override
            public void onFailure(int code, String msg, RequestHelper h) {
                got.add("failure " + code + " " + msg + " " + (h == helper));
            }

            @Override
            public void onSuccess(Payload result, RequestHelper h) {
                got.add("success " + where() + " " + (result == payload && h == helper));
            }
        });
        // State 3 with flags 5 (bit 0 set) delivers inline on the test's main thread.
        forwarder.setState(3);
        Settings.getInstance().setFlags(5);
        forwarder.onSuccess(payload, helper);
        // State 4 with flags 2 (bit 0 clear) posts to the Dispatcher, hence the wait before the
        // state changes again.
        forwarder.setState(4);
        Settings.getInstance().setFlags(2);
        forwarder.onSuccess(payload, helper);
        awaitDispatcher();
        // State 0 is neither 3 nor 4, so this success waits on the main looper and is missing from
        // got until the idle below.
        forwarder.setState(0);
        Settings.getInstance().setFlags(1);
        forwarder.onSuccess(payload, helper);
        // The failure skips the hook and reaches the delegate at once, ahead of the still-queued
        // success.
        forwarder.onFailure(7, "bad", helper);
        // With no delegate a success only runs the hook, and a failure adds no entry at all.
        new ResultForwarder(null).onSuccess(payload, helper);
        new ResultForwarder(null).onFailure(1, "x", helper);
        assertEquals(Arrays.asList("hook true", "success main true", "hook true", "success dispatch true",
                "hook true", "failure 7 bad true", "hook true"), got);
        // Idling releases the queued state-0 success as the eighth entry.
        ShadowLooper.idleMainLooper();
        assertEquals("success main true", got.get(7));
        assertEquals(8, got.size());
    }
}
