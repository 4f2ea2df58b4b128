// Stand-in for the engine's chrome client (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package core.framework.sailor.client;

import android.webkit.WebChromeClient;

public class SailorWebChromeClient extends WebChromeClient {
}
