/*
 * Declares an empty final class; it holds no members at all.
 */
package app.player;

public final class PlayerFlags {
}
