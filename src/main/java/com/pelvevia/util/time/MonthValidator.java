/*
 * Accepts a zero-based month from 0 to 11, so 12 fails; any other value is logged and thrown as
 * IllegalArgumentException.
 */
package com.pelvevia.util.time;

import com.pelvevia.logging.Log;

public class MonthValidator
{
    public static void checkMonth( int month )
    {
        if( (month >= 0) && (month <= 11) )
        {
            return;
        }
        RuntimeException exception = new IllegalArgumentException( "checkMonth: invalid month" );
        Log.Core.error( "checkMonth: invalid month {}", month, exception );
        throw( exception );
    }
}
