/*
 * Callback contract that is itself an UpdateSource, notified at the check, update and finish
 * stages with the source involved.
 */
package com.lorradex.update.listener;

public interface UpdateListener extends UpdateSource {
    void onCheck(UpdateSource updateSource);
    void onUpdate(UpdateSource updateSource);
    void onFinish(UpdateSource updateSource);
}
