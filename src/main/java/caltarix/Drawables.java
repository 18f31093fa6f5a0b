/*
 * Drawable resource ids, listed first under their hexadecimal names and then under the names other
 * code reads. Each named field copies a hex field's value when the class initializes. For example,
 * drawable7f0800a8 holds 2131230888, which is 0x7f0800a8.
 */
package caltarix;

// Resource ids, named by their hexadecimal value
public final class Drawables {
	public static int drawable7f0800a8 = 2131230888;
	public static int drawable7f0800a9 = 2131230889;
	public static int drawable7f080142 = 2131231042;
	public static int drawable7f080143 = 2131231043;
	public static int drawable7f0801e6 = 2131231206;
	public static int drawable7f080205 = 2131231237;
	public static int drawable7f080216 = 2131231254;
	public static int drawable7f080217 = 2131231255;
	public static int drawable7f080225 = 2131231269;
	public static int drawable7f080226 = 2131231270;
	public static int drawable7f080227 = 2131231271;

	// Names the code reads: the built drawable pinned to the number above (src/main/stable-ids.txt).
	public static int dialogBackground = drawable7f0800a8;
	/**
	 * The copy is made once. Reassigning a hex field later, which its non-final modifier allows,
	 * leaves these aliases unchanged.
	 */
	public static int discountedBackground = drawable7f0800a9;
	public static int ic_plane = drawable7f080226;
	public static int leftBackground = drawable7f080142;
	public static int notificationIcon = drawable7f080143;
	public static int regularBackground = drawable7f0801e6;
	public static int rightBackground = drawable7f080205;
	public static int selectedTab = drawable7f080216;
	public static int topBackground = drawable7f080217;
	public static int unselectedTab = drawable7f080225;
}
