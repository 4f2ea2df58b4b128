// Stand-in for the host's motion-event hook (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package app.base.feature.event;

import android.view.MotionEvent;

public interface MotionEventHandler {
    boolean handleMotionEvent(MotionEvent ev);
}
