// Stand-in for the host's web-view owner type (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package app.base.feature.web.core;

/** The owner of a web view; events the page raises through "_na" go to it. */
public interface NgWebViewHolder {
    void onJsEvent(String action, String params);
}
