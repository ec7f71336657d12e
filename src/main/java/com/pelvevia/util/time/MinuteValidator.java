/*
 * Accepts a minute from 0 to 59; anything else, such as 60 or a negative value, is logged and
 * thrown as IllegalArgumentException.
 */
package com.pelvevia.util.time;

import com.pelvevia.logging.Log;

public class MinuteValidator
{
    public static void checkMinute( int minute )
    {
        if( (minute >= 0) && (minute <= 59) )
        {
            return;
        }
        RuntimeException exception = new IllegalArgumentException( "checkMinute: invalid minute" );
        Log.Core.error( "checkMinute: invalid minute {}", minute, exception );
        throw( exception );
    }
}
