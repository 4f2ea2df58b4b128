/*
 * A single process-wide holder for an int bit set of flags that callers read and write.
 */
package com.lorradex.config;

/**
 * Process-wide flags. Bit 0 makes ResultForwarder deliver inline in states 3 and 4.
 */
public final class Settings {
    private static final Settings INSTANCE = new Settings();

    /**
     * The field is volatile, so a value set on one thread is seen by reads on any other thread
     * without locking.
     */
    private volatile int flags;

    public static Settings getInstance() {
        return INSTANCE;
    }

    public int getFlags() {
        return flags;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }
}
