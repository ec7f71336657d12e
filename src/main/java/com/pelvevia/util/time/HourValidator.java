/*
 * Accepts an hour of day from 0 to 23, so 24 fails; any other value is logged and thrown as
 * IllegalArgumentException.
 */
package com.pelvevia.util.time;

import com.pelvevia.logging.Log;

public class HourValidator
{
    public static void checkHour( int hour )
    {
        if( (hour >= 0) && (hour <= 23) )
        {
            return;
        }
        RuntimeException exception = new IllegalArgumentException( "checkHour: invalid hour" );
        Log.Core.error( "checkHour: invalid hour {}", hour, exception );
        throw( exception );
    }
}
