/*
 * Immutable record of one timed call: an id, a classifier, a message, a wall-clock start in
 * milliseconds, and start and end readings in nanoseconds. The elapsed time is derived from the
 * two nanosecond readings. Jackson builds instances through the annotated constructor, and
 * equality and hashing cover every field.
 */
package com.pelvevia.util.timing;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;

/**
 * @summary Bean class to contain timing execution times
 */
public class TimingEvent {
    public final String id;
    public final String classifier;
    public final String message;
    @JsonProperty("start_time_millis")
    public final long startTimeMillis;
    @JsonProperty("start_time_nanos")
    public final long startTimeNanos;
    @JsonProperty("end_time_nanos")
    public final long endTimeNanos;
    /**
     * Left out of JSON because it is derived; on reading, the constructor recomputes it from start
     * and end, e.g. start 1_000 and end 4_500 give 3_500.
     */
    @JsonIgnore
    public final long elapsedTimeNanos;

    @JsonCreator
    public TimingEvent(@JsonProperty("id") final String id,
                       @JsonProperty("classifier") final String classifier,
                       @JsonProperty("start_time_millis") final long startTimeMillis,
                       @JsonProperty("start_time_nanos") final long startTimeNanos,
                       @JsonProperty("end_time_nanos") final long endTimeNanos,
                       @JsonProperty("message") final String message) {
        this.id = id;
        this.classifier = classifier;
        this.startTimeMillis = startTimeMillis;
        this.startTimeNanos = startTimeNanos;
        this.endTimeNanos = endTimeNanos;
        // Computed here rather than passed in, so it can never disagree with the two stored
        // readings.
        this.elapsedTimeNanos = this.endTimeNanos - this.startTimeNanos;
        this.message = message;
    }

    @Override
    public String toString() {
        return new StringBuilder("id: ").append(this.id).append(System.lineSeparator())
                .append("classifier: ").append(this.classifier).append(System.lineSeparator())
                .append("startTimeMillis: ").append(this.startTimeMillis).append(System.lineSeparator())
                .append("startTimeNanos: ").append(this.startTimeNanos).append(System.lineSeparator())
                .append("endTimeNanos: ").append(this.endTimeNanos).append(System.lineSeparator())
                .append("elapsedTimeNanos: ").append(this.elapsedTimeNanos).append(System.lineSeparator())
                .append("message: ").append(this.message).append(System.lineSeparator()).toString();
    }

    public Long getElapsedTimeNanos() {
        return this.elapsedTimeNanos;
    }

    @Override
    public int hashCode() {
        // Hashes the toString text, which includes every field that equals compares, so equal
        // events give the same string and therefore the same hash.
        return this.toString().hashCode();
    }

    @Override
    public boolean equals(final Object o) {
        if (null == o) {
            return false;
        }
        // Requires an exact class match, so an instance of a subclass is never equal to a plain
        // TimingEvent.
        if (this.getClass() != o.getClass()) {
            return false;
        }
        final TimingEvent otherEvent = (TimingEvent) o;
        return Objects.equals(otherEvent.id, this.id)
            && Objects.equals(otherEvent.classifier, this.classifier)
            && Objects.equals(otherEvent.endTimeNanos, this.endTimeNanos)
            && Objects.equals(otherEvent.startTimeNanos, this.startTimeNanos)
            && Objects.equals(otherEvent.startTimeMillis, this.startTimeMillis)
            && Objects.equals(otherEvent.elapsedTimeNanos, this.elapsedTimeNanos)
            && Objects.equals(otherEvent.message, this.message);
        }
}
