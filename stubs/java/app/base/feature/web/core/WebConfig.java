// Stand-in for the host's web debug switch (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package app.base.feature.web.core;

public class WebConfig {
    public static final boolean DEBUG = false;
}
