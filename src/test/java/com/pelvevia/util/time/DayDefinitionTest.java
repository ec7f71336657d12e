package com.pelvevia.util.time;

import org.apache.commons.lang3.SerializationUtils;
import org.junit.Assert;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExpectedException;

/**
 * The ExpectedException rule lets each test declare its expected exception and message before the
 * throwing call. Any statement after that call never runs.
 */
public class DayDefinitionTest {
	
	/**
	 * ExpectedException rule
	 */
	@Rule
	public ExpectedException thrown = ExpectedException.none();
	
	/**
	 * Day definition to set day definition beginning hour out of range
	 */
	@Test
	public void DayDefinition_SetDayDefinition_BeginStartingRange() {
		// The message check matches on the given text, so changing the wording in setDayDefinition
		// breaks these tests.
		thrown.expect(IllegalArgumentException.class);
		thrown.expectMessage("setDayDefinition: arguments are not in range");
		
		DayDefinition def = new DayDefinition();
		
		// -25 is just past the lowest accepted value; -16 is accepted below.
		def.setDayDefinition(-25, 0);
	}
	
	/**
	 * Day definition to set day definition beginning hour out of range
	 */
	@Test
	public void DayDefinition_SetDayDefinition_BeginEndingRange() {
		thrown.expect(IllegalArgumentException.class);
		thrown.expectMessage("setDayDefinition: arguments are not in range");
		
		DayDefinition def = new DayDefinition();
		
		// 25 is just past the highest accepted value; 12 is accepted below.
		def.setDayDefinition(25, 0);
	}
	
	/**
	 * Day definition to set day definition ending hour out of range
	 */
	@Test
	public void DayDefinition_SetDayDefinition_EndStartingRange() {
		thrown.expect(IllegalArgumentException.class);
		thrown.expectMessage("setDayDefinition: arguments are not in range");
		
		DayDefinition def = new DayDefinition();
		
		def.setDayDefinition(0, -25);
	}
	
	/**
	 * Day definition to set day definition ending hour out of range
	 */
	@Test
	public void DayDefinition_SetDayDefinition_EndEndingRange() {
		thrown.expect(IllegalArgumentException.class);
		thrown.expectMessage("setDayDefinition: arguments are not in range");
		
		DayDefinition def = new DayDefinition();
		
		def.setDayDefinition(0, 25);
	}
	
	/**
	 * Day definition to set day definition beginning hour larger than end hour
	 */
	@Test
	public void DayDefinition_SetDayDefinition_BeginLarger() {
		thrown.expect(IllegalArgumentException.class);
		thrown.expectMessage("setDayDefinition: beginning hour cannot be larger than end hour");
		
		DayDefinition def = new DayDefinition();
		
		// Both hours pass the range check, so only the begin-before-end rule can reject this call.
		def.setDayDefinition(0, -2);
	}
	
	/**
	 * Day definition to set day definition that does not span 24 hours
	 */
	@Test
	public void DayDefinition_SetDayDefinition_Not24Hours() {
		thrown.expect(IllegalArgumentException.class);
		thrown.expectMessage("setDayDefinition: there must be 24 hours in the defined day");
		
		DayDefinition def = new DayDefinition();
		
		// The hours are in order but span only 4, not 24.
		def.setDayDefinition(0, 4);
	}
	
	/**
	 * Day definition to set a valid day definition
	 * 
	 * No exception should be thrown
	 */
	@Test
	public void DayDefinition_SetDayDefinition_Valid() {
		DayDefinition def = new DayDefinition();
		
		// The day spans 24 hours: 11 - (-13) = 24.
		def.setDayDefinition(-13, 11);
	}
	
	/**
	 * Day definition beginning hour is deserialized and serialized correctly
	 */
	@Test
	public void DayDefinition_WriteExternal_BeginHourSynchronized() {
		DayDefinition def = new DayDefinition();
		// Non-default hours are set so the round trip cannot pass by restoring default values.
		def.setDayDefinition(-13, 11);
		
		byte[] data = SerializationUtils.serialize(def);
		
		DayDefinition def2 = SerializationUtils.deserialize(data);
		
		Assert.assertEquals(def.getBeginHour(), def2.getBeginHour());
	}
	
	/**
	 * Day definition end hour is deserialized and serialized correctly
	 */
	@Test
	public void DayDefinition_WriteExternal_EndHourSynchronized() {
		DayDefinition def = new DayDefinition();
		def.setDayDefinition(-13, 11);
		
		byte[] data = SerializationUtils.serialize(def);
		
		DayDefinition def2 = SerializationUtils.deserialize(data);
		
		Assert.assertEquals(def.getEndHour(), def2.getEndHour());
	}
	
	/**
	 * Day definition start hour conversions
	 */
	@Test
	public void DayDefinition_StartHour_String() {
		DayDefinition def = new DayDefinition();
		def.setDayDefinition(-12, 12);
		
		// The text follows the end hour as two digits plus "00": 12 gives "1200" and 8 gives
		// "0800".
		Assert.assertEquals(def.startHour(), "1200");
		
		def.setDayDefinition(-16, 8);
		
		Assert.assertEquals(def.startHour(), "0800");
	}
	
}
