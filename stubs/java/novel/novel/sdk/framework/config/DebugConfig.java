// Stand-in for the novel SDK's debug switch (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package novel.novel.sdk.framework.config;

public class DebugConfig {
    public static final boolean DEBUG = false;
}
