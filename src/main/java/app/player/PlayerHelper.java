/*
 * Offers one static configure method taking any builder object and a tunneling flag.
 */
package app.player;


public final class PlayerHelper {

    public static void configure(Object builder, boolean tunneling) {
    }
}
