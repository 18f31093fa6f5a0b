/*
 * Looks up string resources by name. The constructor stores the context's Resources and a package
 * name: the given one when non-empty, otherwise one resolved from the context. getString maps a
 * name to an identifier in that package and returns its text or null.
 */
package app.measurement.ipc;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import res.ResourceIds;
import util.Checks;

public final class ResourceStringLoader {
	private final String packageName;
    private final Resources resources;

	public ResourceStringLoader(Context ctx, String packageName) {
		Checks.checkNotNull(ctx);
		this.resources = ctx.getResources();
		if(!TextUtils.isEmpty(packageName)) {
			this.packageName = packageName;
		} else {
			this.packageName = resolvePackageName(ctx);
		}
	}

	public static String resolvePackageName(Context ctx) {
		try {
			// When ResourceIds.packageProbe cannot be resolved, the lookup falls back to the
			// context's own package name.
			return ctx.getResources().getResourcePackageName(ResourceIds.packageProbe);
		} catch (Resources.NotFoundException e) {
			return ctx.getPackageName();
		}
	}

	public final String getString(String name) {
		int identifier = this.resources.getIdentifier(name, "string", this.packageName);
		// getIdentifier returns 0 when no such string exists, so a missing name yields null rather
		// than an exception.
		if(identifier == 0) {
			return null;
		} else {
			try {
				name = this.resources.getString(identifier);
			} catch (Resources.NotFoundException e) {
				return null;
			}

			return name;
		}
	}
}
