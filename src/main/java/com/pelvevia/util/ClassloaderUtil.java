package com.pelvevia.util;

import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.jar.Manifest;

import org.slf4j.Logger;

/**
 * Reads what the class loader knows of a class's origin.
 */
public final class ClassloaderUtil {
    private ClassloaderUtil() {
    }

    /**
     * Returns the main attribute name of the manifest of the jar that holds clazz, or null where
     * clazz was not loaded from a jar, the jar has no manifest or the attribute is absent; what
     * went wrong is logged on logger.
     */
    public static String getManifestValue(Class<?> clazz, String name, Logger logger) {
        URL url = clazz.getResource("/" + clazz.getName().replace('.', '/') + ".class");
        if (null == url || !"jar".equals(url.getProtocol())) {
            logger.warn("getManifestValue: {} was not loaded from a jar", clazz.getName());
            return null;
        }
        try {
            JarURLConnection connection = (JarURLConnection) url.openConnection();
            Manifest manifest = connection.getManifest();
            String value = null == manifest ? null : manifest.getMainAttributes().getValue(name);
            if (null == value) {
                logger.warn("getManifestValue: {} has no manifest attribute {}", connection.getJarFileURL(), name);
            }
            return value;
        } catch (IOException e) {
            logger.error("getManifestValue: failed to read the manifest of {}", url, e);
            return null;
        }
    }
}
