// Stand-in for the reader core's chrome client (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package reader.core.bridge.adapter.browser.client;

import android.webkit.WebChromeClient;

/** Told of the light browser's page titles and progress. */
public class ExternalWebChromeClient extends WebChromeClient {
}
