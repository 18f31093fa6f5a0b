/*
 * Final class with no members beyond the implicit public no-argument constructor.
 */
package util;

@SuppressWarnings("WeakerAccess")
public final class Placeholder {

}
