/*
 * Holds two public static strings labeling new and returning buyer types.
 */
package app.measurement.ipc;

public final class BuyerTypes {
	public static String newBuyerType = "new_buyer";
	public static String returningBuyerType = "returning_buyer";
}
