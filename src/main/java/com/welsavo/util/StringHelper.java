/*
 * Formats digit strings for display by grouping thousands with commas and padding single digits to
 * two characters.
 */
package com.welsavo.util;

public class StringHelper {

	public static String insertCommas(String number) {
		if(number.length() >= 4) {
			// Splits off the last three characters and recurses on the rest, so "1234567" becomes
			// "1,234,567".
			return insertCommas(number.substring(0, number.length()-3))+","+number.substring(number.length()-3, number.length());
		} else {
			return number;
		}
	}
	
	public static String intToString2(int value) {
		String out;
		
		if(value < 10) {
			out = "0"+Integer.toString(value);
		} else {
			out = Integer.toString(value);
		}
		
		return out;
	}
}
