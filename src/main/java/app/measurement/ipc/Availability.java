/*
 * Declares one yes-or-no availability check for implementers to answer.
 */
package app.measurement.ipc;

public interface Availability {
	boolean isAvailable();
}
