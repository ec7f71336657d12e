/*
 * Checks that a VersionInfo built through its Builder and one read from JSON by Jackson carry the
 * same seven field values, using a shared verifyInfo helper. The helper also checks that the
 * space-separated classpath string comes back as a list in order.
 */
package com.pelvevia.util.version;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.List;

import org.junit.Assert;
import org.junit.Test;

public class VersionInfoTest {

    @Test
    public void testBuilderConstructsObject() {

        // Each with-method sets one field, and build() returns the instance checked by verifyInfo.
        VersionInfo info = new VersionInfo.Builder()
                .withImplementationTitle("some-library")
                .withImplementationVersion("3.1.1")
                .withBuildBranch("master")
                .withBuildHash("aAbBcC1122")
                .withBuildTime("Oct 26 1985 09:00")
                .withCreatedBy("test-case")
                .withClasspath("foo1.jar foo2.jar")
                .build();

        verifyInfo(info);
    }

    @Test
    public void testDeserializeJson() throws Exception {
        // The property names match the getters verified below, so Jackson can map each one onto
        // VersionInfo.
        String json = "{" +
                "  \"implementationTitle\":\"some-library\"," +
                "  \"implementationVersion\":\"3.1.1\"," +
                "  \"buildBranch\":\"master\"," +
                "  \"buildHash\":\"aAbBcC1122\"," +
                "  \"buildTime\":\"Oct 26 1985 09:00\"," +
                "  \"createdBy\":\"test-case\"," +
                "  \"classpath\":\"foo1.jar foo2.jar\"" +
                "}";

        ObjectMapper mapper = new ObjectMapper();
        // Lets readValue skip JSON properties that VersionInfo does not map, instead of failing on
        // them.
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

        VersionInfo info = mapper.readValue(json, VersionInfo.class);

        verifyInfo(info);
    }

    private void verifyInfo(VersionInfo info) {

        Assert.assertEquals("some-library", info.getImplementationTitle());
        Assert.assertEquals("3.1.1", info.getImplementationVersion());
        Assert.assertEquals("master", info.getBuildBranch());
        Assert.assertEquals("aAbBcC1122", info.getBuildHash());
        Assert.assertEquals("Oct 26 1985 09:00", info.getBuildTime());
        Assert.assertEquals("test-case", info.getCreatedBy());
        Assert.assertEquals("foo1.jar foo2.jar", info.getClasspath());

        // "foo1.jar foo2.jar" should split on the space into "foo1.jar" at index 0 and "foo2.jar"
        // at index 1.
        List<String> cp = info.getClasspathAsList();
        Assert.assertEquals("foo1.jar", cp.get(0));
        Assert.assertEquals("foo2.jar", cp.get(1));
    }
}
