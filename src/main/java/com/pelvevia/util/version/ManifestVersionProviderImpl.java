/*
 * Looks up build attributes (title, version, build hash, branch, time, creator and classpath)
 * through ClassloaderUtil.getManifestValue for the class given at construction, and caches each
 * value on first use. The getters feed both getVersionInfo, which packs the values into a
 * VersionInfo, and toPrettyString, which renders an indented text block whose classpath section
 * lists the entries sorted, one per line. The main method prints that text block for this class
 * itself.
 */
package com.pelvevia.util.version;

import com.pelvevia.util.ClassloaderUtil;

import java.io.PrintStream;
import java.util.Arrays;
import java.util.Comparator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ManifestVersionProviderImpl implements VersionProvider {
    private static Logger logger = LoggerFactory.getLogger(ManifestVersionProviderImpl.class);

    /**
     * Passed, together with an attribute name, to every ClassloaderUtil.getManifestValue lookup.
     */
    private Class<?> clazz;

    private static final String IMPLEMENTATION_TITLE = "Implementation-Title";
    private static final String IMPLEMENTATION_VERSION = "Implementation-Version";
    private static final String BUILD_HASH = "Build-Hash";
    private static final String BUILD_BRANCH = "Build-Branch";
    private static final String BUILD_TIME = "Build-Time";
    private static final String CREATED_BY = "Created-By";
    private static final String CLASS_PATH = "Class-Path";

    private static final String EOL = "\r\n";
    private static final String JSON_FIELD_SEPARATOR = "\":\"";
    private static final String PRETTY_SEPARATOR = ": ";
    private static final String PRETTY_INDENT = "    ";

    private String json;
    private String prettyString;

    /**
     * Null means not yet loaded, so an attribute that the lookup returns as null is looked up
     * again on every call to its getter.
     */
    private String title;
    private String version;
    private String buildHash;
    private String buildBranch;
    private String buildTime;
    private String createdBy;
    private String classpath;

    /**
     * Derived forms of the classpath, cached the same way; while the classpath itself is null,
     * each stays null and is rebuilt on every call.
     */
    private String jsonClasspath;
    private String prettyClasspath;

    public ManifestVersionProviderImpl(final Class<?> clazz) {
        this.clazz = clazz;
    }

    @Override
    public VersionInfo getVersionInfo() {
        // Reads every attribute through its caching getter, so the first call performs the lookups
        // and later calls reuse the cached values.
        return new VersionInfo.Builder()
                .withImplementationTitle(getTitle())
                .withImplementationVersion(getVersion())
                .withBuildBranch(getBuildBranch())
                .withBuildHash(getBuildHash())
                .withBuildTime(getBuildTime())
                .withCreatedBy(getCreatedBy())
                .withClasspath(getClasspath())
                .build();
    }

    @Override
    public String toPrettyString() {
        // Built once and then reused; any value that was null at that time appears as the text
        // null and is not refreshed later.
        if (null == this.prettyString) {
            StringBuilder sb = new StringBuilder(2048);

            sb.append(PRETTY_INDENT).append(IMPLEMENTATION_TITLE).append(PRETTY_SEPARATOR).append(getTitle()).append(EOL);
            sb.append(PRETTY_INDENT).append(IMPLEMENTATION_VERSION).append(PRETTY_SEPARATOR).append(getVersion()).append(EOL);
            sb.append(PRETTY_INDENT).append(BUILD_HASH).append(PRETTY_SEPARATOR).append(getBuildHash()).append(EOL);
            sb.append(PRETTY_INDENT).append(BUILD_BRANCH).append(PRETTY_SEPARATOR).append(getBuildBranch()).append(EOL);
            sb.append(PRETTY_INDENT).append(BUILD_TIME).append(PRETTY_SEPARATOR).append(getBuildTime()).append(EOL);
            sb.append(PRETTY_INDENT).append(CREATED_BY).append(PRETTY_SEPARATOR).append(getCreatedBy()).append(EOL);
            // No EOL is appended here, because the classpath text starts with EOL and ends each
            // entry with one.
            sb.append(PRETTY_INDENT).append(CLASS_PATH).append(PRETTY_SEPARATOR).append(getClasspathAsPrettyString());

            this.prettyString = sb.toString();
        }
        return this.prettyString;
    }

    public static String toJsonArrayString(final String input, final String delim) {
        if (null == input) {
            return null;
        }

        final StringBuilder sb = new StringBuilder(1024);
        sb.append('[');
        // The delimiter is a regular expression, and trailing empty pieces are dropped, so input
        // made only of delimiters, such as three spaces, yields no entries and the output is [].
        final String[] split = input.split(delim);
        // Entries are sorted and quoted as they are, e.g. "b.jar a.jar" with a space delimiter
        // becomes ["a.jar","b.jar"].
        Arrays.stream(split).sorted(Comparator.naturalOrder()).forEach(entry -> sb.append('"').append(entry).append("\","));
        // Guards the comma removal; with no entries the last character is the opening bracket,
        // which must stay.
        if (split.length > 0) {
            // drop the trailing comma
            sb.deleteCharAt(sb.length() - 1);
        }
        sb.append(']');

        return sb.toString();
    }

    public static String toPrettyArrayString(final String input, final String delim) {
        if (null == input) {
            return null;
        }

        final StringBuilder sb = new StringBuilder(1024);
        sb.append(EOL);
        // e.g. "b.jar a.jar" gives EOL, then four spaces, a.jar and EOL, then four spaces, b.jar
        // and EOL, so the list starts on the line after its label.
        final String[] split = input.split(delim);
        Arrays.stream(split).sorted(Comparator.naturalOrder()).forEach(entry -> {
            sb.append(PRETTY_INDENT).append(entry).append(EOL);
        });
        return sb.toString();
    }

    public String getTitle() {
        if (null == this.title) {
            this.title = ClassloaderUtil.getManifestValue(this.clazz, IMPLEMENTATION_TITLE, logger);
        }
        return this.title;
    }

    public String getVersion() {
        if (null == this.version) {
            this.version = ClassloaderUtil.getManifestValue(this.clazz, IMPLEMENTATION_VERSION, logger);
        }
        return this.version;
    }

    public String getBuildHash() {
        if (null == this.buildHash) {
            this.buildHash = ClassloaderUtil.getManifestValue(this.clazz, BUILD_HASH, logger);
        }
        return this.buildHash;
    }

    public String getBuildBranch() {
        if (null == this.buildBranch) {
            this.buildBranch = ClassloaderUtil.getManifestValue(this.clazz, BUILD_BRANCH, logger);
        }
        return this.buildBranch;
    }

    public String getBuildTime() {
        if (null == this.buildTime) {
            this.buildTime = ClassloaderUtil.getManifestValue(this.clazz, BUILD_TIME, logger);
        }
        return this.buildTime;
    }

    public String getCreatedBy() {
        if (null == this.createdBy) {
            this.createdBy = ClassloaderUtil.getManifestValue(this.clazz, CREATED_BY, logger);
        }
        return this.createdBy;
    }

    public String getClasspath() {
        if (null == this.classpath) {
            this.classpath = ClassloaderUtil.getManifestValue(this.clazz, CLASS_PATH, logger);
        }
        return this.classpath;
    }

    public String getClasspathAsJson() {
        if (null == this.jsonClasspath) {
            // Splits the classpath on single spaces into a JSON array string; a null classpath
            // yields null.
            jsonClasspath = toJsonArrayString(getClasspath(), " ");
        }

        return jsonClasspath;
    }

    public String getClasspathAsPrettyString() {
        if (null == this.prettyClasspath) {
            this.prettyClasspath = toPrettyArrayString(getClasspath(), " ");
        }
        return this.prettyClasspath;
    }

    private static void printHelp(final PrintStream ps) {
        ps.println("Usage: java com.pelvevia.util.version.ManifestVersionProviderImpl [-options]");
        ps.println();
        ps.println("where options include:");
        ps.println("    -h --help    this message");
        ps.println("    -j --json    output in json format");
    }

    public static void main(final String[] args) {
        boolean json = false;
        // Only the first argument is examined; any others are ignored.
        if (null != args && args.length > 0) {
            switch (args[0]) {
                case "-h":
                case "--help":
                    printHelp(System.out);
                    System.exit(0);
                    break;
                case "-j":
                case "--json":
                    json = true;
                    break;
                // An unrecognised option prints the usage text and exits with status 0, the same
                // as asking for help.
                default:
                    printHelp(System.out);
                    System.exit(0);
                    break;
            }
        }

        if (!json) {
            final VersionProvider pvdr = new ManifestVersionProviderImpl(ManifestVersionProviderImpl.class);
            final String versionInfo = pvdr.toPrettyString();
            System.out.println(versionInfo);
        } else {
            System.out.println("JSON output not supported");
            System.exit(-1);
        }
    }
}
