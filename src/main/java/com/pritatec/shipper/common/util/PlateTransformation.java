/*
 * Display-only mapping: each character in LOWER is shown as the character at the same index in
 * UPPER, while the field's actual text keeps what was typed. The two arrays must therefore keep
 * the same length and order.
 */
package com.pritatec.shipper.common.util;

import android.text.method.ReplacementTransformationMethod;

/**
 * Shows the letters of a plate number in upper case while it is typed.
 */
public class PlateTransformation extends ReplacementTransformationMethod {
	private static final char[] LOWER = "abcdefghijklmnopqrstuvwxyz".toCharArray();
	private static final char[] UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

	@Override
	protected char[] getOriginal() {
		return LOWER;
	}

	@Override
	protected char[] getReplacement() {
		return UPPER;
	}
}
