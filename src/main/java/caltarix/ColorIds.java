package caltarix;

// Resource ids, named by their hexadecimal value
public final class ColorIds {
	/**
	 * These fields are not final, so they are not compile-time constants.
	 */
	public static int color7f060084 = 2131099780;
	public static int color7f060085 = 2131099781;
	public static int color7f060096 = 2131099798;
	public static int color7f060097 = 2131099799;
	public static int color7f060377 = 2131100535;
}
