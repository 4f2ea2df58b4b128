/*
 * An empty data type that carries a request's successful result.
 */
package com.lorradex.data;

public class Payload {
}
