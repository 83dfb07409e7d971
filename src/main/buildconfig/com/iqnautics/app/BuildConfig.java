package com.iqnautics.app;

/**
 * Build settings. Every backend host the app names points at REST_URL (REST, profile images, static
 * map) or SOCKET_URL (socket.io). Their values come from the pom properties backend.url and
 * backend.socket.url; the system properties of the same names override them at run time, and a test
 * may assign them before the app first uses them.
 */
public final class BuildConfig {
    public static final boolean DEBUG = true;
    public static final String APPLICATION_ID = "${app.package}";

    public static String REST_URL = System.getProperty("backend.url", "${backend.url}");
    public static String SOCKET_URL = System.getProperty("backend.socket.url", "${backend.socket.url}");

    private BuildConfig() {
    }
}
