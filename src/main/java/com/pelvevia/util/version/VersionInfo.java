/*
 * Holds seven build attributes as strings, filled in only through its nested Builder, which
 * Jackson also uses when reading JSON. Null attributes are left out when an instance is written as
 * JSON. Equals compares all seven attributes, and toString renders each one on its own indented
 * line.
 */
package com.pelvevia.util.version;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * NON_NULL drops null attributes from JSON output, and deserialization goes through Builder, whose
 * with-prefixed methods and build method match Jackson's POJO builder defaults.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(builder = VersionInfo.Builder.class)
public class VersionInfo {
    private static final String EOL = "\r\n";
    private static final String JSON_FIELD_SEPARATOR = "\":\"";
    private static final String PRETTY_SEPARATOR = ": ";
    private static final String PRETTY_INDENT = "    ";

    private final String implementationTitle;
    private final String implementationVersion;
    private final String buildHash;
    private final String buildBranch;
    private String buildTime;
    private String createdBy;
    private String classpath;

    /**
     * Copies the builder's seven fields at this moment, so later calls on the same builder do not
     * change this instance.
     */
    public VersionInfo(final Builder builder) {
        this.implementationTitle = builder.implementationTitle;
        this.implementationVersion = builder.implementationVersion;
        this.buildHash = builder.buildHash;
        this.buildBranch = builder.buildBranch;
        this.buildTime = builder.buildTime;
        this.createdBy = builder.createdBy;
        this.classpath = builder.classpath;
    }

    public String getImplementationTitle() {
        return implementationTitle;
    }

    public String getImplementationVersion() {
        return implementationVersion;
    }

    public String getBuildHash() {
        return buildHash;
    }

    public String getBuildBranch() {
        return buildBranch;
    }

    public String getBuildTime() {
        return buildTime;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getClasspath() {
        return classpath;
    }

    /**
     * Splits on single spaces, so consecutive spaces give empty entries and trailing ones are
     * dropped; the list is fixed-size. A null classpath gives an empty list.
     */
    public List<String> getClasspathAsList() {
        return this.classpath == null ? Collections.emptyList() : Arrays.asList(this.classpath.split(" "));
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // Requires an exact class match, so a subclass instance is never equal to a plain
        // VersionInfo.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        VersionInfo versionInfo = (VersionInfo) o;
        // Objects.equals treats two null attributes as equal, so two instances built from an empty
        // builder are equal.
        return Objects.equals(this.implementationTitle, versionInfo.implementationTitle) &&
                Objects.equals(this.implementationVersion, versionInfo.implementationVersion) &&
                Objects.equals(this.buildHash, versionInfo.buildHash) &&
                Objects.equals(this.buildBranch, versionInfo.buildBranch) &&
                Objects.equals(this.buildTime, versionInfo.buildTime) &&
                Objects.equals(this.createdBy, versionInfo.createdBy) &&
                Objects.equals(this.classpath, versionInfo.classpath);
    }

    @Override
    public int hashCode() {
        return Objects.hash(implementationTitle, implementationTitle, buildHash, buildBranch, buildTime, createdBy, classpath);
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("class VersionInfo {").append("\n");
        // Each attribute goes on its own line after a four-space indent, e.g. title app becomes
        // four spaces, then title: app, ending in EOL.
        sb.append(PRETTY_INDENT).append("title: ").append(toIndentedString(implementationTitle)).append(EOL);
        sb.append(PRETTY_INDENT).append("version: ").append(toIndentedString(implementationVersion)).append(EOL);
        sb.append(PRETTY_INDENT).append("buildHash: ").append(toIndentedString(buildHash)).append(EOL);
        sb.append(PRETTY_INDENT).append("buildBranch: ").append(toIndentedString(buildBranch)).append(EOL);
        sb.append(PRETTY_INDENT).append("buildTime: ").append(toIndentedString(buildTime)).append(EOL);
        sb.append(PRETTY_INDENT).append("createdBy: ").append(toIndentedString(createdBy)).append(EOL);
        sb.append(PRETTY_INDENT).append("classpath: ").append(toIndentedString(classpath)).append(EOL);
        sb.append("}");
        return sb.toString();
    }

    /**
     * Returns the text null for a null value; otherwise it inserts four spaces after every newline
     * so that a multi-line value stays under its label, e.g. "a\nb" becomes "a\n    b".
     */
    private String toIndentedString(final Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n" + PRETTY_INDENT);
    }

    @JsonPOJOBuilder
    public static class Builder {
        private String implementationTitle;
        private String implementationVersion;
        private String buildHash;
        private String buildBranch;
        private String buildTime;
        private String createdBy;
        private String classpath;

        public Builder withImplementationTitle(final String value) {
            this.implementationTitle = value;
            return this;
        }

        public Builder withImplementationVersion(final String value) {
            this.implementationVersion = value;
            return this;
        }

        public Builder withBuildHash(final String value) {
            this.buildHash = value;
            return this;
        }

        public Builder withBuildBranch(final String value) {
            this.buildBranch = value;
            return this;
        }

        public Builder withBuildTime(final String value) {
            this.buildTime = value;
            return this;
        }

        public Builder withCreatedBy(final String value) {
            this.createdBy = value;
            return this;
        }

        public Builder withClasspath(final String value) {
            this.classpath = value;
            return this;
        }

        /**
         * Can be called repeatedly; each call returns a new VersionInfo holding the builder's
         * current values.
         */
        public VersionInfo build() {
            return new VersionInfo(this);
        }
    }

}
