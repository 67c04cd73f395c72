/*
 * Final class with no members, so it holds no constants or behavior.
 */
package com.pritatec.shipper;

public final class AppConstants {

}
