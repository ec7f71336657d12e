package com.pelvevia.util.time;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExpectedException;

public class MonthValidatorTest {
	
	/**
	 * ExpectedException rule
	 */
	@Rule
	public ExpectedException thrown = ExpectedException.none();
	
	/**
	 * Check valid month 
	 * 
	 * No exception should be thrown
	 */
	@Test
	public void MonthValidator_CheckMonth_Valid() {
		// Months run from zero, so 2 is March.
		MonthValidator.checkMonth(2);
	}
	
	/**
	 * Check invalid month larger than 11
	 */
	@Test
	public void MonthValidator_CheckMonth_Invalid() {
		thrown.expect(IllegalArgumentException.class);
		thrown.expectMessage("checkMonth: invalid month");
		
		// 12 is rejected because the last month is 11.
		MonthValidator.checkMonth(12);
	}
	
	/**
	 * Check invalid month lower than 0
	 */
	@Test
	public void MonthValidator_CheckMonth_Negative() {
		thrown.expect(IllegalArgumentException.class);
		thrown.expectMessage("checkMonth: invalid month");
		
		// -1 is the first value below the range.
		MonthValidator.checkMonth(-1);
	}
}
