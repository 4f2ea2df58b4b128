/*
 * A per-thread marker: a thread-local flag is set by the dispatch thread and read by any thread.
 */
package com.lorradex.thread;

/**
 * Knows which thread is the Dispatcher's: that thread marks itself before it runs any task.
 */
public final class ThreadState {
    private static final ThreadLocal<Boolean> DISPATCH = new ThreadLocal<>();

    public static void markDispatchThread() {
        DISPATCH.set(Boolean.TRUE);
    }

    public static boolean isDispatchThread() {
        // Only a thread that has called markDispatchThread has a value; on every other thread get
        // returns null, so the answer is false.
        return DISPATCH.get() != null;
    }
}
