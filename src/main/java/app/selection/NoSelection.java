/*
 * Stateless SelectionState with no members, so its instances compare by identity.
 */
package app.selection;

public final class NoSelection implements SelectionState {
}
