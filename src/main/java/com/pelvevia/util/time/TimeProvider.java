package com.pelvevia.util.time;

/**
 * Interface for classes that return time information.
 * This allows implementations to be replaced, for example when testing time-related code.
 */
public interface TimeProvider
{
    /**
     * Returns the current time.
     *
     * @see System#currentTimeMillis()
     * @return time in milliseconds since jan 1 1970
     */
    public long currentTimeMillis();


    /**
     * Returns the current value of the running Java Virtual Machine's high-resolution time source.
     *
     * Only use this for interval timing, not for time-based filtering!
     *
     * @see java.lang.System#nanoTime
     * @return time in nanoseconds
     */
    public long nanoTime();


}
