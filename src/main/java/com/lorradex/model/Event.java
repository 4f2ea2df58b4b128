/*
 * An empty model type followed by EventListener callbacks.
 */
package com.lorradex.model;

public class Event {
}
