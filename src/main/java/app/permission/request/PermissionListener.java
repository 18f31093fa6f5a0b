/*
 * Receives the outcome of a permission request: a grant, or the list of denied permissions.
 */
package app.permission.request;

import java.util.List;

public interface PermissionListener {
	void onPermissionGranted();

	void onPermissionDenied(List<String> deniedPermissions);
}
