// Stand-in for the light browser's scroll listener (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package core.framework.browser.lightbrowser.touch;

public interface TouchListener {
    void setScrollY(int scrollY);

    void onScrollChanged(int l, int t, int oldl, int oldt);
}
