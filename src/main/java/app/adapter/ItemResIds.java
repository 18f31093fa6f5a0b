/*
 * Holds two int IDs that are not final, so they are not compile-time constants.
 */
package app.adapter;

public final class ItemResIds {
    public static int ITEM_ID_PRIMARY = 2131362172;
    public static int ITEM_ID_SECONDARY = 2131362173;
}
