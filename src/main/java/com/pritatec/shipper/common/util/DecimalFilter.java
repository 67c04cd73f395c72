/*
 * Blocks edits once the field already has at least two characters after its first dot, wherever
 * the edit lands; returning null keeps the input.
 */
package com.pritatec.shipper.common.util;

import android.text.InputFilter;
import android.text.Spanned;

class DecimalFilter implements InputFilter {
	
	
	@Override
	public CharSequence filter(CharSequence source, int start, int end,
			Spanned dest, int dstart, int dend) {
		String destStr = dest.toString();
		if(destStr.contains(".")){
			int index = destStr.indexOf(".");
			// E.g. "3.14": 4 - 1 = 3, blocked; "3.1": 3 - 1 = 2, accepted.
			if(destStr.length() - index >= 3){
				return "";
			}
		}
		return null;
	}
}
