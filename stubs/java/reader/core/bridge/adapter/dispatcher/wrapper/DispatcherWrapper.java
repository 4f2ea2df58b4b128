// Stand-in for the reader core's view of a scheme dispatcher (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package reader.core.bridge.adapter.dispatcher.wrapper;

import core.framework.browser.scheme.SchemeMainDispatcher;

public class DispatcherWrapper {
    public final SchemeMainDispatcher dispatcher;

    public DispatcherWrapper(SchemeMainDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
