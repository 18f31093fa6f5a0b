package caltarix;

// Resource ids, named by their hexadecimal value
public final class StringResources {
	/**
	 * The declaration order carries no meaning, because each initializer is a literal. The fields
	 * are not final, so they cannot be used as switch case labels, and code elsewhere may reassign
	 * them. When a value changes, rename its field so the name keeps matching the value.
	 */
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
}
