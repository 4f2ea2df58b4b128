/*
 * Routes work to one of two places: a single background daemon thread that runs tasks in
 * submission order, or the main looper through MainHandler.
 */
package com.lorradex.exec;

import com.lorradex.core.MainHandler;
import com.lorradex.thread.ThreadState;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * execute runs tasks one by one on the dispatch thread; schedule defers a task to the main
 * looper, so it never runs inside the call.
 */
public final class Dispatcher {
    /**
     * The factory wraps each task, so the new thread marks itself as the dispatch thread before
     * its first task runs. It is a daemon thread, so it never keeps the process alive.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(() -> {
            ThreadState.markDispatchThread();
            task.run();
        }, "lorradex-dispatch");
        thread.setDaemon(true);
        return thread;
    });

    public static void execute(Runnable task) {
        EXECUTOR.execute(task);
    }

    /**
     * The task is posted rather than run, so it executes on a later pass of the main looper even
     * when schedule is called from the main thread.
     */
    public static void schedule(Runnable task) {
        MainHandler.get().post(task);
    }
}
