/*
 * Accepts any year from 1970 upward with no upper bound; earlier years are logged and thrown as
 * IllegalArgumentException.
 */
package com.pelvevia.util.time;

import com.pelvevia.logging.Log;

public class YearValidator
{
    public static void checkYear( int year )
    {
        if( year >= 1970 )
        {
            return;
        }
        RuntimeException exception = new IllegalArgumentException( "checkYear: invalid year" );
        Log.Core.error( "checkYear: invalid year {}", year, exception );
        throw( exception );
    }
}
