/*
 * String resource ids; the builder constructor reads the first two for default button texts.
 */
package app.permission.request;

public final class PermissionStringIds {
	public static int deniedDialogCloseTextId = 2132017838;
	public static int rationaleConfirmTextId = 2132017839;
	public static int deniedMessageId = 2132017840;
}
