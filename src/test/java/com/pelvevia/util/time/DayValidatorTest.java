package com.pelvevia.util.time;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExpectedException;

public class DayValidatorTest {
	
	/**
	 * ExpectedException rule
	 */
	@Rule
	public ExpectedException thrown = ExpectedException.none();
	
	/**
	 * Check day of month in leap year
	 * 
	 * No exception should be thrown
	 */
	@Test
	public void DayValidator_CheckDay_Valid() {
		// The arguments are month, day, year. Month 1 is February because months run from zero, as
		// MonthValidator shows.
		DayValidator.checkDay(1,  1,  2000);
	}
	
	/**
	 * Check day of month larger than 31
	 */
	@Test
	public void DayValidator_CheckDay_Invalid() {
		thrown.expect(IllegalArgumentException.class);
		thrown.expectMessage("checkDay: invalid day");
		
		DayValidator.checkDay(1,  32, 2000);
	}
	
	/**
	 * Check day of month to test greater than 28 in a non-leap year
	 */
	@Test
	public void DayValidator_CheckDay_NonLeapYear() {
		thrown.expect(IllegalArgumentException.class);
		thrown.expectMessage("checkDay: invalid day");
		
		// 2011 is not a leap year, so day 29 of month 1 is rejected. In 2012 the same day is
		// accepted.
		DayValidator.checkDay(1,  29, 2011);
	}
	
	/**
	 * Check day of month to test February 29th in a leap year
	 * 
	 * No exception should be thrown
	 */
	@Test
	public void DayValidator_CheckDay_LeapYear() {
		DayValidator.checkDay(1,  29, 2012);
	}
}
