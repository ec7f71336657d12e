package com.pelvevia.util.time;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExpectedException;

public class HourValidatorTest {
	
	/**
	 * ExpectedException rule
	 */
	@Rule
	public ExpectedException thrown = ExpectedException.none();
	
	/**
	 * Check valid hour of 0 to 23
	 * 
	 * No exception should be thrown
	 */
	@Test
	public void HourValidator_CheckHour_Good() {
		// Valid hours run from 0 to 23.
		HourValidator.checkHour(5);
	}
	
	/**
	 * Check invalid hour larger than 23
	 */
	@Test
	public void HourValidator_CheckHour_Invalid() {
		thrown.expect(IllegalArgumentException.class);
		thrown.expectMessage("checkHour: invalid hour");
		
		// 24 is the first value above the range.
		HourValidator.checkHour(24);
	}
	
	/**
	 * Check invalid hour negative value
	 */
	@Test
	public void HourValidator_CheckHour_Negative() {
		thrown.expect(IllegalArgumentException.class);
		thrown.expectMessage("checkHour: invalid hour");
		
		// -1 is the first value below the range.
		HourValidator.checkHour(-1);
	}
}
