/*
 * Assigns each binding variable an int id: _all is 0, and the rest run from 1 to 22 in
 * alphabetical order. The fields are static but not final. BR copies whatever values they hold
 * when BR is first loaded, so a value changed here afterwards does not reach BR.
 */
package caltarix;

// Data-binding variable ids (the BR of the bindings in app/paywall/databinding); 0 is _all
public final class BindingVariables {
	public static int _all = 0;
	public static int activity = 1;
	public static int contentVisible = 2;
	public static int discountVisible = 3;
	public static int discounted = 4;
	public static int enabledFlag = 5;
	public static int fragment = 6;
	public static int highlighted = 7;
	public static int isChecked = 8;
	public static int isEnabled = 9;
	public static int loading = 10;
	public static int paywallHandler = 11;
	public static int paywallListener = 12;
	public static int paywallState = 13;
	public static int product = 14;
	public static int productsEmpty = 15;
	public static int selected = 16;
	public static int selectedProduct = 17;
	public static int showFooterNote = 18;
	public static int trialAvailable = 19;
	public static int trialSelected = 20;
	public static int viewModel = 21;
	public static int visible = 22;
}
