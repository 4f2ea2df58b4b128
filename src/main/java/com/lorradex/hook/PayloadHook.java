/*
 * A process-wide slot holds an optional Consumer that every call to apply runs on the payload it
 * is given.
 */
package com.lorradex.hook;

import com.lorradex.data.Payload;

import java.util.function.Consumer;

/**
 * Runs the installed hook on every successful payload before it is delivered; without a hook it
 * does nothing.
 */
public final class PayloadHook {
    private static volatile Consumer<Payload> hook;

    public static void set(Consumer<Payload> payloadHook) {
        hook = payloadHook;
    }

    public static void apply(Payload payload) {
        // The volatile field is read once into a local, so a concurrent set(null) between the
        // check and the call cannot lead to accept being called on null.
        Consumer<Payload> current = hook;
        if (current != null) {
            current.accept(payload);
        }
    }
}
