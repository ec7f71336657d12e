package com.pelvevia.util.time;

/**
 * The {@link TimeProvider} on the JVM clock.
 */
public class SystemTimeProvider implements TimeProvider
{
    @Override
    public long currentTimeMillis()
    {
        return( System.currentTimeMillis() );
    }

    @Override
    public long nanoTime()
    {
        return( System.nanoTime() );
    }
}
