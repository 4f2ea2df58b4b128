/*
 * An empty model type used as the element of batch result lists.
 */
package com.lorradex.model;

public class BatchEntry {
}
