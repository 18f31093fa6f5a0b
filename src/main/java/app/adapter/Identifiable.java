/*
 * Gives a model a mutable long identifier with a getter and a setter.
 */
package app.adapter;

public interface Identifiable {
    long getIdentifier();

    void setIdentifier(long j);
}
