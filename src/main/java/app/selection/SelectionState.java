/*
 * Marker type whose companion holds five distinct NoSelection instances. Three of them are exposed
 * through getters, and since NoSelection has no equals, states are told apart by identity.
 */
package app.selection;

public interface SelectionState {

    public static final SelectionStateCompanion Companion = SelectionStateCompanion.INSTANCE;

    public final class SelectionStateCompanion {
        static final SelectionStateCompanion INSTANCE = new SelectionStateCompanion();
        /**
         * These are separate instances, not one shared object, so each constant can be told apart
         * with ==.
         */
        private static final SelectionState UNSELECTED = new NoSelection();
        private static final SelectionState ALTERNATE = new NoSelection();
        private static final SelectionState TOGGLED = new NoSelection();
        private static final SelectionState EXCLUSIVE = new NoSelection();
        private static final SelectionState EXTRA = new NoSelection();

        private SelectionStateCompanion() {
        }

        public final SelectionState getUnselected() {
            return UNSELECTED;
        }

        public final SelectionState getExclusive() {
            return EXCLUSIVE;
        }

        public final SelectionState getToggled() {
            return TOGGLED;
        }
    }
}
