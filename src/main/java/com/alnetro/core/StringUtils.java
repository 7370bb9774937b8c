package com.alnetro.core;

/**
 * This class provides an utility method for validating the String data
 * by checking for a blank string, and a null string.
 */
public class StringUtils {
	
	/**
	 * This returns a boolean value which validates the String data
	 * by checking for a blank string, and a null string.
	 * 
	 * @param value the String that needs to be checked for it's validity
	 * @return true if the given value is either blank or null, else false
	 */
	public static final boolean isBlank(String value){
		// isNull runs first, so trim never sees null. trim drops spaces, tabs and line breaks, so
		// " \t\n" counts as blank.
		return isNull(value) || value.trim().length()==0; 
	}
	
	/**
	 * This returns a boolean value which checks for a null string by checking if the 
	 * given String object has a null reference.
	 * 
	 * @param value the String that needs to be checked for it's validity
	 * @return true if the given value is null, else false
	 */
	static boolean isNull(String value){
		return value == null;
	}
}
