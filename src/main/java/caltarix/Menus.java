package caltarix;

// Options menus of the flight screens
public final class Menus {
	public static int menu_airport_distances = R.menu.menu_airport_distances;
	public static int routeTimeInquiry = R.menu.route_time_inquiry;
}
