/*
 * An empty model type passed to the session stop and progress callbacks.
 */
package com.lorradex.model;

public class SessionInfo {
}
