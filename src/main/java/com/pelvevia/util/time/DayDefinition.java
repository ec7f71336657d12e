package com.pelvevia.util.time;

import com.pelvevia.logging.Log;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * A synthetic day is a 24-hour window whose start is beginHour hours from midnight GMT. The
 * default of -12 to 12 starts each day at noon of the previous calendar day.
 */
public class DayDefinition implements Externalizable
{
    private int beginHour;
    private int endHour;

    /**
     * Construct a default instance of the class.
     */
    public DayDefinition()
    {
        setDayDefinition( -12, 12 );
    }

    public int getBeginHour()
    {
        return beginHour;
    }

    public int getEndHour()
    {
        return endHour;
    }

    public String startHour() {
        // Worked example: beginHour -12 gives "12", padded to "1200". beginHour 0 gives "2400".
        String ret = String.format("%02d", 24 + beginHour); //convert the relative begin hour to an hour of the day
        ret = String.format("%-4s", ret).replace(' ', '0'); //pad to four digits with trailing zeros
        return ret;
    }

    /**
     * This method sets up the day definition to be used for certain queries in the time class. For example, this can be used for
     * being able to use a synthetic day which starts in the middle of the day i.e. 12 or 0 being the noon. This is useful if you
     * want to generate daily summaries from 12 or 0 and move twenty-four hours to the next day and summarize.<br><br>
     *
     * The parameters must be within the range of between -24 and 24 (inclusive). The difference between {@code end} and
     * {@code begin} must result in 24 for the number of hours in the defined day. If this condition is not met an
     * IllegalArgumentException is thrown with an appropriate message.<br><br>
     *
     * @param begin the beginning hour (inclusive) for this day
     * @param end the ending hour (exclusive) for this day
     */
    public void setDayDefinition(int begin, int end)
    {
        // Range is checked first, then order, then width. Because end - begin must be exactly 24,
        // the only accepted pairs have begin in -24..0, for example -24..0, -12..12 or 0..24.
        if( begin >= -24 && begin <= 24 && end >= -24 && end <= 24 )
        {
            if( begin > end )
            {
                RuntimeException exception = new IllegalArgumentException( "setDayDefinition: beginning hour cannot be larger than end hour" );
                Log.Core.error( "setDayDefinition: beginning hour {} cannot be larger than end hour {}", begin, end, exception );
                throw( exception );
            }
            else if( (end - begin) != 24 )
            {
                RuntimeException exception = new IllegalArgumentException( "setDayDefinition: there must be 24 hours in the defined day" );
                Log.Core.error( "setDayDefinition: there must be 24 hours in the defined day {} to {}", begin, end, exception );
                throw( exception );
            }
            else
            {
                // Fields change only after every check passes, so a rejected call keeps the
                // previous definition.
                beginHour = begin;
                endHour = end;
            }
        }
        else
        {
            RuntimeException exception = new IllegalArgumentException( "setDayDefinition: arguments are not in range" );
            Log.Core.error( "setDayDefinition: arguments {} and {} are not in range", begin, end, exception );
            throw( exception );
        }

    }

    @Override
    public void writeExternal( ObjectOutput out ) throws IOException
    {
        // The serialized form is two ints, begin then end. readExternal must read them in the same
        // order.
        out.writeInt( beginHour );
        out.writeInt( endHour );
    }

    @Override
    public void readExternal( ObjectInput in ) throws IOException, ClassNotFoundException
    {
        // Values are assigned directly, without going through setDayDefinition.
        beginHour = in.readInt();
        endHour = in.readInt();
    }
}
