/*
 * An empty model type used as the element of item result lists.
 */
package com.lorradex.model;

public class Item {
}
