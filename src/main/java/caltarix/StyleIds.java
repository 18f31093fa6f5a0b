/*
 * Two style resource ids, each named for its hexadecimal value.
 */
package caltarix;

public final class StyleIds {
	public static int style7f130008 = 2131951624;
	public static int style7f130009 = 2131951625;
}
