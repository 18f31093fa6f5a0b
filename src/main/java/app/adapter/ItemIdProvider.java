/*
 * Maps Identifiable items to long identifiers, singly or over a list, and exposes a shared default
 * provider.
 */
package app.adapter;

import java.util.List;

public interface ItemIdProvider<T extends Identifiable> {
    public static final Singleton defaultHolder = Singleton.INSTANCE;

    public static final ItemIdProvider<? extends Identifiable> defaultIdentifiable = new lh.DefaultItemIdProvider<>();

    long identifierOf(T t);

    List<T> identifiersOf(List<? extends T> list);

    /**
     * Only INSTANCE exists, because the constructor is private.
     */
    final class Singleton {
        static final Singleton INSTANCE = new Singleton();

        private Singleton() {
        }
    }
}
