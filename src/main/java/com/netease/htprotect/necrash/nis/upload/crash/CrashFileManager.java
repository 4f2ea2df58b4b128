/*
 * Keeps one crash folder. write gives each report its own file named tombstone_ with the
 * millisecond time and the suffix, the listing methods filter and sort that folder by suffix, and
 * upload reads each listed file and sends it through ReportUploadTask on the calling thread. The
 * Java and native handlers both go through it.
 */
package com.netease.htprotect.necrash.nis.upload.crash;

import com.netease.htprotect.necrash.nis.upload.UploadClient;

import java.io.File;
import java.io.FilenameFilter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the crash folder: writes tombstone_<time><suffix> files (a report whose millisecond is
 * taken gets the next free one), lists the Java or native ones in name order and uploads them one
 * by one.
 */
public final class CrashFileManager {
    public static final String JAVA_SUFFIX = ".java.crash";
    public static final String NATIVE_SUFFIX = ".native.crash";

    private final File dir;

    public CrashFileManager(File dir) {
        this.dir = dir;
    }

    public File write(String suffix, String text) throws IOException {
        // The result of mkdirs is ignored; if the folder still does not exist, createNewFile
        // throws an IOException and write fails.
        dir.mkdirs();
        long time = System.currentTimeMillis();
        File file = new File(dir, "tombstone_" + time + suffix);
        // createNewFile is atomic and returns false when the name exists, so a clash moves the
        // time forward: if tombstone_1000 is taken, the file becomes tombstone_1001, and so on
        // until a free name turns up.
        while (!file.createNewFile()) {
            file = new File(dir, "tombstone_" + ++time + suffix);
        }
        // The file was just created empty, so opening it for output writes the text from the
        // start.
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
        return file;
    }

    public File[] javaCrashFiles() {
        return list(new JavaCrashFileFilter(this), new JavaCrashFileComparator(this));
    }

    public File[] nativeCrashFiles() {
        return list(new NativeCrashFileFilter(this), new NativeCrashFileComparator(this));
    }

    private File[] list(FilenameFilter filter, Comparator order) {
        // listFiles returns null when the folder is missing or cannot be read, and an empty array
        // is returned instead so callers can always loop over the result.
        File[] files = dir.listFiles(filter);
        if (files == null) {
            return new File[0];
        }
        Arrays.sort(files, order);
        return files;
    }

    // Each file goes as the params "file" (its name) and "crash" (its text); the callback hears
    // every file's outcome.
    public void upload(File[] files, String url, UploadClient.UploadCallback callback) throws IOException {
        // Files go one by one, in the order given. If reading one file throws, the loop stops, and
        // later files are neither read nor sent.
        for (File file : files) {
            Map<String, String> params = new HashMap<>();
            params.put("file", file.getName());
            params.put("crash", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            // run is called directly, so each upload blocks the caller before the next file is
            // read.
            new ReportUploadTask(params, url, callback).run();
        }
    }
}
