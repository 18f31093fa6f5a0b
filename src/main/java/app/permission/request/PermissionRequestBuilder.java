/*
 * Collects the settings for one runtime permission request through chained setters and hands them
 * to TedPermissionActivity as Intent extras. Each setter stores one value and returns this cast to
 * T, so a subclass keeps its own type through the chain. The int overloads resolve text through
 * the shared context first. requestPermissions needs a listener and a non-empty permission array
 * set beforehand. Below API 23 it reports a grant at once; otherwise it starts the activity and
 * then records the permissions with PermissionRequestTracker.
 */
package app.permission.request;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;

import util.ArrayUtils;
import com.gun0912.tedpermission.TedPermissionActivity;
import com.gun0912.tedpermission.provider.TedPermissionProvider;

public abstract class PermissionRequestBuilder<T extends PermissionRequestBuilder> {
	private final Context context;
	private String[] permissions;
	private PermissionListener listener;
	private CharSequence rationaleTitle;
	private CharSequence rationaleMessage;
	private CharSequence denyTitle;
	private CharSequence denyMessage;
	private boolean settingButton;
	private CharSequence deniedDialogCloseText;
	private CharSequence rationaleConfirmText;
	private CharSequence settingButtonText;
	private int screenOrientation;

	/**
	 * The context comes from TedPermissionProvider, so that provider must already hold one, or the
	 * first getString call throws. The two button texts default to library strings, and the
	 * settings button is shown unless changed.
	 */
	public PermissionRequestBuilder() {
		context = TedPermissionProvider.context;
		settingButton = true;
		deniedDialogCloseText = context.getString(PermissionStringIds.deniedDialogCloseTextId);
		rationaleConfirmText = context.getString(PermissionStringIds.rationaleConfirmTextId);
		screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
	}

	/**
	 * getText, unlike getString, keeps any styling spans in the resource text.
	 */
	private CharSequence getText(int resId) {
		return context.getText(resId);
	}

	/**
	 * Validation runs before the version check, so a missing listener or empty array throws even
	 * on old devices.
	 */
	protected void requestPermissions() {

		if (listener == null) {
			throw new IllegalArgumentException("You must setPermissionListener() on TedPermission");
		}

		if (ArrayUtils.isEmpty(permissions)) {
			throw new IllegalArgumentException("You must setPermissions() on TedPermission");
		}

		// Before Android 6.0 permissions are granted at install time
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
			listener.onPermissionGranted();
			return;
		}

		Intent intent = new Intent(context, TedPermissionActivity.class);
		intent.putExtra("permissions", permissions);
		intent.putExtra("rationale_title", rationaleTitle);
		intent.putExtra("rationale_message", rationaleMessage);
		intent.putExtra("deny_title", denyTitle);
		intent.putExtra("deny_message", denyMessage);
		intent.putExtra("package_name", context.getPackageName());
		intent.putExtra("setting_button", settingButton);
		intent.putExtra("denied_dialog_close_text", deniedDialogCloseText);
		intent.putExtra("rationale_confirm_text", rationaleConfirmText);
		intent.putExtra("setting_button_text", settingButtonText);
		intent.putExtra("screen_orientation", screenOrientation);
		// NEW_TASK lets the start work from a non-Activity context such as the application
		// context. NO_USER_ACTION keeps the current activity from getting onUserLeaveHint.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
		TedPermissionActivity.startActivity(context, intent, listener);
		// Marking comes after the start call, so an exception from it leaves the permissions
		// unmarked.
		PermissionRequestTracker.markRequested(permissions);
	}

	public T setDeniedMessage(int resId) {
		return setDeniedMessage(getText(resId));
	}

	public T setDeniedMessage(CharSequence denyMessage) {
		this.denyMessage = denyMessage;
		// The unchecked cast is correct only when T is the concrete subclass.
		return (T) this;
	}

	public T setDeniedTitle(int resId) {
		return setDeniedTitle(getText(resId));
	}

	public T setDeniedTitle(CharSequence denyTitle) {
		this.denyTitle = denyTitle;
		return (T) this;
	}

	public T setSettingButtonText(int resId) {
		return setSettingButtonText(getText(resId));
	}

	public T setSettingButtonText(CharSequence settingButtonText) {
		this.settingButtonText = settingButtonText;
		return (T) this;
	}

	public T setListener(PermissionListener permissionListener) {
		this.listener = permissionListener;
		return (T) this;
	}

	/**
	 * An array passed directly is stored without a copy, so later changes to it show in the
	 * request.
	 */
	public T setPermissions(String... permissions) {
		this.permissions = permissions;
		return (T) this;
	}
}
