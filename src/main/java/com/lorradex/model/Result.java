/*
 * An empty model type used as the element of ResultListener lists.
 */
package com.lorradex.model;

public class Result {
}
