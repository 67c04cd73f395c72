/*
 * Declares a final class that has no fields, methods or nested types.
 */
package com.umeng.soexample;

public final class EmptyPlaceholder {
}
