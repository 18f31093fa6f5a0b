/*
 * Layout resource ids, first under their hexadecimal names and then under the names the code
 * reads. Each alias takes its hex field's value at class initialization. Several aliases share one
 * layout, so retargeting one of them leaves its partner on the old layout. For example,
 * layout7f0d0021 holds 2131558433, which is 0x7f0d0021, and both activity_flight_tracker and
 * layoutId take that value.
 */
package caltarix;

// Resource ids, named by their hexadecimal value
public final class FlightViewIds {
	public static int layout7f0d009a = 2131558554;
	public static int layout7f0d00d7 = 2131558615;
	public static int layout7f0d00d8 = 2131558616;
	public static int layout7f0d0021 = 2131558433;
	public static int layout7f0d0024 = 2131558436;
	public static int layout7f0d0025 = 2131558437;
	public static int layout7f0d0026 = 2131558438;
	public static int layout7f0d006d = 2131558509;
	public static int layout7f0d0081 = 2131558529;
	public static int layout7f0d0082 = 2131558530;
	public static int layout7f0d0083 = 2131558531;
	public static int layout7f0d0084 = 2131558532;
	public static int layout7f0d0085 = 2131558533;
	public static int layout7f0d0086 = 2131558534;
	public static int layout7f0d0087 = 2131558535;
	public static int layout7f0d0088 = 2131558536;
	public static int layout7f0d0089 = 2131558537;
	public static int layout7f0d008a = 2131558538;
	public static int layout7f0d008b = 2131558539;
	public static int layout7f0d008c = 2131558540;
	public static int layout7f0d008d = 2131558541;
	public static int layout7f0d008f = 2131558543;
	public static int layout7f0d0090 = 2131558544;
	public static int layout7f0d0091 = 2131558545;
	public static int layout7f0d0092 = 2131558546;
	public static int layout7f0d0093 = 2131558547;
	public static int layout7f0d0094 = 2131558548;
	public static int layout7f0d0098 = 2131558552;
	public static int layout7f0d0099 = 2131558553;

	// Names the code reads: the built layout pinned to the number above (src/main/stable-ids.txt).
	public static int activity_flight_tracker = layout7f0d0021;
	public static int activity_paywall = layout7f0d0024;
	public static int activity_paywall_black_friday = layout7f0d0025;
	public static int activity_paywall_special_offer = layout7f0d0026;
	public static int airlineItem = layout7f0d008d;
	public static int airportItem = layout7f0d008f;
	public static int details = layout7f0d0083;
	public static int dialog_paywall_before_go = layout7f0d0094;
	public static int filterList = layout7f0d008b;
	public static int flightDetailsLayout = layout7f0d0081;
	public static int flightItem = layout7f0d0090;
	public static int fragment_settings = layout7f0d006d; // layout ftr_fragment_settings
	public static int ftr_fragment_flight_inquiry = layout7f0d0086;
	public static int inputForm = layout7f0d008c;
	public static int itemSummary = layout7f0d0084;
	public static int item_product_horizontal = layout7f0d0098;
	public static int item_product_special_offer = layout7f0d0099;
	public static int item_product_vertical = layout7f0d009a;
	/**
	 * This reads the same layout as activity_flight_tracker.
	 */
	public static int layoutId = layout7f0d0021;
	/**
	 * This shares layout7f0d0086 with ftr_fragment_flight_inquiry.
	 */
	public static int mapFragment = layout7f0d0086;
	public static int nearbyAirportItem = layout7f0d0091;
	public static int notificationCollapsed = layout7f0d00d7;
	public static int notificationExpanded = layout7f0d00d8;
	/**
	 * This shares layout7f0d0026 with activity_paywall_special_offer.
	 */
	public static int paywallLayout = layout7f0d0026;
	/**
	 * This shares layout7f0d0094 with dialog_paywall_before_go.
	 */
	public static int productInfo = layout7f0d0094;
	public static int profileCard = layout7f0d0089;
	public static int recyclerList = layout7f0d0088;
	public static int resultList = layout7f0d0085;
	public static int scheduleItem = layout7f0d0093;
	public static int scrollableButtons = layout7f0d0087;
	public static int searchList = layout7f0d008a;
	/**
	 * This shares layout7f0d006d with fragment_settings, so both names resolve to the same
	 * inflated layout.
	 */
	public static int settingsSwitch = layout7f0d006d;
}
