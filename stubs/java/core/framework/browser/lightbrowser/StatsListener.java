// Stand-in for the light browser's statistics listener (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package core.framework.browser.lightbrowser;

public interface StatsListener {
    void onGoBack(String source, String beforeUrl, String afterUrl);

    void onPause(String source, String url);

    void onResume(String source, String url);

    void onPageFinished(String source, String beforeUrl, String afterUrl);
}
