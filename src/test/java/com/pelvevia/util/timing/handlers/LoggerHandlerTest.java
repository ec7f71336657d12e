/*
 * Checks that LoggerHandler, set to WARN, writes a TimingEvent through the logger's warn method
 * when that level is enabled. When the level is off, it may only ask isWarnEnabled and must log
 * nothing.
 */
package com.pelvevia.util.timing.handlers;

import com.pelvevia.util.JsonUtil;
import com.pelvevia.util.timing.TimingEvent;

import org.junit.Assert;
import org.junit.Test;
import org.mockito.ArgumentCaptor;
import org.mockito.Mockito;
import org.slf4j.Logger;
import org.slf4j.event.Level;

public class LoggerHandlerTest {
    private final TimingEvent event = new TimingEvent("ID1", "crypto", 50L, 50100L, 60100L, "load in 10000ns [SUCCESS]");

    @Test
    public void accept_LogsEventAsJsonAtHandlersLevel() throws Exception {
        Logger logger = Mockito.mock(Logger.class);
        // A Mockito mock returns false by default, so WARN has to be switched on for warn to be
        // reached.
        Mockito.when(logger.isWarnEnabled()).thenReturn(true);

        new LoggerHandler(logger).setLogLevel(Level.WARN).accept(event);

        ArgumentCaptor<String> json = ArgumentCaptor.forClass(String.class);
        Mockito.verify(logger).warn(json.capture());
        // The logged text reads back through TimingEvent's @JsonCreator as an equal event.
        Assert.assertEquals(event, JsonUtil.decode(TimingEvent.class, json.getValue()));
    }

    @Test
    public void accept_LogsNothingWhereLevelIsOff() {
        Logger logger = Mockito.mock(Logger.class);

        new LoggerHandler(logger).setLogLevel(Level.WARN).accept(event);

        Mockito.verify(logger).isWarnEnabled();
        // Any further call, such as warn itself, would fail the test.
        Mockito.verifyNoMoreInteractions(logger);
    }
}
