/*
 * An uncaught-exception handler that saves each crash's thread name and stack trace as a
 * Java-suffix file, then passes the crash on to the handler it replaced. start installs it and
 * uploads the Java files left from earlier runs.
 */
package com.netease.htprotect.necrash.nis.upload.crash;

import com.netease.htprotect.necrash.nis.upload.Logger;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Writes each uncaught exception to a Java tombstone file before the previous handler runs, and
 * at start uploads the tombstones earlier runs left.
 */
public final class JavaCrashHandler implements Thread.UncaughtExceptionHandler {
    private final CrashFileManager files;
    private Thread.UncaughtExceptionHandler previous;

    public JavaCrashHandler(File dir) {
        this.files = new CrashFileManager(dir);
    }

    // The upload outcome is only logged.
    public void start(String url) throws IOException {
        // The current default is captured before this handler replaces it, so uncaughtException
        // can chain to it.
        previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        files.upload(files.javaCrashFiles(), url, new JavaCrashStartListener(this));
    }

    @Override
    public void uncaughtException(Thread thread, Throwable error) {
        // The full stack trace, including causes, is printed into a string instead of to stderr.
        StringWriter trace = new StringWriter();
        error.printStackTrace(new PrintWriter(trace));
        try {
            // The file text is "thread: <name>", a newline, then the trace; the write happens
            // before the previous handler is called, which often ends the process.
            files.write(CrashFileManager.JAVA_SUFFIX, "thread: " + thread.getName() + "\n" + trace);
        } catch (IOException e) {
            // A failed write is only logged, so the crash still reaches the previous handler.
            Logger.error("write failed" + e.getMessage());
        }
        // Without a previous default handler, the crash goes no further than the saved file.
        if (previous != null) {
            previous.uncaughtException(thread, error);
        }
    }
}
