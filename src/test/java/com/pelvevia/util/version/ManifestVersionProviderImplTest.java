package com.pelvevia.util.version;

import org.junit.Assert;
import org.junit.Test;

public class ManifestVersionProviderImplTest {

    @Test
    public void getVersionInfo_ReadsTheManifestOfTheClassesJar() {
        // JUnit's jar carries Implementation-Version in its manifest; the class loader reads it too.
        String expected = Test.class.getPackage().getImplementationVersion();
        Assert.assertNotNull(expected);
        Assert.assertEquals(expected, new ManifestVersionProviderImpl(Test.class).getVersionInfo().getImplementationVersion());

        // The tests load this class from a folder, which has no manifest.
        Assert.assertNull(new ManifestVersionProviderImpl(ManifestVersionProviderImplTest.class).getVersionInfo().getImplementationVersion());
    }
}
