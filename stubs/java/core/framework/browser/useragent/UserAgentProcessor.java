// Stand-in for the browser's user-agent rules (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package core.framework.browser.useragent;

import core.framework.sailor.BrowserType;

/** The platform's user agent is kept as it is. */
public class UserAgentProcessor {
    public static UserAgentProcessor getInstance() {
        return new UserAgentProcessor();
    }

    public String processUserAgent(String userAgent, BrowserType type) {
        return userAgent;
    }
}
