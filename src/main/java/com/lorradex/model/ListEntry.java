/*
 * An empty model type used as the element of list result lists.
 */
package com.lorradex.model;

public class ListEntry {
}
