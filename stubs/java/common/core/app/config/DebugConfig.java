// Stand-in for the host's debug switch (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package common.core.app.config;

public class DebugConfig {
    public static final boolean DEBUG = false;
}
