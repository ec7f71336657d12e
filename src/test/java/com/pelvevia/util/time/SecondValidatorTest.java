package com.pelvevia.util.time;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExpectedException;

public class SecondValidatorTest {
	
	/**
	 * ExpectedException rule
	 */
	@Rule
	public ExpectedException thrown = ExpectedException.none();
	
	/**
	 * Check valid second of 0 to 59
	 * 
	 * No exception should be thrown
	 */
	@Test
	public void SecondValidator_CheckSecond_Good() {
		// Valid seconds run from 0 to 59.
		SecondValidator.checkSecond(33);
	}
	
	/**
	 * Check invalid second larger than 59
	 */
	@Test
	public void SecondValidator_CheckSecond_Over() {
		thrown.expect(IllegalArgumentException.class);
		thrown.expectMessage("checkSecond: invalid second");
		
		// 60 is the first value above the range.
		SecondValidator.checkSecond(60);
	}
	
	/**
	 * Check invalid second negative value
	 */
	@Test
	public void SecondValidator_CheckSecond_Negative() {
		thrown.expect(IllegalArgumentException.class);
		thrown.expectMessage("checkSecond: invalid second");
		
		// Any negative value is rejected, not only -1.
		SecondValidator.checkSecond(-5);
	}
}
