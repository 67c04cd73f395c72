/*
 * Adds a DecimalFilter to an EditText by copying its existing filters into an array one slot
 * longer, so they keep their order and the decimal filter runs last.
 */
package com.pritatec.shipper.common.util;

import android.text.InputFilter;
import android.widget.EditText;

public class DecimalInputUtil{
	/**
	 * 	给EditText增加InputFilter.
	 * @param editText
	 */
	public static void addDecimalFilter(EditText editText){
		DecimalFilter decimalFilter = new DecimalFilter();
		InputFilter[] inputFilters = editText.getFilters();
		// A null filter array is replaced by a fresh single-element array.
		if(inputFilters != null){
			InputFilter[] finalFilters = new InputFilter[inputFilters.length + 1];
			for(int i = 0; i < inputFilters.length; i++){
				finalFilters[i] = inputFilters[i];
			}
			finalFilters[inputFilters.length] = decimalFilter;
			editText.setFilters(finalFilters);
		}
		else{
			editText.setFilters(new InputFilter[] { decimalFilter });
		}
	}
}
