// Stand-in for the reader core's page client (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package reader.core.bridge.adapter.browser.client;

import app.base.webkit.client.BaseWebViewClient;

/** Told of the light browser's page loads. */
public class ExternalWebViewClient extends BaseWebViewClient {
}
