/*
 * Carries the start result, and MainDuanJuFragment shows its feed only when isSuccess is true.
 */
package com.altavan.duanju.bus.event;

/**
 * The short-drama SDK has finished starting.
 */
public class DJXStartEvent {
    public final boolean isSuccess;

    public DJXStartEvent(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }
}
