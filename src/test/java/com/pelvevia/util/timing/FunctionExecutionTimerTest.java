/*
 * Exercises FunctionExecutionTimer with a mocked TimeProvider whose start and end clock readings
 * are fixed in setUp. Each test runs a callable, then checks the returned value, the logged
 * message or the TimingEvent handed to the consumer. The exception tests use the ExpectedException
 * rule to check how a failure inside the callable reaches the caller. The example tests use the
 * real system clock and an encryption round-trip to show logging, event recording and aggregation
 * over repeated runs.
 */
package com.pelvevia.util.timing;

import com.pelvevia.logging.Log;
import com.pelvevia.util.EncryptionUtil;
import com.pelvevia.util.time.SystemTimeProvider;
import com.pelvevia.util.time.TimeProvider;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import org.apache.commons.lang3.exception.ContextedRuntimeException;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Ignore;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExpectedException;
import org.mockito.ArgumentCaptor;
import org.mockito.Captor;
import org.mockito.Mock;
import org.mockito.Mockito;
import org.mockito.MockitoAnnotations;
import org.slf4j.Logger;

public class FunctionExecutionTimerTest {
    /**
     * Expectations on this rule must be set before the call that throws; left at none(), a test
     * passes only if nothing is thrown.
     */
    @Rule
    public ExpectedException thrown = ExpectedException.none();

    /**
     * Filled by Mockito.verify in test_instantiated_measure so the single event the timer emitted
     * can be read back.
     */
    @Captor
    private ArgumentCaptor<TimingEvent> timingEventCaptor;
    @Mock
    private TimeProvider timeProvider;
    @Mock
    private Consumer<TimingEvent> timingEventConsumer;

    @Before
    public void setUp() {
        // Creates the @Mock and @Captor fields; it must run before the stubbing below, or those
        // fields are still null.
        MockitoAnnotations.initMocks(this);
        // Consecutive calls return 50 then 60, so the first read is the start time, which is why
        // the event test expects startTimeMillis 50.
        Mockito.when(timeProvider.currentTimeMillis()).thenReturn(50L, 60L);
        // Start and end nanos are 50100 and 60100, so 60100 - 50100 = 10000 ns, the figure in
        // every expected message and in elapsedTimeNanos.
        Mockito.when(timeProvider.nanoTime()).thenReturn(50100L, 60100L);
    }

    @Test
    public void test_static_measureExecution() throws Exception {
        Logger logger = Mockito.mock(Logger.class);

        // Static form with an explicit logger and time provider; the callable's value 311 must
        // come back unchanged.
        int result = FunctionExecutionTimer.measureExecution("", "", () -> 311, "test_measure", logger, timeProvider);

        Assert.assertEquals(311, result);
        // The logger must receive exactly one info line built from the label, the 10000 ns elapsed
        // time and a SUCCESS marker.
        Mockito.verify(logger, Mockito.times(1)).info("test_measure in 10000ns [SUCCESS]");
    }

    @Test
    public void test_instantiated_measure() throws Exception {
        FunctionExecutionTimer target = new FunctionExecutionTimer(timingEventConsumer, timeProvider);

        int result = target.measure("foo", "bar", () -> 311, "test_measure");

        Assert.assertEquals(311, result);
        // One successful measure call must deliver exactly one event to the consumer.
        Mockito.verify(timingEventConsumer, Mockito.times(1)).accept(timingEventCaptor.capture());
        TimingEvent event = timingEventCaptor.getValue();
        Assert.assertEquals("foo", event.id);
        Assert.assertEquals("bar", event.classifier);
        Assert.assertEquals("test_measure in 10000ns [SUCCESS]", event.message);
        Assert.assertEquals(50L, event.startTimeMillis);
        Assert.assertEquals(50100L, event.startTimeNanos);
        Assert.assertEquals(60100L, event.endTimeNanos);
        Assert.assertEquals(10000L, event.elapsedTimeNanos);
    }

    @Test
    public void test_instantiated_measure_Exception() throws Exception {
        // A callable that throws something other than a ContextedRuntimeException should reach the
        // caller wrapped in a ContextedRuntimeException with this message.
        this.thrown.expect(ContextedRuntimeException.class);
        this.thrown.expectMessage("Caught unexpected exception");

        FunctionExecutionTimer target = new FunctionExecutionTimer(timingEventConsumer, timeProvider);

        target.measure("foo", "bar", () -> {throw new IllegalStateException("test exception");}, "test_measure");

        // Runs only if measure returns normally, and then fails the test.
        Assert.assertTrue(false);
    }

    @Test
    public void test_instantiated_measure_ContextedRuntimeException() throws Exception {
        this.thrown.expect(ContextedRuntimeException.class);
        // An exception that is already a ContextedRuntimeException should arrive with its own
        // message, not the wrapping text.
        this.thrown.expectMessage("CRE exception");

        FunctionExecutionTimer target = new FunctionExecutionTimer(timingEventConsumer, timeProvider);

        target.measure("foo", "bar", () -> {throw new ContextedRuntimeException("CRE exception");}, "test_measure");

        Assert.assertTrue(false);
    }

    // Example of how to just log the details of a particular task
    @Test
    public void test_ExampleMeasureExecution() throws Exception {
        // Round-trips a string through EncryptionUtil to give the timer real work; the assertion
        // inside fails the callable if the decoded text differs.
        Callable<Void> c = ()-> {
            String e = EncryptionUtil.encode("Emancipate yourselves from mental slavery");
            String decrypted = EncryptionUtil.decode(e, String.class);
            Assert.assertEquals("Emancipate yourselves from mental slavery", decrypted);
            return null;
        };
        FunctionExecutionTimer.measureExecution(c,"Time to encrypt/decrypt a string", Log.Utils);
    }

    // Example of how to log and record details about a particular task
    @Test
    public void test_ExampleMeasure() throws Exception {
        // Uses the real clock, so elapsed times vary and nothing about them is asserted.
        TimeProvider tp = new SystemTimeProvider();
        Consumer<TimingEvent> eventConsumer = (TimingEvent timingEvent) -> Log.Utils.info(timingEvent.toString());
        Callable<Void> c = ()-> {
            String e = EncryptionUtil.encode("Emancipate yourselves from mental slavery");
            String decrypted = EncryptionUtil.decode(e, String.class);
            Assert.assertEquals("Emancipate yourselves from mental slavery", decrypted);
            return null;
        };
        FunctionExecutionTimer fet = new FunctionExecutionTimer(eventConsumer, tp);
        fet.measure("ID1", "crypto", c, "Time to encrypt/decrypt a string");
    }

    // Example of how to collect details from running a task multiple times and then record details about all of the runs
    @Ignore
    @Test
    public void test_ExampleMeasureAndCollect() throws Exception {
        TimeProvider tp = new SystemTimeProvider();
        List<TimingEvent> timings = new ArrayList<>();
        // Each measure call appends its event to timings, so after the loop the list holds 100
        // events.
        Consumer<TimingEvent> eventConsumer = timings::add;
        Callable<Void> c = ()-> {
            String e = EncryptionUtil.encode("Emancipate yourselves from mental slavery");
            String decrypted = EncryptionUtil.decode(e, String.class);
            Assert.assertEquals("Emancipate yourselves from mental slavery", decrypted);
            return null;
        };
        FunctionExecutionTimer fet = new FunctionExecutionTimer(eventConsumer, tp);
        for(int i = 1; i <= 100; i++) {
            fet.measure("ID" + i, "crypto", c, "Time to encrypt/decrypt a string");
        }
        // averagingLong yields a Double mean of elapsedTimeNanos over all collected events.
        Double average = timings.stream().collect(Collectors.averagingLong(TimingEvent::getElapsedTimeNanos));
        long total = timings.size();
        // The Optional from max and min is non-empty here because the loop ran 100 times; with no
        // events, get() would throw.
        Long max = timings.stream().max(Comparator.comparingLong(TimingEvent::getElapsedTimeNanos)).get().getElapsedTimeNanos();
        Long min = timings.stream().min(Comparator.comparingLong(TimingEvent::getElapsedTimeNanos)).get().getElapsedTimeNanos();
        Log.Utils.info("Total Executions: {}", total);
        Log.Utils.info("Avg. Execution Time Nanos: {}", average);
        Log.Utils.info("Max. Execution Time Nanos: {}", max);
        Log.Utils.info("Min. Execution Time Nanos: {}", min);
    }
}
