/*
 * Exercises the static helpers of TimeUtils, which turn calendar fields into POSIX milliseconds,
 * group timestamps into days under a DayDefinition, and encode days as "year_dayOfYear" codes.
 * Calendars come from TimeUtils.getCalendar, so fields are read in the same zone the helpers use,
 * and that calendar is expected to have no daylight-saving offset. Error cases use the shared
 * ExpectedException rule, which each test arms just before the one call that must throw. A default
 * DayDefinition behaves as a noon-to-noon day, while a null definition compares plain calendar
 * days.
 */
package com.pelvevia.util.time;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;

import org.junit.Assert;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExpectedException;

public class TimeUtilsTest {

    /**
     * Starts as none(), so tests that arm nothing fail on any exception; JUnit builds a fresh rule
     * for each test, and expectMessage only requires that the message contain the given text.
     */
    @Rule
    public ExpectedException thrown = ExpectedException.none();

    @Test
    public void TimeUtils_GetTimeInMillis_Valid() {
        // Month is zero-based like Calendar.MONTH, so 1 here is February; the asserts compare it
        // directly with cal.get(Calendar.MONTH).
        int month = 1;
        int day = 1;
        int year = 2000;
        int hour = 15;
        int minute = 42;
        int second = 33;

        long posix = TimeUtils.getTimeInMillis(month, day, year, hour, minute, second);
        GregorianCalendar cal = TimeUtils.getCalendar();
        cal.setTimeInMillis(posix);
        Assert.assertEquals(cal.get(Calendar.MONTH), month);
        Assert.assertEquals(cal.get(Calendar.DAY_OF_MONTH), day);
        Assert.assertEquals(cal.get(Calendar.YEAR), year);
        Assert.assertEquals(cal.get(Calendar.HOUR_OF_DAY), hour);
        Assert.assertEquals(cal.get(Calendar.MINUTE), minute);
        Assert.assertEquals(cal.get(Calendar.SECOND), second);
        // Milliseconds must come back as 0 rather than being carried over from the clock.
        Assert.assertEquals(cal.get(Calendar.MILLISECOND), 0);
    }

    @Test(expected = IllegalArgumentException.class)
    public void TimeUtils_GetTimeInMillis_MonthInvalid() {
        // 12 is one past the zero-based range 0..11, while 11 (December) is the valid month used
        // by the later range tests.
        TimeUtils.getTimeInMillis(12, 1, 2000, 0, 0, 0);
    }

    @Test(expected = IllegalArgumentException.class)
    public void TimeUtils_GetTimeInMillis_MonthNegative() {
        TimeUtils.getTimeInMillis(-1, 1, 2000, 0, 0, 0);
    }

    @Test(expected = IllegalArgumentException.class)
    public void TimeUtils_GetTimeInMillis_DayInvalid() {
        // With zero-based month 1 this asks for 30 February 2014, a day that does not exist in
        // that non-leap year.
        TimeUtils.getTimeInMillis(1, 30, 2014, 0, 0, 0);
    }

    @Test(expected = IllegalArgumentException.class)
    public void TimeUtils_GetTimeInMillis_DayNegative() {
        TimeUtils.getTimeInMillis(1, -1, 2014, 0, 0, 0);
    }

    @Test(expected = IllegalArgumentException.class)
    public void TimeUtils_GetTimeInMillis_DayZero() {
        TimeUtils.getTimeInMillis(1, 0, 2014, 0, 0, 0);
    }

    @Test(expected = IllegalArgumentException.class)
    public void TimeUtils_GetTimeInMillis_YearInvalid() {
        // 1969 is the last year before the POSIX epoch and must be rejected, while the valid case
        // uses 2000.
        TimeUtils.getTimeInMillis(11, 1, 1969, 0, 0, 0);
    }

    @Test(expected = IllegalArgumentException.class)
    public void TimeUtils_GetTimeInMillis_YearNegative() {
        TimeUtils.getTimeInMillis(11, 1, -1, 0, 0, 0);
    }

    @Test(expected = IllegalArgumentException.class)
    public void TimeUtils_GetTimeInMillis_HourInvalid() {
        // Hours run 0..23, so 24 must be rejected rather than rolled into the next day.
        TimeUtils.getTimeInMillis(11, 1, 2000, 24, 0, 0);
    }

    @Test(expected = IllegalArgumentException.class)
    public void TimeUtils_GetTimeInMillis_HourNegative() {
        TimeUtils.getTimeInMillis(11, 1, 2000, -1, 0, 0);
    }

    @Test(expected = IllegalArgumentException.class)
    public void TimeUtils_GetTimeInMillis_MinuteInvalid() {
        // Minutes and seconds accept 0..59; 60 must be rejected, not normalised into the next
        // unit.
        TimeUtils.getTimeInMillis(11, 1, 2000, 23, 60, 0);
    }

    @Test(expected = IllegalArgumentException.class)
    public void TimeUtils_GetTimeInMillis_MinuteNegative() {
        TimeUtils.getTimeInMillis(11, 1, 2000, 23, -1, 0);
    }

    @Test(expected = IllegalArgumentException.class)
    public void TimeUtils_GetTimeInMillis_SecondInvalid() {
        TimeUtils.getTimeInMillis(11, 1, 2000, 23, 0, 60);
    }

    @Test(expected = IllegalArgumentException.class)
    public void TimeUtils_GetTimeInMillis_SecondNegative() {
        TimeUtils.getTimeInMillis(11, 1, 2000, 23, 0, -1);
    }

    @Test
    public void TimeUtils_IsSameDay_NegativeArguments() {
        thrown.expect(IllegalArgumentException.class);
        thrown.expectMessage("isSameDay: POSIX dates must not be negative");
        // The same message is expected whichever argument is negative, as the next two tests
        // confirm.
        TimeUtils.isSameDay(-1, -2, null);
    }

    @Test
    public void TimeUtils_IsSameDay_FirstNegativeArgument() {
        thrown.expect(IllegalArgumentException.class);
        thrown.expectMessage("isSameDay: POSIX dates must not be negative");
        TimeUtils.isSameDay(-1, 0, null);
    }

    @Test
    public void TimeUtils_IsSameDay_SecondNegativeArgument() {
        thrown.expect(IllegalArgumentException.class);
        thrown.expectMessage("isSameDay: POSIX dates must not be negative");
        TimeUtils.isSameDay(0, -2, null);
    }

    @Test
    public void TimeUtils_IsSameDay_SameTimestamp() {
        // Identical timestamps must match even with no day definition.
        assertTrue(TimeUtils.isSameDay(42, 42, null));
    }

    @Test
    public void TimeUtils_IsSameDay_NoonToNoonSame() {
        // The default definition is a noon-to-noon day, matching the 12-hour offset
        // getAdjustedTime returns for it below.
        DayDefinition def = new DayDefinition();

        GregorianCalendar cal1 = TimeUtils.getCalendar();
        cal1.set(2014, Calendar.JANUARY, 4, 18, 0, 0);

        GregorianCalendar cal2 = TimeUtils.getCalendar();
        cal2.set(2014, Calendar.JANUARY, 5, 6, 0, 0);

        // With no definition, 18:00 on 4 January and 06:00 on 5 January fall on different calendar
        // days.
        assertFalse(TimeUtils.isSameDay(cal1.getTimeInMillis(), cal2.getTimeInMillis(), null));

        // Under noon-to-noon, both times lie in the day that starts at noon on 4 January.
        assertTrue(TimeUtils.isSameDay(cal1.getTimeInMillis(), cal2.getTimeInMillis(), def));
    }

    @Test
    public void TimeUtils_IsSameDay_NoonToNoonDifferent() {
        DayDefinition def = new DayDefinition();

        GregorianCalendar cal1 = TimeUtils.getCalendar();
        cal1.set(2014, Calendar.JANUARY, 4, 6, 0, 0);

        GregorianCalendar cal2 = TimeUtils.getCalendar();
        cal2.set(2014, Calendar.JANUARY, 4, 18, 0, 0);

        // 06:00 and 18:00 on one calendar date are the same day when no definition is given.
        assertTrue(TimeUtils.isSameDay(cal1.getTimeInMillis(), cal2.getTimeInMillis(), null));

        // A noon boundary lies between 06:00 and 18:00, so the default definition splits them.
        assertFalse(TimeUtils.isSameDay(cal1.getTimeInMillis(), cal2.getTimeInMillis(), def));
    }

    @Test
    public void TimeUtils_IsSameDay_SameDay() {
        // The timestamps are 1000 ms apart, so they share a day.
        assertTrue(TimeUtils.isSameDay(1414691339000L, 1414691340000L, null));
    }

    @Test
    public void TimeUtils_IsSameDay_DifferentDay() {
        // The second timestamp is 100001000 ms (about 27.8 hours) later, more than a full day, so
        // no day can hold both.
        assertFalse(TimeUtils.isSameDay(1414691339000L, 1414791340000L, null));
    }

    @Test
    public void TimeUtils_GetPrintedTimestamp_NegativeArgument() {
        thrown.expect(IllegalArgumentException.class);
        thrown.expectMessage("getPrintedTimestamp: POSIX dates must not be negative");
        TimeUtils.getPrintedTimestamp(-1);
    }

    @Test
    public void TimeUtils_GetDateCode_NegativeArgument() {
        thrown.expect(IllegalArgumentException.class);
        thrown.expectMessage("getDateCode: POSIX dates must not be negative");
        TimeUtils.getDateCode(-1, null);
    }

    @Test
    public void TimeUtils_GetDateCode_Valid() {
        GregorianCalendar cal = TimeUtils.getCalendar();
        // Only the date fields are set; with no definition every hour of 1 January maps to the
        // same code.
        cal.set(2014, Calendar.JANUARY, 1);
        long posix = cal.getTimeInMillis();

        String date = TimeUtils.getDateCode(posix, null);
        // The day of year is zero-padded to three digits, so 1 January encodes as 001.
        assertEquals(date, "2014_001");
    }

    @Test
    public void TimeUtils_GetDateCode_AdjustedDate() {
        GregorianCalendar cal = TimeUtils.getCalendar();
        // 23:00 on 2 January is past noon, so the noon-to-noon definition places it in the day
        // coded 003.
        cal.set(2014, Calendar.JANUARY, 2, 23, 0, 0);
        long posix = cal.getTimeInMillis();

        String date = TimeUtils.getDateCode(posix, new DayDefinition());
        assertEquals(date, "2014_003");
    }

    @Test
    public void TimeUtils_GetAdjustedTime_NullDef() {
        // A null definition means no shift from calendar midnight.
        assertEquals(TimeUtils.getAdjustedTime(null), 0);
    }

    @Test
    public void TimeUtils_GetAdjustedTime_NoonDef() {
        // 43200000 ms is 12 h × 3600000 ms, the noon offset of the default definition.
        assertEquals(TimeUtils.getAdjustedTime(new DayDefinition()), 43200000);
    }

    @Test
    public void TimeUtils_GetCalendar_Valid() {
        GregorianCalendar cal = TimeUtils.getCalendar();
        assertNotNull(cal);
    }

    @Test
    public void TimeUtils_GetYearFromCode_NullArgument() {
        thrown.expect(IllegalArgumentException.class);
        thrown.expectMessage("getYearFromCode: date code cannot be null");
        TimeUtils.getYearFromCode(null);
    }

    @Test
    public void TimeUtils_GetYearFromCode_InvalidString() {
        thrown.expect(IllegalArgumentException.class);
        thrown.expectMessage("getYearFromCode: invalid string");
        // A code without an underscore separator is rejected before any number is parsed.
        TimeUtils.getYearFromCode("1234");
    }

    @Test
    public void TimeUtils_GetYearFromCode_NonNumericString() {
        thrown.expect(NumberFormatException.class);
        // With a separator present, non-numeric parts surface as NumberFormatException from
        // parsing, not as the "invalid string" message.
        TimeUtils.getYearFromCode("abc_xyz");
    }

    @Test
    public void TimeUtils_GetYearFromCode_ValidCase() {
        // The day part need not be zero-padded when parsing; "2014_5" still yields year 2014.
        assertEquals(TimeUtils.getYearFromCode("2014_5"), 2014);
    }

    @Test
    public void TimeUtils_GetDayFromCode_NullArgument() {
        thrown.expect(IllegalArgumentException.class);
        thrown.expectMessage("getDayFromCode: date code cannot be null");
        TimeUtils.getDayFromCode(null);
    }

    @Test
    public void TimeUtils_GetDayFromCode_InvalidString() {
        thrown.expect(IllegalArgumentException.class);
        thrown.expectMessage("getDayFromCode: invalid string");
        TimeUtils.getDayFromCode("1234");
    }

    @Test
    public void TimeUtils_GetDayFromCode_NonNumericString() {
        thrown.expect(NumberFormatException.class);
        TimeUtils.getDayFromCode("abc_xyz");
    }

    @Test
    public void TimeUtils_GetDayFromCode_ValidCase() {
        assertEquals(TimeUtils.getDayFromCode("2014_5"), 5);
    }

    @Test
    public void TimeUtils_GetDayInYear_NotLeapYear() {
        assertEquals(TimeUtils.getDaysInYear(2001), 365);
    }

    @Test
    public void TimeUtils_GetDayInYear_LeapYear() {
        // 2004 is a leap year, so it has one day more than 2001.
        assertEquals(TimeUtils.getDaysInYear(2004), 366);
    }

    @Test
    public void TimeUtils_GetDayCount_NegativeStart() {
        thrown.expect(IllegalArgumentException.class);
        thrown.expectMessage("getDayCount: posix timestamps must be positive");
        TimeUtils.getDayCount(-1, 5, new DayDefinition());
    }

    @Test
    public void TimeUtils_GetDayCount_NegativeEnd() {
        thrown.expect(IllegalArgumentException.class);
        thrown.expectMessage("getDayCount: posix timestamps must be positive");
        TimeUtils.getDayCount(5, -1, new DayDefinition());
    }

    @Test
    public void TimeUtils_GetDayCount_TimeFlowsBackwards() {
        thrown.expect(IllegalArgumentException.class);
        thrown.expectMessage("getDayCount: starting time must not be greater than ending time");
        TimeUtils.getDayCount(44, 5, new DayDefinition());
    }

    @Test
    public void TimeUtils_GetDayCount_NullDayDefinition() {
        thrown.expect(IllegalArgumentException.class);
        thrown.expectMessage("getDayCount: day definition must not be null");
        TimeUtils.getDayCount(44, 5354, null);
    }

    @Test
    public void TimeUtils_GetDayCount_SameDay() {
        // The count is inclusive, so a single instant spans one day, not zero.
        assertEquals(TimeUtils.getDayCount(5354, 5354, new DayDefinition()), 1);
    }

    @Test
    public void TimeUtils_GetDayCount_SameYear() {
        // The span is 26265601000 ms, that is 304 days (304 × 86400000 = 26265600000) plus one
        // second, and the inclusive count is 305.
        assertEquals(TimeUtils.getDayCount(1389642104000L, 1415907705000L, new DayDefinition()), 305);
    }

    @Test
    public void TimeUtils_GetDayCount_MultipleYears() {
        // The span is 468115201000 ms, 5418 days plus one second, which counts as 5419 days.
        assertEquals(TimeUtils.getDayCount(947792504000L, 1415907705000L, new DayDefinition()), 5419);
    }

    @Test
    public void TimeUtils_GetDayCount_MultipleYearsEarlierStart() {
        // This start is 39600000 ms (11 h) before the one in the previous test, and the extra noon
        // boundary it crosses raises the count to 5420.
        assertEquals(TimeUtils.getDayCount(947752904000L, 1415907705000L, new DayDefinition()), 5420);
    }

    @Test
    public void TimeUtils_GetDayCount_MultipleYearsEarlierStartStandardDay() {
        DayDefinition day = new DayDefinition();
        // The same earlier start counts 5419 under a midnight-to-midnight day, so those 11 hours
        // hold a noon boundary but no midnight.
        day.setDayDefinition(0, 24);
        assertEquals(TimeUtils.getDayCount(947752904000L, 1415907705000L, day), 5419);
    }

    @Test
    public void TimeUtils_GetDateCode_NormalDayDef() {
        DayDefinition day = new DayDefinition();
        day.setDayDefinition(0, 24);

        String dayid1 = TimeUtils.getDateCode(1391536800000L, day);
        // The instants are 21600000 ms (6 h) apart, and under a midnight-to-midnight day a
        // boundary falls between them.
        String dayid2 = TimeUtils.getDateCode(1391558400000L, day);

        assertNotEquals(dayid1, dayid2);
    }

    @Test
    public void TimeUtils_GetDateCode_Offset_Check() {
        DayDefinition day = new DayDefinition();
        // Hours are relative to midnight, so (-12, 12) runs from noon of the previous calendar day
        // to noon.
        day.setDayDefinition(-12, 12);

        String dayid1 = TimeUtils.getDateCode(1464696900000L, day);
        // dayid2 is 79200000 ms (22 h) after dayid1 and still in the same day.
        String dayid2 = TimeUtils.getDateCode(1464776100000L, day);
        assertEquals(dayid1, dayid2);

        // Three hours (10800000 ms) after dayid2 a noon boundary has been passed.
        String dayid3 = TimeUtils.getDateCode(1464786900000L, day);
        assertNotEquals(dayid1, dayid3);

        // dayid4 is 64800000 ms (18 h) after dayid3, inside the same day.
        String dayid4 = TimeUtils.getDateCode(1464851700000L, day);
        assertEquals(dayid3, dayid4);
    }

    @Test
    public void TimeUtils_GetDateCodeForSummary_Check() {
        DayDefinition day = new DayDefinition();
        day.setDayDefinition(-12, 12);

        String dayid1 = TimeUtils.getDateCodeForSummaryData(1464696900000L, day);
        // The instants are 900000 ms (15 min) apart and share a summary day.
        String dayid2 = TimeUtils.getDateCodeForSummaryData(1464697800000L, day);
        assertEquals(dayid1, dayid2);

        // 15 minutes before dayid1 already lands in the preceding day, so a boundary falls within
        // that quarter hour.
        String dayid3 = TimeUtils.getDateCodeForSummaryData(1464696000000L, day);
        assertNotEquals(dayid1, dayid3);

        // 82800000 ms (23 h) before dayid3 is still in dayid3's day.
        String dayid4 = TimeUtils.getDateCodeForSummaryData(1464613200000L, day);
        assertEquals(dayid3, dayid4);

        // Testing a normal full day definition
        DayDefinition dayMidnight = new DayDefinition();
        dayMidnight.setDayDefinition(0, 24);

        // The instants are 26100000 ms (7 h 15 min) apart, and the codes must differ.
        String dayid5 = TimeUtils.getDateCodeForSummaryData(1464825600000L, dayMidnight);
        String dayid6 = TimeUtils.getDateCodeForSummaryData(1464851700000L, dayMidnight);
        assertNotEquals(dayid5, dayid6);

        // Testing a full day definition that starts before midnight
        DayDefinition dayFourAm = new DayDefinition();
        // -20 hours from midnight is 04:00 on the previous calendar day, so this day runs from
        // 04:00 to 04:00.
        dayFourAm.setDayDefinition(-20, 4);

        String dayid7 = TimeUtils.getDateCodeForSummaryData(1464754200000L, dayFourAm);
        // 85200000 ms (23 h 40 min) apart, yet in the same day.
        String dayid8 = TimeUtils.getDateCodeForSummaryData(1464839400000L, dayFourAm);
        assertEquals(dayid7, dayid8);

        // Ten minutes after dayid8 is still in the same day.
        String dayid9 = TimeUtils.getDateCodeForSummaryData(1464840000000L, dayFourAm);
        assertEquals(dayid7, dayid9);

        // One second later gives a new code, so the end of the day lies within that second.
        String dayid10 = TimeUtils.getDateCodeForSummaryData(1464840001000L, dayFourAm);
        assertNotEquals(dayid7, dayid10);
    }

    @Test
    public void TimeUtils_GetCalendar_NoDST() {
        // The calendar from TimeUtils is expected to use a time zone without DST
        GregorianCalendar cal = TimeUtils.getCalendar();
        // Only the date is set; July is chosen so that a zone with daylight saving would be on
        // summer time, which a zero DST_OFFSET rules out.
        cal.set(2014, Calendar.JULY, 15);

        TimeZone tz = cal.getTimeZone();
        assertFalse(tz.observesDaylightTime());
        assertFalse(tz.useDaylightTime());

        assertEquals(tz.getDSTSavings(), 0);
        assertEquals(cal.get(Calendar.DST_OFFSET), 0);

        // New York observes DST
        cal = new GregorianCalendar();
        // A zone known to use daylight saving shows that these assertions can detect it.
        cal.setTimeZone(TimeZone.getTimeZone("America/New_York"));
        cal.set(2014, Calendar.JULY, 15);

        tz = cal.getTimeZone();
        assertTrue(tz.observesDaylightTime());
        assertTrue(tz.useDaylightTime());

        // One hour to milliseconds: 1000ms per second, 60 seconds per minute,
        // 60 minutes per hour
        assertEquals(tz.getDSTSavings(), 1 * 1000 * 60 * 60);

        assertEquals(cal.get(Calendar.DST_OFFSET), 1 * 1000 * 60 * 60);
    }

    @Test
    public void TimeUtils_GetTimeRangeForDateCode_NullDateCode() {
        thrown.expect(IllegalArgumentException.class);
        thrown.expectMessage("getTimeRangeForDateCode: dateCode may not be null");
        TimeUtils.getTimeRangeForDateCode(null, new DayDefinition());
    }

    @Test
    public void TimeUtils_GetTimeRangeForDateCode_NullDef() {
        thrown.expect(IllegalArgumentException.class);
        thrown.expectMessage("getTimeRangeForDateCode: def may not be null");
        TimeUtils.getTimeRangeForDateCode("2014_22", null);
    }

    @Test
    public void TimeUtils_GetTimeRangeForDateCode_Valid() {
        List<Long> range = TimeUtils.getTimeRangeForDateCode("2014_22", new DayDefinition());
        assertEquals(range.get(0).longValue(), 1390305600000L);
        // The range is inclusive: end minus start is 86399999 ms, one day less one millisecond.
        assertEquals(range.get(1).longValue(), 1390391999999L);
    }

    @Test
    public void TimeUtils_GetDayCodeCount_NullStartCode() {
        thrown.expect(IllegalArgumentException.class);
        thrown.expectMessage("getDayCodeCount: startCode may not be null");
        TimeUtils.getDayCodeCount(null, "2014_2");
    }

    @Test
    public void TimeUtils_GetDayCodeCount_NullEndCode() {
        thrown.expect(IllegalArgumentException.class);
        thrown.expectMessage("getDayCodeCount: endCode may not be null");
        TimeUtils.getDayCodeCount("2014_1", null);
    }

    @Test
    public void TimeUtils_GetDayCodeCount_SameDay() {
        // Day-code counts are inclusive, so one code counts as one day.
        int count = TimeUtils.getDayCodeCount("2014_1", "2014_1");
        assertEquals(count, 1);
    }

    @Test
    public void TimeUtils_GetDayCodeCount_TwoDay() {
        int count = TimeUtils.getDayCodeCount("2014_1", "2014_2");
        assertEquals(count, 2);
    }

    @Test
    public void TimeUtils_GetDayCodeCount_YearOverlap() {
        // The last day of 2013 and the first of 2014 count as two days across the year boundary.
        int count = TimeUtils.getDayCodeCount("2013_365", "2014_1");
        assertEquals(count, 2);
    }

    @Test
    public void TimeUtils_GetDayCodeCount_TwoYearOverlap() {
        // 2006 and 2007 have 365 days each, so the count is 1 (2006_365) + 365 (2007) + 1 (2008_1)
        // = 367.
        int count = TimeUtils.getDayCodeCount("2006_365", "2008_1");
        assertEquals(count, 367);
    }

    @Test
    public void TimeUtils_GetDayCodeCount_TwoYearOverlapLeap() {
        // 2012 is a leap year, so 2012_365 is followed by 2012_366: 2 + 365 (2013) + 1 = 368.
        int count = TimeUtils.getDayCodeCount("2012_365", "2014_1");
        assertEquals(count, 368);
    }

    @Test
    public void TimeUtils_GetGMTMillisForDateFormat() {
        final long gmtTime = TimeUtils.getGMTMillisForDateFormat("2015-09-01", "yyyy-MM-dd");
        // Only the sign is checked, not an exact instant.
        assertTrue(gmtTime > 0);
    }

    @Test
    public void TimeUtils_GetPastTimeRange_InvalidParams() {
        thrown.expect(IllegalArgumentException.class);
        thrown.expectMessage("getPastTimeRange: days cannot be 0 or less");

        // Both arguments are invalid, and the days message is the one expected.
        TimeUtils.getPastTimeRange(0, -1);
    }

    @Test
    public void TimeUtils_GetPastTimeRange_InvalidDays() {
        thrown.expect(IllegalArgumentException.class);
        thrown.expectMessage("getPastTimeRange: days cannot be 0 or less");

        TimeUtils.getPastTimeRange(0, 0);
    }

    @Test
    public void TimeUtils_GetPastTimeRange_InvalidEndSpec() {
        thrown.expect(IllegalArgumentException.class);
        thrown.expectMessage("getPastTimeRange: end spec cannot be less than zero");

        TimeUtils.getPastTimeRange(1, -1);
    }

    @Test
    public void TimeUtils_GetPastTimeRange_NegativeTime() {
        thrown.expect(IllegalArgumentException.class);
        thrown.expectMessage("getPastTimeRange: starting date must be greater than zero");

        // 5000000 − 86400000 is negative, so the computed start fails the check.
        TimeUtils.getPastTimeRange(1, 5000000);
    }

    @Test
    public void TimeUtils_GetPastTimeRange_Valid() {
        // One day back: 128000000 − 86400000 = 41600000, and the range is [start, end].
        List<Long> range = TimeUtils.getPastTimeRange(1, 128000000);
        assertEquals(range.get(0).longValue(), 41600000L);
        assertEquals(range.get(1).longValue(), 128000000L);
    }

    @Test
    public void TimeUtils_GetPastTimeRange_Week() {
        // Seven days is 604800000 ms, and 1280000000 − 604800000 = 675200000.
        List<Long> range = TimeUtils.getPastTimeRange(7, 1280000000);
        assertEquals(range.get(0).longValue(), 675200000L);
        assertEquals(range.get(1).longValue(), 1280000000L);
    }

    @Test
    public void TimeUtils_DayDefinitionForString() {
        // The end hour is the clock hour of the string and the begin hour is 24 earlier; "2400"
        // and "0000" both mean midnight, giving (0, 24).
        String start = "2400";
        DayDefinition dayDef = TimeUtils.getDayDefintionNotationFor24HrString(start);

        assertEquals(0, dayDef.getBeginHour());
        assertEquals(24, dayDef.getEndHour());

        start = "0000";
        dayDef = TimeUtils.getDayDefintionNotationFor24HrString(start);

        assertEquals(0, dayDef.getBeginHour());
        assertEquals(24, dayDef.getEndHour());

        start = "1200";
        dayDef = TimeUtils.getDayDefintionNotationFor24HrString(start);

        assertEquals(-12, dayDef.getBeginHour());
        assertEquals(12, dayDef.getEndHour());

        start = "1900";
        dayDef = TimeUtils.getDayDefintionNotationFor24HrString(start);

        // 19 − 24 = −5, so this day starts at 19:00 on the previous calendar day.
        assertEquals(-5, dayDef.getBeginHour());
        assertEquals(19, dayDef.getEndHour());
    }

    @Test
    public void TimeUtils_GetHourMinSecForMillis() {

        // now only anchors the durations and cancels out in each subtraction.
        long now = System.currentTimeMillis();

        long stop_OneHour = now + (1000 * 60 * 60);
        // 6 h + 6 min + 1 s = 21600000 + 360000 + 1000 = 21961000 ms.
        long stop_SixHoursSixMinutesOneSecond = now + (1000 * 60 * 60 * 6) + (1000 * 60 * 6) + (1000);

        String one_zero_zero = "01:00:00";
        // Each field is zero-padded to two digits.
        String six_six_one = "06:06:01";
        assertEquals(one_zero_zero, TimeUtils.getHourMinSecForMillis((stop_OneHour - now)));

        assertEquals(six_six_one, TimeUtils.getHourMinSecForMillis((stop_SixHoursSixMinutesOneSecond - now)));

    }
}
