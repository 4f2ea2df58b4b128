/*
 * An empty model type passed to session start, pause and progress callbacks.
 */
package com.lorradex.model;

public class Session {
}
