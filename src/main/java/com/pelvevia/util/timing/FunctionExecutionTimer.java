package com.pelvevia.util.timing;

import com.pelvevia.util.time.SystemTimeProvider;
import com.pelvevia.util.time.TimeProvider;

import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.function.Consumer;

import org.apache.commons.lang3.exception.ContextedRuntimeException;
import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;

/**
 * @summary Utility class to measure method/function execution time, unique identifier, and {@link TimingEvent} classifier
 */
public class FunctionExecutionTimer {
    /**
     * Classifier used by the logger-only overload, which takes no classifier from the caller.
     */
    public static final String GENERIC_CLASSIFIER = "timing.generic";

    private final Consumer<TimingEvent> eventConsumer;
    private final TimeProvider timeProvider;
    /**
     * Only the three-argument constructor sets this; when it stays null, events are delivered on
     * the calling thread before measure returns.
     */
    private ExecutorService executor;

    /**
     * @summary Creates a new {@link FunctionExecutionTimer} using provided {@link Consumer<TimingEvent>} and {@link TimeProvider}
     *
     * @param consumer {@link Consumer<TimingEvent>} that receives {@link TimingEvent} when measurement is complete
     * @param timeProvider {@link TimeProvider} reference
     */
    public FunctionExecutionTimer(@NotNull final Consumer<TimingEvent> consumer, @NotNull final TimeProvider timeProvider) {
        this.eventConsumer = consumer;
        this.timeProvider = timeProvider;
    }

    /**
     * @summary Creates a new {@link FunctionExecutionTimer} using provided {@link Consumer<TimingEvent>}, {@link TimeProvider}, and {@link ExecutorService}
     *
     * @param consumer {@link Consumer<TimingEvent>} that receives {@link TimingEvent} when measurement is complete
     * @param timeProvider {@link TimeProvider} reference
     * @param executor {@link ExecutorService} to execute {@link Consumer<TimingEvent> eventConsumer}
     */
    public FunctionExecutionTimer(@NotNull final Consumer<TimingEvent> consumer, @NotNull final TimeProvider timeProvider,
                                  final ExecutorService executor) {
        this.eventConsumer = consumer;
        this.timeProvider = timeProvider;
        this.executor = executor;
    }

    /**
     * @summary Creates a new {@link FunctionExecutionTimer} using provided {@link Consumer<TimingEvent>}
     *          and a default JVM {@link SystemTimeProvider}
     *
     * @param consumer {@link Consumer<TimingEvent>} that receives {@link TimingEvent} when measurement is complete
     */
    public FunctionExecutionTimer(@NotNull final Consumer<TimingEvent> consumer) {
        this.eventConsumer = consumer;
        this.timeProvider = new SystemTimeProvider();
    }

    /**
     * @summary Measure the time taken to execute the given function/method
     *
     * @param id - unique identifier associated with measured method
     * @param classifier - classifier for event
     * @param fcn {@link Callable} to measure
     * @param timingMessage {@link String} message to associate with {@link TimingEvent}
     * @param <V> return type from {@link Callable}
     * @return V - result of callable execution
     */
    public <V> V measure(final String id, final String classifier, @NotNull final Callable<? extends V> fcn,
                         @NotNull final String timingMessage) {
        return measureExecution(id, classifier, fcn, timingMessage, this.eventConsumer, this.executor, this.timeProvider);
    }

    /**
     * @summary Measure the time taken to execute the given function/method
     *          This method passes the timing message to the {@link Logger provided} at the INFO logging level
     *
     * @param id - unique identifier associated with measured method
     * @param classifier - classifier for event
     * @param fcn {@link Callable} to measure
     * @param timingMessage {@link String} message to associate with {@link TimingEvent}
     * @param logger {@link Logger logger} to receive {@link TimingEvent}
     * @param timeProvider {@link TimeProvider} reference
     * @param <V> return type from {@link Callable}
     * @return V - result of callable execution
     */
    public static <V> V measureExecution(final String id, final String classifier, @NotNull final Callable<? extends V> fcn,
                                         @NotNull final String timingMessage, @NotNull final Logger logger,
                                         @NotNull final TimeProvider timeProvider) {
        Objects.requireNonNull(logger);
        // Only the event's message is logged, at INFO; the id, classifier and raw times are
        // dropped.
        final Consumer<TimingEvent> logConsumer = event -> logger.info(event.message);
        // The null executor makes the logger call run synchronously, before the result is
        // returned.
        return measureExecution(id, classifier, fcn, timingMessage, logConsumer, null, timeProvider);
    }

    /**
     * @summary Measure the time taken to execute the given function/method
     *          This method passes the timing message to the {@link Logger provided} at the INFO logging level
     *
     * @param fcn {@link Callable} to measure
     * @param timingMessage {@link String} message to associate with {@link TimingEvent}
     * @param logger {@link Logger logger} to receive {@link TimingEvent}
     * @param <V> return type from {@link Callable}
     * @return V - result of callable execution
     */
    public static <V> V measureExecution(@NotNull final Callable<? extends V> fcn,
                                         @NotNull final String timingMessage, @NotNull final Logger logger) {
        // This overload takes neither an id nor a classifier, so an empty id and the generic
        // classifier are used.
        return measureExecution("", GENERIC_CLASSIFIER, fcn, timingMessage, logger, new SystemTimeProvider());
    }

    /**
     * Core routine: times fcn, emits exactly one event whether fcn returns or throws, then returns
     * the result or rethrows.
     */
    private static <V> V measureExecution(final String id, final String classifier, final Callable<? extends V> fcn, final String timingMessage,
                                          @NotNull final Consumer<TimingEvent> consumer,
                                          final ExecutorService executorService, @NotNull final TimeProvider timeProvider) {
        Objects.requireNonNull(fcn);
        Objects.requireNonNull(consumer);
        Objects.requireNonNull(timeProvider);
        V result;

        // The millisecond value marks the absolute start; the nanosecond pair below gives the
        // duration.
        final long stMillis = timeProvider.currentTimeMillis();
        final long st = timeProvider.nanoTime();
        long et;
        // Stays false when call throws, so the message then reads FAIL.
        boolean success = false;
        try {
            result = fcn.call();
            success = true;
        } catch (ContextedRuntimeException cre) {
            throw cre;
        } catch (Exception e) {
            // Checked exceptions from the Callable become unchecked, so callers need no throws
            // clause; the cause is kept.
            throw new ContextedRuntimeException("Caught unexpected exception", e).addContextValue("exception", e);
        } finally {
            // Runs on both paths, so failed calls are timed and reported as well.
            et = timeProvider.nanoTime();
            final long totalTime = et - st;
            // Example: message "load", 1500000 ns, success gives "load in 1500000ns [SUCCESS]".
            final String msg = String.format("%s in %dns [%s]", timingMessage, totalTime, success ? "SUCCESS" : "FAIL");
            if (null != executorService) {
                // The Future from submit is discarded, so an exception thrown by the consumer
                // stays inside it and does not reach the caller.
                executorService.submit(() -> {
                    consumer.accept(new TimingEvent(id, classifier, stMillis, st, et, msg));
                    return null;
                });
            } else {
                // Here a consumer exception propagates out of finally and replaces the call's
                // result or exception.
                consumer.accept(new TimingEvent(id, classifier, stMillis, st, et, msg));
            }
        }
        return result;
    }
}
