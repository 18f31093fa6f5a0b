package app.player;

import androidx.media3.exoplayer.ExoPlayer;

/**
 * Holds no state; the class is final, so it cannot be subclassed.
 */
public final class PlayerHelper {

    /**
     * Makes no change to the builder, whatever the tunneling flag is.
     */
    public static void configure(ExoPlayer.a_2 builder, boolean tunneling) {
    }
}
