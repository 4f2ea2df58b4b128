// Stand-in for the host's web kernel start (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package app.base.feature.web.core.kernel;

/** The platform WebView needs no kernel start. */
public class KernelInitializer {
    public static void init() {
    }
}
