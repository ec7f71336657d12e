/*
 * Turns each TimingEvent into JSON through JsonUtil and writes it to an SLF4J logger at one
 * configurable level, which is INFO unless setLogLevel changes it. The level is read on every
 * accept call, so a change applies from the next event on. If encoding fails, a fallback line
 * holding the event's toString text is written at WARN instead.
 */
package com.pelvevia.util.timing.handlers;

import com.pelvevia.util.JsonUtil;
import com.pelvevia.util.timing.TimingEvent;
import com.fasterxml.jackson.core.JsonProcessingException;

import java.util.Objects;
import java.util.function.Consumer;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.event.Level;

/**
 * @summary TimingEvent {@link Consumer} to log {@link TimingEvent} to a provided {@link Logger}
 */
public class LoggerHandler implements Consumer<TimingEvent> {
    public static Level DEFAULT_LEVEL = Level.INFO;

    private final Logger logger;
    /**
     * Copied from DEFAULT_LEVEL when the handler is built, so a later change to DEFAULT_LEVEL does
     * not affect handlers already created.
     */
    private Level logLevel = LoggerHandler.DEFAULT_LEVEL;

    /**
     * @summary Creates a {@link LoggerHandler} with a default logging level of {@link Level LoggerHandler.DEFAULT_LEVEL}
     *
     * @param logger to receive {@link TimingEvent}
     */
    public LoggerHandler(@NotNull final Logger logger) {
        this.logger = logger;
    }

    public Level getLogLevel() {
        return logLevel;
    }

    /**
     * Rejects null and returns this handler, so the call can be chained right after construction.
     */
    public LoggerHandler setLogLevel(@NotNull Level level) {
        Objects.requireNonNull(level);
        logLevel = level;
        return this;
    }

    @Override
    public void accept(@NotNull final TimingEvent timingEvent) {
        Objects.requireNonNull(timingEvent);
        switch (logLevel) {
            case TRACE:
                // Checking the level first skips the JSON encoding entirely when the logger would
                // drop the message.
                if (this.logger.isTraceEnabled()) {
                    try {
                        this.logger.trace(JsonUtil.encode(timingEvent));
                    } catch (JsonProcessingException jpe) {
                        // The fallback is logged at WARN whatever level was chosen, and the
                        // placeholder inserts the event's multi-line toString text.
                        this.logger.warn("Failed to map TimingEvent to json: {}", timingEvent);
                    }
                }
                break;
            case DEBUG:
                if (this.logger.isDebugEnabled()) {
                    try {
                        this.logger.debug(JsonUtil.encode(timingEvent));
                    } catch (JsonProcessingException jpe) {
                        this.logger.warn("Failed to map TimingEvent to json: {}", timingEvent);
                    }
                }
                break;
            case INFO:
                if (this.logger.isInfoEnabled()) {
                    try {
                        this.logger.info(JsonUtil.encode(timingEvent));
                    } catch (JsonProcessingException jpe) {
                        this.logger.warn("Failed to map TimingEvent to json: {}", timingEvent);
                    }
                }
                break;
            case WARN:
                if (this.logger.isWarnEnabled()) {
                    try {
                        this.logger.warn(JsonUtil.encode(timingEvent));
                    } catch (JsonProcessingException jpe) {
                        this.logger.warn("Failed to map TimingEvent to json: {}", timingEvent);
                    }
                }
                break;
            case ERROR:
                if (this.logger.isErrorEnabled()) {
                    try {
                        this.logger.error(JsonUtil.encode(timingEvent));
                    } catch (JsonProcessingException jpe) {
                        this.logger.warn("Failed to map TimingEvent to json: {}", timingEvent);
                    }
                }
                break;
            // Reached only by a level outside the five cases above; the event is then not logged
            // and the caller gets an UnsupportedOperationException.
            default:
                throw new UnsupportedOperationException(String.format("%s is not a supported log level", logLevel.toString()));
        }
    }
}
