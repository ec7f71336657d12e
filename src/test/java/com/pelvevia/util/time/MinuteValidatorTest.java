package com.pelvevia.util.time;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExpectedException;

public class MinuteValidatorTest {
	
	/**
	 * ExpectedException rule
	 */
	@Rule
	public ExpectedException thrown = ExpectedException.none();
	
	/**
	 * Check valid minute of 0 to 59
	 * 
	 * No exception should be thrown
	 */
	@Test
	public void MinuteValidator_CheckMinute_Good() {
		// Valid minutes run from 0 to 59.
		MinuteValidator.checkMinute(15);
	}
	
	/**
	 * Check invalid minute larger than 59
	 */
	@Test
	public void MinuteValidator_CheckMinute_Invalid() {
		thrown.expect(IllegalArgumentException.class);
		thrown.expectMessage("checkMinute: invalid minute");
		
		// 60 is the first value above the range.
		MinuteValidator.checkMinute(60);
	}
	
	/**
	 * Check invalid minute negative value
	 */
	@Test
	public void MinuteValidator_CheckMinute_Negative() {
		thrown.expect(IllegalArgumentException.class);
		thrown.expectMessage("checkMinute: invalid minute");
		
		// -1 is the first value below the range.
		MinuteValidator.checkMinute(-1);
	}
}
