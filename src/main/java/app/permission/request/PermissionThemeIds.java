/*
 * Holds the id of the permission dialog theme as a mutable static int.
 */
package app.permission.request;

public final class PermissionThemeIds {
	public static int dialogThemeId = 2132083288;
}
