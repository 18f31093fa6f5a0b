package caltarix;

// Colour resources by the names the flight screens read; each is the colour pinned to the number in ColorIds
public final class Colors {
	public static int buttonColor = ColorIds.color7f060084;
	public static int messageColor = ColorIds.color7f060085;
	public static int navBarColor = ColorIds.color7f060096;
	public static int selectedText = ColorIds.color7f060097;
	public static int unselectedText = ColorIds.color7f060377;
}
