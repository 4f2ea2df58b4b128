/*
 * Native crash handling: the reporter passes each crash text to report, which saves it through
 * CrashFileManager with the native suffix, and start sends the native files already on disk to the
 * upload URL. Saved files and uploads share the one folder given at construction.
 */
package com.netease.htprotect.necrash.nis.crashreport;

import com.netease.htprotect.necrash.nis.upload.crash.CrashFileManager;

import java.io.File;
import java.io.IOException;

/**
 * Keeps each native crash text its reporter gets as a native tombstone file, and at start uploads
 * the tombstones earlier runs left.
 */
public final class NdkCrashHandler {
    private final CrashFileManager files;

    public NdkCrashHandler(File dir) {
        this.files = new CrashFileManager(dir);
    }

    // Native code hands each crash text to this reporter; a failure is logged, not thrown.
    public CrashReporter getReporter() {
        return new NdkCrashReporter(this);
    }

    // The upload outcome is only logged.
    public void start(String url) throws IOException {
        files.upload(files.nativeCrashFiles(), url, new NdkStartListener(this));
    }

    /**
     * Each call writes a new file and never appends. An IOException from writing propagates to the
     * caller, which here is the reporter.
     */
    void report(String response) throws IOException {
        files.write(CrashFileManager.NATIVE_SUFFIX, response);
    }
}
