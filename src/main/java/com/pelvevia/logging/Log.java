package com.pelvevia.logging;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The library's shared loggers: Core for the library's own errors, Utils for callers' utility
 * output such as timing events.
 */
public final class Log {
    public static final Logger Core = LoggerFactory.getLogger("com.pelvevia.core");
    public static final Logger Utils = LoggerFactory.getLogger("com.pelvevia.utils");

    private Log() {
    }
}
