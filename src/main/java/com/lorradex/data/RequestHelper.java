/*
 * An empty type that is passed to both request callbacks.
 */
package com.lorradex.data;

public class RequestHelper {
}
