/*
 * Holds one non-final int drawable ID, so it is read at run time.
 */
package app.drawable;

public final class DrawableResIds {
    public static int DRAWABLE_ID = 2131230839;
}
