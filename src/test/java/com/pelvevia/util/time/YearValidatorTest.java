/*
 * Checks that YearValidator.checkYear accepts a year after 1970 and rejects both 1969 and a
 * negative year with the "checkYear: invalid year" message.
 */
package com.pelvevia.util.time;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExpectedException;

public class YearValidatorTest {

    @Rule
    public ExpectedException thrown = ExpectedException.none();

    @Test
    public void YearValidator_CheckYear_GoodYear() {
        // Passing means no exception is thrown.
        YearValidator.checkYear(2007);
    }

    @Test
    public void YearValidator_CheckYear_BeforeEpoch() {
        thrown.expect(IllegalArgumentException.class);
        thrown.expectMessage("checkYear: invalid year");
        // 1969 is the last year before the POSIX epoch.
        YearValidator.checkYear(1969);
    }

    @Test
    public void YearValidator_CheckYear_BC() {
        thrown.expect(IllegalArgumentException.class);
        thrown.expectMessage("checkYear: invalid year");
        YearValidator.checkYear(-50);
    }
}
