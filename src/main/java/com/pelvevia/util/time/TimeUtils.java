package com.pelvevia.util.time;

import com.pelvevia.logging.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Every calendar and formatter here is set to GMT, so results do not depend on the JVM default
 * time zone.
 */
public class TimeUtils
{
    public static final int MILLISECONDS_PER_HOUR         = 3600000;
    public static final int MILLISECONDS_PER_DAY          = 86400000;
    public static final long MILLISECONDS_PER_DAY_LONG     = 86400000L;
    public static final int EIGHT_HOURS                   = 28800000;

    /**
     * Parses in GMT with US month and day names. Unparseable input returns 0 instead of throwing.
     */
    public static long getGMTMillisForDateFormat(String timeString, String simpleDateFormat)
    {
        SimpleDateFormat inFormat = new SimpleDateFormat(simpleDateFormat, Locale.US);
        inFormat.setTimeZone(TimeZone.getTimeZone("GMT"));

        Date outputDate = null;
        try
        {
            outputDate = inFormat.parse(timeString);
        }
        catch (ParseException e)
        {
            Log.Core.debug("ParseException for getGMTMillisForDateFormat {}, {}", timeString, simpleDateFormat);
            return 0;
        }
        return outputDate.getTime();
    }
    /**
     * Returns the given time in milliseconds. The month, day, year, hour, minute and seconds are all from the given
     * time. Please note that the day of the week is ignored and <b>not</b> checked for correctness.
     *
     * @param month           Month of the timestamp
     * @param day             Day of the timestamp
     * @param year            Year of the timestamp
     * @param hour            Hour of the timestamp
     * @param minute          Minute of the timestamp
     * @param second          Second of the timestamp
     * @return Milliseconds representing the given timestamp
     */
    public static long getTimeInMillis( int month, int day, int year, int hour, int minute, int second )
    {

        // All fields are checked before the calendar is touched, so an out-of-range value throws
        // rather than being rolled into a neighbouring field by the lenient calendar. checkDay
        // also checks month and year itself.
        MonthValidator.checkMonth( month );
        DayValidator.checkDay( month, day, year );
        YearValidator.checkYear( year );
        HourValidator.checkHour( hour );
        MinuteValidator.checkMinute( minute );
        SecondValidator.checkSecond( second );

        // The calendar starts at the current time. set(...) leaves milliseconds alone, so they are
        // zeroed next; without that the result would carry the current millisecond.
        GregorianCalendar cal = TimeUtils.getCalendar();

        cal.set( year, month, day, hour, minute, second );
        cal.set( Calendar.MILLISECOND, 0 );
        return( cal.getTimeInMillis() );
    }

    /**
     * Finds whether or not two times (posix) are the same day. This utilizes the definition of the day passed in
     * to compare.<br><br>
     *
     * Uses the DayDefinition object to shift the start of the day before comparing, so that a synthetic day
     * can be used.<br><br>
     *
     * @param posix1         first POSIX timestamp
     * @param posix2         second POSIX timestamp
     * @param def            the day definition to be used in performing the comparison (optional)
     *
     * @return {@code true} if they are within the same time segment of the day, otherwise
     *         {@code false}
     *
     */
    public static boolean isSameDay( long posix1, long posix2, DayDefinition def )
    {
        // Both instants are shifted by getAdjustedTime so that a synthetic day lines up with a GMT
        // calendar day. With the default definition (+12h), 13:00 on day N and 11:00 on day N+1
        // both land on day N+1. A null def compares plain GMT days.
        if( (posix1 >= 0) && (posix2 >= 0) )
        {
            if( posix1 == posix2 )
            {
                return( true );
            }

            long adjustedTime = getAdjustedTime(def);

            GregorianCalendar cal1 = TimeUtils.getCalendar();
            cal1.setTimeInMillis( posix1 + adjustedTime );
            GregorianCalendar cal2 = TimeUtils.getCalendar();
            cal2.setTimeInMillis( posix2 + adjustedTime );

            // Year is compared first because day-of-year repeats every year.
            if( cal1.get( Calendar.YEAR ) != cal2.get( Calendar.YEAR ) )
            {
                return( false );
            }
            if( cal1.get( Calendar.DAY_OF_YEAR ) != cal2.get( Calendar.DAY_OF_YEAR ) )
            {
                return( false );
            }
            else
            {
                return( true );
            }
        }
        else
        {
            RuntimeException exception = new IllegalArgumentException( "isSameDay: POSIX dates must not be negative" );
            Log.Core.error( "isSameDay: POSIX dates must not be negative {} and {}", posix1, posix2, exception );
            throw( exception );
        }

    }

    /**
     * def must not be null. Unlike isSameDay, one second is subtracted first, so an instant
     * exactly on a boundary belongs to the earlier day. Hours before dayStart then move back one
     * day. With default -12, dayStart is 12: 12:00:00 becomes 11:59:59 and counts for the previous
     * day, while 12:00:01 stays on its own day. beginHour -24 gives dayStart 0 and no shift.
     * beginHour 0 gives dayStart 24, so every instant moves back one day.
     */
    public static boolean isSameSummaryDay( long posix1, long posix2, DayDefinition def )
    {
        if( (posix1 >= 0) && (posix2 >= 0) )
        {
            if( posix1 == posix2 )
            {
                return( true );
            }

            int dayStart = 24 + def.getBeginHour();
            GregorianCalendar cal1 = TimeUtils.getCalendar();
            cal1.setTimeInMillis( posix1 );
            cal1.add( Calendar.SECOND, -1 );
            GregorianCalendar cal2 = TimeUtils.getCalendar();
            cal2.setTimeInMillis( posix2 );
            cal2.add( Calendar.SECOND, -1 );

            if( dayStart != 0 )
            {
                int logHour1 = cal1.get( Calendar.HOUR_OF_DAY );
                if( logHour1 < dayStart )
                {
                    cal1.add( Calendar.DAY_OF_YEAR, -1 );
                }

                int logHour2 = cal2.get( Calendar.HOUR_OF_DAY );
                if( logHour2 < dayStart )
                {
                    cal2.add( Calendar.DAY_OF_YEAR, -1 );
                }
            }

            if( (cal1.get( Calendar.YEAR ) == cal2.get( Calendar.YEAR )) &&
                    (cal1.get( Calendar.DAY_OF_YEAR ) == cal2.get( Calendar.DAY_OF_YEAR ))
                    )
            {
                return( true );
            }
        }
        else
        {
            RuntimeException exception = new IllegalArgumentException( "isSameDay: POSIX dates must not be negative" );
            Log.Core.error( "isSameDay: POSIX dates must not be negative {} and {}", posix1, posix2, exception );
            throw( exception );
        }
        return( false );
    }

    /**
     * Returns the POSIX-time stamp converted to actual date-time timestamp suitable for printing
     *
     * @param posix the time stamp to be printed
     * @return a string signifying the timestamp in a suitable format for printing
     */
    public static String getPrintedTimestamp( long posix )
    {
        // Formats in GMT as MM/dd/yyyy HH:mm:ss with a 24-hour clock.
        if( posix < 0 )
        {
            RuntimeException exception = new IllegalArgumentException( "getPrintedTimestamp: POSIX dates must not be negative" );
            Log.Core.error( "getPrintedTimestamp: POSIX date {} must not be negative", posix, exception );
            throw( exception );
        }
        GregorianCalendar cal = TimeUtils.getCalendar();
        cal.setTimeInMillis( posix );
        SimpleDateFormat sdf = new SimpleDateFormat( "MM/dd/yyyy HH:mm:ss" );
        sdf.setTimeZone( TimeZone.getTimeZone( "GMT" ) );
        return( sdf.format( cal.getTime() ) );
    }

    /**
     * The code is "yyyy_DDD", where DDD is the zero-padded day of year of the shifted instant.
     * With the default definition, 13:00 GMT on 5 Jan 2020 shifts to 01:00 on 6 Jan and gives
     * "2020_006". A null def uses the plain GMT date.
     */
    public static String getDateCode( long posix, DayDefinition def )
    {
        if( posix < 0 )
        {
            RuntimeException exception = new IllegalArgumentException( "getDateCode: POSIX dates must not be negative" );
            Log.Core.error( "getDateCode: POSIX date {} must not be negative", posix, exception );
            throw( exception );
        }

        long adjustedTime = getAdjustedTime(def);

        GregorianCalendar cal = TimeUtils.getCalendar();
        cal.setTimeInMillis( posix + adjustedTime );
        SimpleDateFormat sdf = new SimpleDateFormat( "yyyy_DDD" );
        sdf.setTimeZone( TimeZone.getTimeZone( "GMT" ) );
        return( sdf.format( cal.getTime() ) );
    }

    /**
     * def must not be null. This follows the isSameSummaryDay rule, which moves early hours back a
     * day, whereas getDateCode moves late hours forward. With default -12, 13:00 on 5 Jan 2020
     * gives "2020_005" here but "2020_006" from getDateCode. 12:00:00 on 5 Jan gives "2020_004".
     */
    public static String getDateCodeForSummaryData( long posix, DayDefinition def )
    {
        if( posix < 0 )
        {
            RuntimeException exception = new IllegalArgumentException( "getDateCodeForSummaryData: POSIX dates must not be negative" );
            Log.Core.error( "getDateCodeForSummaryData: POSIX date {} must not be negative", posix, exception );
            throw( exception );
        }

        int dayStart = 24 + def.getBeginHour();

        GregorianCalendar cal = TimeUtils.getCalendar();
        cal.setTimeInMillis( posix );
        cal.add( Calendar.SECOND, -1 );
        SimpleDateFormat sdf = new SimpleDateFormat( "yyyy_DDD" );
        sdf.setTimeZone( TimeZone.getTimeZone( "GMT" ) );
        if( dayStart == 0 )
        {
            return( sdf.format( cal.getTime() ) );
        }
        else
        {
            int logHour = cal.get( Calendar.HOUR_OF_DAY );
            if( logHour < dayStart )
            {
                cal.add( Calendar.DAY_OF_YEAR, -1 );
            }
            return( sdf.format( cal.getTime() ) );
        }
    }

    /**
     * Appends the split size and the zero-based bucket index within the shifted day. With
     * splitTime MILLISECONDS_PER_HOUR and a shifted time of 01:30, the result is
     * "2020_006_3600000_1". splitTime must be positive because it is the divisor. The
     * milliseconds-of-day sum is computed in int and stays at most 86,399,999, within int range.
     */
    public static String getExtendedDateCode( long posix, long splitTime, DayDefinition def )
    {

        if( posix < 0 )
        {
            RuntimeException exception = new IllegalArgumentException( "getExtendedDateCode: POSIX dates must not be negative" );
            Log.Core.error( "getExtendedDateCode: POSIX date {} must not be negative", posix, exception );
            throw( exception );
        }

        if( splitTime <= 0 )
        {
            RuntimeException exception = new IllegalArgumentException( "getExtendedDateCode: splitTime may not be zero or negative" );
            Log.Core.error( "getExtendedDateCode: splitTime {} must not be zero or negative", splitTime, exception );
            throw( exception );
        }
        if( def == null )
        {
            RuntimeException exception = new IllegalArgumentException( "getExtendedDateCode: def may not be null" );
            Log.Core.error( "getExtendedDateCode: def may not be null", exception );
            throw( exception );
        }

        long adjustedTime = getAdjustedTime(def);

        //get the code for the day
        GregorianCalendar cal = TimeUtils.getCalendar();
        cal.setTimeInMillis( posix + adjustedTime );
        SimpleDateFormat sdf = new SimpleDateFormat( "yyyy_DDD" );
        sdf.setTimeZone( TimeZone.getTimeZone( "GMT" ) );
        String start = sdf.format( cal.getTime() );

        //get the number of milliseconds that have passed since midnight for the hour, minute, second and millisecond
        long milliseconds = (cal.get( Calendar.HOUR_OF_DAY ) * MILLISECONDS_PER_HOUR) + (cal.get( Calendar.MINUTE ) * 60 * 1000) +
                (cal.get( Calendar.SECOND ) * 1000) + (cal.get( Calendar.MILLISECOND ));

        //divide the milliseconds by the split time (so if the splitTime is MILLISECONDS_PER_HOUR then we'll have all the milliseconds for each hour
        return( start + "_" + splitTime + "_" + (milliseconds / splitTime) );

    }

    /**
     * Same as getExtendedDateCode, except that splitTime 0 is allowed.
     */
    public static String getExtendedDateCodeForDetailed( long posix, long splitTime, DayDefinition def )
    {

        if( posix < 0 )
        {
            RuntimeException exception = new IllegalArgumentException( "getExtendedDateCode: POSIX dates must not be negative" );
            Log.Core.error( "getExtendedDateCode: POSIX date {} must not be negative", posix, exception );
            throw( exception );
        }
        if( def == null )
        {
            RuntimeException exception = new IllegalArgumentException( "getExtendedDateCode: def may not be null" );
            Log.Core.error( "getExtendedDateCode: def may not be null", exception );
            throw( exception );
        }

        long adjustedTime = getAdjustedTime(def);

        //get the code for the day
        GregorianCalendar cal = TimeUtils.getCalendar();
        cal.setTimeInMillis( posix + adjustedTime );
        SimpleDateFormat sdf = new SimpleDateFormat( "yyyy_DDD" );
        sdf.setTimeZone( TimeZone.getTimeZone( "GMT" ) );
        String start = sdf.format( cal.getTime() );

        //get the number of milliseconds that have passed since midnight for the hour, minute, second and millisecond
        long milliseconds = (cal.get( Calendar.HOUR_OF_DAY ) * MILLISECONDS_PER_HOUR) + (cal.get( Calendar.MINUTE ) * 60 * 1000) +
                (cal.get( Calendar.SECOND ) * 1000) + (cal.get( Calendar.MILLISECOND ));
        //divide the milliseconds by the split time (so if the splitTime is MILLISECONDS_PER_HOUR then we'll have all the milliseconds for each hour
        if( splitTime == 0 )
        {
            // With splitTime 0 there is no bucket and no division, only the day code.
            return( start );
        }
        else
        {
            return( start + "_" + splitTime + "_" + (milliseconds / splitTime) );

        }

    }

    /**
     * Takes the first underscore-separated field. At least two fields are required, so "2020"
     * alone is rejected. Extended codes work because extra fields are ignored. A non-numeric field
     * throws NumberFormatException.
     */
    public static int getYearFromCode( String dateCode )
    {
        if( dateCode == null )
        {
            RuntimeException exception = new IllegalArgumentException( "getYearFromCode: date code cannot be null" );
            Log.Core.error( "getYearFromCode: date code cannot be null", exception );
            throw( exception );
        }
        String parts[] = dateCode.split( "_" );
        if( parts.length < 2 )
        {
            RuntimeException exception = new IllegalArgumentException( "getYearFromCode: invalid string" );
            Log.Core.error( "getYearFromCode: invalid string {}", dateCode, exception );
            throw( exception );
        }
        int year = Integer.parseInt( parts[0] );
        return( year );
    }

    /**
     * Takes the second field. parseInt accepts the zero padding, so "2020_005" gives 5.
     */
    public static int getDayFromCode( String dateCode )
    {
        if( dateCode == null )
        {
            RuntimeException exception = new IllegalArgumentException( "getDayFromCode: date code cannot be null" );
            Log.Core.error( "getDayFromCode: date code cannot be null", exception );
            throw( exception );
        }
        String parts[] = dateCode.split( "_" );
        if( parts.length < 2 )
        {
            RuntimeException exception = new IllegalArgumentException( "getDayFromCode: invalid string" );
            Log.Core.error( "getDayFromCode: invalid string {}", dateCode, exception );
            throw( exception );
        }
        int day = Integer.parseInt( parts[1] );
        return( day );
    }


    /**
     * Returns -beginHour hours in milliseconds, computed in long. For example -12 gives
     * +43,200,000. A null def gives 0.
     */
    public static long getAdjustedTime(DayDefinition def)
    {
        long adjustedTime = 0;
        // If its null just consider it as standard day
        if( def != null )
        {
            adjustedTime = (def.getBeginHour() * TimeUnit.HOURS.toMillis( 1 )) * -1;
        }
        return( adjustedTime );
    }

    /**
     * A new calendar is created on each call and holds the current time until the caller sets it.
     */
    public static GregorianCalendar getCalendar()
    {
        GregorianCalendar cal = new GregorianCalendar();
        cal.setTimeZone( TimeZone.getTimeZone( "GMT" ) );
        return( cal );
    }

    public static int getDaysInYear( int year )
    {
        GregorianCalendar cal = getCalendar();
        if( cal.isLeapYear( year ) )
        {
            return( 366 );
        }
        else
        {
            return( 365 );
        }
    }

    /**
     * Counts synthetic days inclusively, so two instants on the same day give 1. The start <= end
     * check here is what keeps getDayCodeCount from seeing reversed codes.
     */
    public static int getDayCount( long startPosix, long endPosix, DayDefinition def )
    {

        if( (startPosix < 0) || (endPosix < 0) )
        {
            RuntimeException exception = new IllegalArgumentException( "getDayCount: posix timestamps must be positive" );
            Log.Core.error( "getDayCount: posix timestamps must be positive {} and {}", startPosix, endPosix, exception );
            throw( exception );
        }
        if( startPosix > endPosix )
        {
            RuntimeException exception = new IllegalArgumentException( "getDayCount: starting time must not be greater than ending time" );
            Log.Core.error( "getDayCount: starting time {} must not be greater than ending time {}", startPosix, endPosix, exception );
            throw( exception );
        }
        if( def == null )
        {
            RuntimeException exception = new IllegalArgumentException( "getDayCount: day definition must not be null" );
            Log.Core.error( "getDayCount: day definition must not be null", exception );
            throw( exception );
        }
        String startCode = getDateCode( startPosix, def );
        String endCode = getDateCode( endPosix, def );
        return( getDayCodeCount( startCode, endCode ) );
    }

    /**
     * Inclusive day count between two codes. For example, 2019_365 to 2020_002 gives 1 day from
     * 2019 plus 2 from 2020, which is 3.
     */
    public static int getDayCodeCount( String startCode, String endCode )
    {
        if( startCode == null )
        {
            RuntimeException exception = new IllegalArgumentException( "getDayCodeCount: startCode may not be null" );
            Log.Core.error( "getDayCodeCount: startCode may not be null", exception );
            throw( exception );
        }
        if( endCode == null )
        {
            RuntimeException exception = new IllegalArgumentException( "getDayCodeCount: endCode may not be null" );
            Log.Core.error( "getDayCodeCount: endCode may not be null", exception );
            throw( exception );
        }
        // Only identical strings short-circuit. Differently padded codes for the same day still
        // reach the same-year branch and give 1.
        if( startCode.equals( endCode ) )
        {
            return( 1 );
        }

        int startYear = getYearFromCode( startCode );
        int endYear = getYearFromCode( endCode );

        int startDay = getDayFromCode( startCode );
        int endDay = getDayFromCode( endCode );

        if( startYear == endYear )
        {
            int count = (endDay - startDay) + 1;
            return( count );
        }
        else
        {
            int count = 0;
            for( int i = startYear; i <= endYear; i++ )
            {
                int numDays = getDaysInYear( i );
                if( i == startYear )
                {
                    // The start year counts from startDay through its last day inclusive.
                    count += (numDays - startDay) + 1;
                }
                else if( i == endYear )
                {
                    count += endDay;
                }
                else
                {
                    count += numDays;
                }
            }
            return( count );
        }

    }

    /**
     * This is the inverse of getDateCode. It returns [start, end] as inclusive GMT millis. With
     * the default definition, "2020_006" starts at 12:00 GMT on 5 Jan and ends 86,399,999 ms
     * later.
     */
    public static List<Long> getTimeRangeForDateCode( String dateCode, DayDefinition def )
    {
        if( dateCode == null )
        {
            RuntimeException exception = new IllegalArgumentException( "getTimeRangeForDateCode: dateCode may not be null" );
            Log.Core.error( "getTimeRangeForDateCode: dateCode may not be null", exception );
            throw( exception );
        }
        if( def == null )
        {
            RuntimeException exception = new IllegalArgumentException( "getTimeRangeForDateCode: def may not be null" );
            Log.Core.error( "getTimeRangeForDateCode: def may not be null", exception );
            throw( exception );
        }

        List<Long> ret = new ArrayList<>();
        int year = getYearFromCode( dateCode );
        int day = getDayFromCode( dateCode );
        // YEAR is set before DAY_OF_YEAR, and all time fields are then zeroed, so none of the
        // current time survives.
        GregorianCalendar cal = getCalendar();
        cal.set( Calendar.YEAR, year );
        cal.set( Calendar.DAY_OF_YEAR, day );
        cal.set( Calendar.HOUR_OF_DAY, 0 );
        cal.set( Calendar.MINUTE, 0 );
        cal.set( Calendar.SECOND, 0 );
        cal.set( Calendar.MILLISECOND, 0 );
        long posix = cal.getTimeInMillis();
        posix -= getAdjustedTime( def );
        ret.add( 0, posix ); //start
        // The end is the last millisecond of the day, not the next day's start.
        ret.add( 1, posix + (MILLISECONDS_PER_DAY_LONG - 1) ); //end
        return( ret );
    }

    /**
     * Method returns a list of two longs, one for start date and other for end.
     *
     * @param endSpec if 0 then it is assumed to be end point at current date and time when this method is called, otherwise the value passed in is used
     * @param days user specified number of days in the past for which statistics are to be collected
     * @return two longs, one for start date and other for end
     */
    public static List<Long> getPastTimeRange( long days, long endSpec )
    {
        if( days <= 0 )
        {
            RuntimeException exception = new IllegalArgumentException( "getPastTimeRange: days cannot be 0 or less" );
            Log.Core.error( "getPastTimeRange: {} days is invalid", days, exception );
            throw( exception );
        }

        if( endSpec < 0 )
        {
            RuntimeException exception = new IllegalArgumentException( "getPastTimeRange: end spec cannot be less than zero" );
            Log.Core.error( "getPastTimeRange: endSpec {} is invalid", endSpec, exception );
            throw( exception );
        }

        Date curDate = new Date();
        List<Long> reptRange = new ArrayList<Long>();
        // This placeholder lets the end go in at index 1. It is replaced once the end is known.
        reptRange.add( 0, 0L );
        if( endSpec == 0 ) //for the case where endDate attribute is missing we generate report up to now
        {
            reptRange.add( 1, curDate.getTime() );
        }
        else
        {
            reptRange.add( 1, endSpec );
        }
        //calculate list entry 0
        Long end = reptRange.get( 1 );
        reptRange.set( 0, end - (days * MILLISECONDS_PER_DAY_LONG) ); //result will be in posix time

        //if the date entered is too far back in time suppose "01/01/1970 00:00:00:000" then posix time value will be less than zero.
        // in this case we throw an exception
        if( reptRange.get( 0 ) < 0 )
        {
            RuntimeException exception = new IllegalArgumentException(
                    "getPastTimeRange: starting date must be greater than zero" );
            Log.Core.error( "getPastTimeRange: starting date {} must be greater than zero", reptRange.get( 0 ), exception );
            throw( exception );
        }
        return( reptRange );
    }


    /**
     * Only the first two characters are read, as the hour, and minutes are ignored. "0000" and
     * "2400" map to 0..24 rather than the -24..0 the general path would give. That choice changes
     * getAdjustedTime to 0 and dayStart to 24 in the summary methods. A null or one-character
     * string throws from equals or substring.
     */
    public static DayDefinition getDayDefintionNotationFor24HrString( String startTimeString ) throws IllegalArgumentException
    {
        Calendar cal = getCalendar();
        if( startTimeString.equals( "2400" ) || startTimeString.equals( "0000" ) )
        {
            DayDefinition day = new DayDefinition();
            //default setting is -12 and 12
            day.setDayDefinition( 0, 24 );
            return( day );
        }
        cal.set( Calendar.HOUR_OF_DAY, Integer.parseInt( startTimeString.substring( 0, 2 ) ) );
        cal.set( Calendar.MINUTE, 0 );
        cal.set( Calendar.SECOND, 0 );
        Date begin = cal.getTime();
        long beginLong = begin.getTime();
        cal.set( Calendar.HOUR_OF_DAY, 0 );
        cal.set( Calendar.MINUTE, 0 );
        cal.add( Calendar.DATE, 1 );
        cal.set( Calendar.SECOND, 0 );

        Date end = cal.getTime();
        long endLong = end.getTime(); //midnight at the start of the following day
        // Both instants keep the same leftover milliseconds of the current time, so the difference
        // is whole hours. For "1200" it is -12 hours, giving -12..12. For "0600" it gives -18..6.
        long delta = beginLong - endLong;
        long hours = TimeUnit.MILLISECONDS.toHours( delta );
        long hoursEnd = hours + 24;

        DayDefinition day = new DayDefinition();
        day.setDayDefinition( (int) hours, (int) hoursEnd );
        return( day );
    }

    /**
     * Input under one second, including negative input, returns "00:00:00". Hours do not wrap at
     * 24, so 90,061,000 ms gives "25:01:01". Partial seconds are dropped.
     */
    public static String getHourMinSecForMillis(
            long millis )
    {
        if( millis < 1000 )
        {
            return "00:00:00";
        }

        long hours = TimeUnit.MILLISECONDS.toHours( millis );
        millis -= TimeUnit.HOURS.toMillis( hours );

        long minutes = TimeUnit.MILLISECONDS.toMinutes( millis );
        millis -= TimeUnit.MINUTES.toMillis( minutes );

        long seconds = TimeUnit.MILLISECONDS.toSeconds( millis );

        return String.format( "%02d:%02d:%02d",
                hours,
                minutes,
                seconds );
    }
}
