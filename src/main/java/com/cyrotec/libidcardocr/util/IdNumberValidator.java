package com.cyrotec.libidcardocr.util;

import java.util.Calendar;

/**
 * Checks an 18-character resident ID number: 17 digits whose 7th to 14th are a real birth date
 * (yyyyMMdd, from 1900 up to today), followed by the ISO 7064 MOD 11-2 check character (0-9 or
 * X).
 */
public class IdNumberValidator {

	private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
	private static final String CHECK_CHARS = "10X98765432";

	public static boolean isValid(String idNumber) {
		if (idNumber == null || idNumber.length() != 18) {
			return false;
		}
		int sum = 0;
		for (int i = 0; i < 17; i++) {
			char c = idNumber.charAt(i);
			if (c < '0' || c > '9') {
				return false;
			}
			sum += (c - '0') * WEIGHTS[i];
		}
		char check = Character.toUpperCase(idNumber.charAt(17));
		if (check != CHECK_CHARS.charAt(sum % 11)) {
			return false;
		}
		return isPlausibleBirthDate(idNumber.substring(6, 14));
	}

	private static boolean isPlausibleBirthDate(String yyyyMMdd) {
		int year = Integer.parseInt(yyyyMMdd.substring(0, 4));
		int month = Integer.parseInt(yyyyMMdd.substring(4, 6));
		int day = Integer.parseInt(yyyyMMdd.substring(6, 8));
		if (year < 1900 || month < 1 || month > 12 || day < 1) {
			return false;
		}
		Calendar birth = Calendar.getInstance();
		birth.clear();
		birth.set(year, month - 1, 1);
		if (day > birth.getActualMaximum(Calendar.DAY_OF_MONTH)) {
			return false;
		}
		birth.set(Calendar.DAY_OF_MONTH, day);
		return !birth.after(Calendar.getInstance());
	}
}
