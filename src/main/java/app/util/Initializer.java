/*
 * initialize has an empty body, so calling it changes nothing.
 */
package app.util;

public final class Initializer {
    public static void initialize() {
    }
}
