/*
 * Provides a static method whose body does nothing when called.
 */
package app.measurement.ipc;

public final class NoOp {
	public static void doNothing() {
	}
}
