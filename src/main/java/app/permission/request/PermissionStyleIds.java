/*
 * Declares a final type with no fields or methods.
 */
package app.permission.request;

public final class PermissionStyleIds {
}
