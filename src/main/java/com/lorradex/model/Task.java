/*
 * An empty model type followed by TaskListener callbacks.
 */
package com.lorradex.model;

public class Task {
}
