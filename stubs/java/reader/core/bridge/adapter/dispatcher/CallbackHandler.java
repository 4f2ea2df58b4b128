// Stand-in for the reader core's scheme-callback target (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package reader.core.bridge.adapter.dispatcher;

public interface CallbackHandler {
    void onJsEvent(String action, String params);
}
