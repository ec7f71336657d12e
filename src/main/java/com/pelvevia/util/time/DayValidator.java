/*
 * Rejects a day that does not exist in the given zero-based month and year, logging it and
 * throwing IllegalArgumentException, after the month and year pass their own validators.
 */
package com.pelvevia.util.time;

import com.pelvevia.logging.Log;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class DayValidator
{
    public static void checkDay( int month, int day, int year )
    {
        MonthValidator.checkMonth( month );
        YearValidator.checkYear( year );
        GregorianCalendar cal = TimeUtils.getCalendar();
        // Clearing drops the current-time fields the calendar starts with, so only year and month
        // set the maximum, e.g. 29 for month 1 of 2024.
        cal.clear();
        cal.set( Calendar.YEAR, year );
        cal.set( Calendar.MONTH, month );
        cal.set( Calendar.DAY_OF_MONTH, 1 );
        int max = cal.getActualMaximum( Calendar.DATE );
        if( (day >= 1) && (day <= max) )
        {
            return;
        }
        RuntimeException exception = new IllegalArgumentException( "checkDay: invalid day" );
        Log.Core.error( "checkDay: invalid day for month {} day {} year {}", month, day, year, exception );
        throw( exception );
    }
}
