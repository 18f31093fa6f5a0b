/*
 * Declares an empty final class holding no fields or methods.
 */
package app.ui2;

public final class UiStubs {
}
