/*
 * Supplies build version data as a VersionInfo or as formatted text.
 */
package com.pelvevia.util.version;

public interface VersionProvider {
    VersionInfo getVersionInfo();
    String toPrettyString();
}
