package melderia.apps.tools.util;

import java.io.InputStream;

/**
 * Opens resources from the class path; a path without a leading slash is taken from the root too.
 */
public class ResourceLoader {

    private ResourceLoader() {
    }

    /**
     * @return the resource's stream, or null when the class path has no such resource
     */
    public static InputStream getResourceAsStream(String path) {
        if (!path.startsWith("/")) {
            path = "/" + path;
        }
        return ResourceLoader.class.getResourceAsStream(path);
    }
}
