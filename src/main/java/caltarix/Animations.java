package caltarix;

// Lottie animations of the special-offer paywall (raw resources); the second is the one pinned to the number in RawIds
public final class Animations {
	public static int primary = R.raw.special_offer_primary;
	public static int secondary = RawIds.raw7f0f0001;
}
