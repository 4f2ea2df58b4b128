/*
 * An empty result type that has no fields or methods.
 */
package com.lorradex.result;

public class UpdateResult {
}
