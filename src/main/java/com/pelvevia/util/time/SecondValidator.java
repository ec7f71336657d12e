/*
 * Accepts a second from 0 to 59, so 60 is rejected; any other value is logged and thrown as
 * IllegalArgumentException.
 */
package com.pelvevia.util.time;

import com.pelvevia.logging.Log;

public class SecondValidator
{
    public static void checkSecond( int second )
    {
        if( (second >= 0) && (second <= 59) )
        {
            return;
        }
        RuntimeException exception = new IllegalArgumentException( "checkSecond: invalid second" );
        Log.Core.error( "checkSecond: invalid second {}", second, exception );
        throw( exception );
    }
}
