/*
 * String resource ids, first under their hexadecimal names and then under the names the code
 * reads. Each alias copies a hex field's value when the class initializes, so changing an alias's
 * target means changing its right-hand side. The hex fields are not listed in id order; only
 * declaring a field before it is read matters. For example, string7f140000 holds 2132017152, which
 * is 0x7f140000, and airlineCodeMissing takes that value.
 */
package caltarix;

// Resource ids, named by their hexadecimal value
public final class StringResources {
	public static int string7f1400f9 = 2132017401;
	public static int string7f1400fa = 2132017402;
	public static int string7f1400fb = 2132017403;
	public static int string7f1400fc = 2132017404;
	public static int string7f140107 = 2132017415;
	public static int string7f140269 = 2132017769;
	public static int string7f14026a = 2132017770;
	public static int string7f14026c = 2132017772;
	public static int string7f14026d = 2132017773;
	public static int string7f140270 = 2132017776;
	public static int string7f140271 = 2132017777;
	public static int string7f140272 = 2132017778;
	public static int string7f140273 = 2132017779;
	public static int string7f140274 = 2132017780;
	public static int string7f140275 = 2132017781;
	public static int string7f140277 = 2132017783;
	public static int string7f14027a = 2132017786;
	public static int string7f14027b = 2132017787;
	public static int string7f14027c = 2132017788;
	public static int string7f14027d = 2132017789;
	public static int string7f140290 = 2132017808;
	public static int string7f140291 = 2132017809;
	public static int string7f140293 = 2132017811;
	public static int string7f140295 = 2132017813;
	public static int string7f140296 = 2132017814;
	public static int string7f1402ad = 2132017837;
	/**
	 * Ids from here on are lower than those above, because only names are used to look fields up.
	 */
	public static int string7f140000 = 2132017152;
	public static int string7f140039 = 2132017209;
	public static int string7f14007c = 2132017276;
	public static int string7f14007d = 2132017277;
	public static int string7f1400c0 = 2132017344;
	public static int string7f1400c2 = 2132017346;
	public static int string7f1400c3 = 2132017347;
	public static int string7f1400c4 = 2132017348;
	public static int string7f1400c5 = 2132017349;
	public static int string7f1400c9 = 2132017353;
	public static int string7f1400cb = 2132017355;
	public static int string7f1400ce = 2132017358;
	public static int string7f1400d1 = 2132017361;
	public static int string7f1400d2 = 2132017362;
	public static int string7f1400d3 = 2132017363;
	public static int string7f1400d8 = 2132017368;
	public static int string7f1400e4 = 2132017380;
	public static int string7f1400e6 = 2132017382;
	public static int string7f1400e9 = 2132017385;
	public static int string7f1400ea = 2132017386;
	public static int string7f1400f0 = 2132017392;
	public static int string7f1400f1 = 2132017393;
	public static int string7f1400f2 = 2132017394;
	public static int string7f1400f5 = 2132017397;
	public static int string7f1400f6 = 2132017398;
	public static int string7f1400f8 = 2132017400;

	// Names the code reads: the built string pinned to the number above (src/main/stable-ids.txt), or R where no number is left.
	public static int airlineCodeMissing = string7f140000;
	public static int airlinePickerTitle = string7f140039;
	public static int airlineRequired = string7f14007c;
	public static int airlinesNotLoaded = string7f14007d;
	public static int airportNotFound = string7f1400c0;
	public static int airportRequired = string7f1400c2;
	public static int airports_not_loaded = string7f1400c3;
	public static int arrivalAirportCodeMissing = string7f1400c4;
	public static int arrivalPickerTitle = string7f1400c5;
	public static int arrivals = string7f1400c9;
	public static int boarding_airport_missing = string7f1400cb;
	public static int departureAirportCodeMissing = string7f1400ce;
	public static int departurePickerTitle = string7f1400d1;
	public static int departures = string7f1400d2;
	public static int errorMessage = string7f1400d3;
	public static int errorWithMessage = string7f1400d8;
	public static int exitPrompt = string7f1400e4;
	public static int fetchingGps = string7f1400e6;
	public static int fetchingNetwork = string7f1400e9;
	public static int gpsStatus = string7f1400ea;
	public static int labelOff = string7f1400f0;
	public static int labelOn = string7f1400f1;
	public static int landing_airport_missing = string7f1400f2;
	public static int loadError = string7f1400f5;
	public static int nearbyUnavailable = string7f1400f6;
	public static int networkStatus = string7f1400f8;
	public static int no = string7f1400f9;
	/**
	 * The aliases here do not follow id order: noRoutesFound reads 7f1400fb while no_flight_found
	 * reads 7f1400fa, so check the hex name rather than the position when retargeting.
	 */
	public static int noRoutesFound = string7f1400fb;
	public static int no_flight_found = string7f1400fa;
	public static int planDescription = string7f1400fc;
	public static int premiumButton = string7f140107;
	public static int premiumMessage = string7f140269;
	public static int premiumTitle = string7f14026a;
	public static int requiredField = string7f14026c;
	public static int selectAirline = string7f14026d;
	/**
	 * The arrival, boarding, departure and landing pickers interleave: 7f140270 is arrival,
	 * 7f140271 boarding, 7f140272 departure and 7f140273 landing.
	 */
	public static int selectArrivalAirport = string7f140270;
	public static int selectDepartureAirport = string7f140272;
	public static int select_boarding_airport = string7f140271;
	public static int select_landing_airport = string7f140273;
	public static int trialEnabled = string7f140274;
	public static int trialPlanDescription = string7f140275;
	public static int yes = string7f140277;
	/**
	 * This aliases another alias, so it must stay below airports_not_loaded, and it keeps the
	 * value airports_not_loaded held at initialization.
	 */
	public static int airportsNotLoaded = airports_not_loaded;
}
