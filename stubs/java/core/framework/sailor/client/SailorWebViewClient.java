// Stand-in for the engine's page client (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package core.framework.sailor.client;

import app.base.webkit.client.BaseWebViewClient;

public class SailorWebViewClient extends BaseWebViewClient {
}
