/*
 * Runs the crash upload code against a local com.sun.net.httpserver server on a free port.
 * ReportUploadTask and EncodedReportUploadTask POST form-encoded params and tell an UploadCallback
 * the reply. CrashFileManager lists tombstone files in a folder. NdkCrashHandler and
 * JavaCrashHandler write crash text there and upload the stored files when started with a URL.
 * Each test gets a fresh temporary folder and server, and the server records every request body
 * with its method.
 */
package com.netease.htprotect.necrash.nis.upload.crash;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.netease.htprotect.necrash.nis.crashreport.NdkCrashHandler;
import com.netease.htprotect.necrash.nis.upload.UploadClient;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CrashUploadTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    /**
     * Synchronised because the server's handler threads add to it while the test reads it.
     */
    private final List<String> bodies = Collections.synchronizedList(new ArrayList<>());
    /**
     * Read as soon as run() returns, so callbacks are expected before run() ends.
     */
    private final List<String> results = new ArrayList<>();
    private final UploadClient.UploadCallback callback = new UploadClient.UploadCallback() {
        @Override
        public void onError(int errorCode, String errorMessage) {
            results.add("error " + errorCode + " " + errorMessage);
        }

        @Override
        public void onSuccess(String response) {
            results.add("ok " + response);
        }
    };
    private HttpServer server;
    private String url;

    // Records each request; /fail answers 500 "boom", any other path 200 "thanks".
    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below to build url.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The body is read in full before the reply, so it is recorded even for the failing
            // path.
            bodies.add(exchange.getRequestMethod() + " " + new String(exchange.getRequestBody().readAllBytes(), "UTF-8"));
            boolean fail = exchange.getRequestURI().getPath().equals("/fail");
            byte[] reply = (fail ? "boom" : "thanks").getBytes("UTF-8");
            // The reply length is sent up front as the content length.
            exchange.sendResponseHeaders(fail ? 500 : 200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    // L6: a task posts its params and the callback hears the reply; a native crash text kept by
    // the NdkCrashHandler's reporter is uploaded when the handler starts.
    @Test
    public void uploadsReportsToServer() throws Exception {
        // The value "1 2&" shows form encoding: the space becomes + and & becomes %26.
        new EncodedReportUploadTask(Collections.singletonMap("a", "1 2&"), url + "/report", callback).run();
        assertEquals(Arrays.asList("POST a=1+2%26"), bodies);
        assertEquals(Arrays.asList("ok thanks"), results);
        NdkCrashHandler handler = new NdkCrashHandler(temp.getRoot());
        // The reporter writes the text to a file in the folder; start uploads it with that file's
        // name, the folder's only entry.
        handler.getReporter().report("signal 11");
        handler.start(url);
        String name = temp.getRoot().list()[0];
        // Index 1 is the crash upload, after the report request at index 0.
        assertTrue(bodies.get(1).contains("crash=signal+11") && bodies.get(1).contains("file=" + name));
    }

    // A non-2xx reply and a refused connection reach onError; missing inputs or an interrupted
    // thread send nothing and tell nobody.
    @Test
    public void errorsReachCallback() throws Exception {
        Map<String, String> params = Collections.singletonMap("k", "v");
        // /fail answers 500 "boom", which reaches onError as code 500 with that body.
        new ReportUploadTask(params, url + "/fail", callback).run();
        // The empty url, the null params and the interrupted thread each send nothing and call
        // back nothing, which leaves two results.
        new ReportUploadTask(params, "", callback).run();
        new EncodedReportUploadTask(null, url, callback).run();
        // The interrupt flag set here must still be set after run; Thread.interrupted also clears
        // it for the rest of the test.
        Thread.currentThread().interrupt();
        new EncodedReportUploadTask(params, url, callback).run();
        assertTrue(Thread.interrupted());
        // With the server stopped the connection is refused, and this reaches onError with code
        // -1.
        server.stop(0);
        new EncodedReportUploadTask(params, url, callback).run();
        assertEquals(1, bodies.size());
        assertEquals(2, results.size());
        assertEquals("error 500 boom", results.get(0));
        assertTrue(results.get(1).startsWith("error -1 "));
    }

    // Only tombstone_*.java.crash or tombstone_*.native.crash files are listed, in name order.
    @Test
    public void picksAndOrdersTombstones() throws Exception {
        // Capital Tombstone, a .tmp suffix and crash.txt do not match; names sort as text, so
        // tombstone_10 comes before tombstone_2.
        for (String name : new String[]{"tombstone_2.java.crash", "tombstone_10.java.crash", "tombstone_1.native.crash",
                "Tombstone_3.java.crash", "tombstone_4.java.crash.tmp", "crash.txt"}) {
            temp.newFile(name);
        }
        CrashFileManager files = new CrashFileManager(temp.getRoot());
        assertArrayEquals(new File[]{new File(temp.getRoot(), "tombstone_10.java.crash"), new File(temp.getRoot(), "tombstone_2.java.crash")},
                files.javaCrashFiles());
        assertArrayEquals(new File[]{new File(temp.getRoot(), "tombstone_1.native.crash")}, files.nativeCrashFiles());
    }

    // Reports in a row each keep their own file, listed in the order written.
    @Test
    public void reportsInARowEachKeepTheirFile() throws Exception {
        NdkCrashHandler handler = new NdkCrashHandler(temp.getRoot());
        // Five reports in a row must land in five files; five bodies in the order written show
        // that none replaced another.
        for (int i = 0; i < 5; i++) handler.getReporter().report("signal " + i);
        handler.start(url);
        assertEquals(5, bodies.size());
        for (int i = 0; i < 5; i++) assertTrue(bodies.get(i).contains("crash=signal+" + i));
    }

    // An uncaught exception is written to a Java tombstone and passed to the earlier handler; the
    // next start uploads it. A native report that cannot be written is only logged.
    @Test
    public void javaCrashIsKeptAndUploaded() throws Exception {
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        List<Throwable> passed = new ArrayList<>();
        // Installed before JavaCrashHandler starts, to record what it passes on; the earlier
        // default is restored in finally.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> passed.add(e));
        RuntimeException crash = new RuntimeException("boom");
        try {
            // The first start finds no file, so nothing is sent; the crash is then written and
            // passed on, and the second start uploads it, so one body results.
            new JavaCrashHandler(temp.getRoot()).start(url);
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
            new JavaCrashHandler(temp.getRoot()).start(url);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        assertEquals(Arrays.asList(crash), passed);
        assertEquals(1, bodies.size());
        // The exception text is form-encoded, so the colon and the space appear as %3A and +.
        assertTrue(bodies.get(0).contains("java.lang.RuntimeException%3A+boom"));
        // newFile() makes a file, not a folder, so the report cannot be written; the test passes
        // as long as nothing is thrown.
        new NdkCrashHandler(temp.newFile()).getReporter().report("lost");
    }
}
