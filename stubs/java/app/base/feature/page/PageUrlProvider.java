// Stand-in for the host's page type (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package app.base.feature.page;

public interface PageUrlProvider {
    String getCurrentPageUrl();

    void postLoadUrl(String url, String noCacheUrl);
}
