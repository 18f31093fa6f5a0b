/*
 * Creates an empty raw-typed PriorityQueue ordered by the given comparator.
 */
package app.measurement.ipc;

import java.util.Comparator;
import java.util.PriorityQueue;

public final class PriorityQueues {
	public static PriorityQueue newPriorityQueue(Comparator comparator) {
		return new PriorityQueue(comparator);
	}
}
