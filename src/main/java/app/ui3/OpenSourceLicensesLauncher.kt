package app.ui3

import android.content.Context
import app.R

internal object OpenSourceLicensesLauncher {

    internal fun openLicenses(context: Context?) {
        // A null context opens nothing.
        if (context != null) {
            openLicensesWithTitle(context, context.getString(R.string.oss_license_title))
        }
    }

    internal fun openLicensesWithTitle(context: Context?, activityTitle: String) {
        if (context != null) {
            val libraries = mutableListOf<ch.c_2>()
            val finalOssLicensesConfig =
                fh.a_2.e(bh.a_2.b_2(), context).a()

            // Fallback licenses, used when the configuration has none with a matching id.
            var oflLicense =
                ch.d_2(
                    "SIL Open Font License 1.1",
                    "https://opensource.org/licenses/OFL-1.1",
                    null,
                    null,
                    null,
                    "ofl",
                )
            var apacheLicense =
                ch.d_2(
                    "Apache License 2.0",
                    "https://www.apache.org/licenses/LICENSE-2.0",
                    null,
                    null,
                    null,
                    "Apache-2.0",
                )

            // A later match overwrites an earlier one, so the last matching license wins. Three
            // ids count as OFL, and only "Apache-2.0" counts as Apache.
            for (license in finalOssLicensesConfig.c()) {
                if (license.a() == "ofl" || license.a() == "OFL-1.0" || license.a() == "OFL") {
                    oflLicense = license
                }
                if (license.a() == "Apache-2.0") {
                    apacheLicense = license
                }
            }

            // Both generic entries are always added, each with exactly one license.
            libraries.add(
                ch.c_2(
                    "generic_ofl_font",
                    "1.0.0",
                    "Font Licenses OFL",
                    "This is a generic font licensed under the SIL Open Font License (OFL).",
                    null,
                    fk.a_2.a(),
                    null,
                    null,
                    fk.a_2.c(arrayOf(oflLicense)),
                    fk.a_2.b(),
                ),
            )
            libraries.add(
                ch.c_2(
                    "generic_apache_license",
                    "1.0.0",
                    "Font Licenses Apache 2.0",
                    "This is a generic library licensed under the Apache License 2.0.",
                    null,
                    fk.a_2.a(),
                    null,
                    null,
                    fk.a_2.c(arrayOf(apacheLicense)),
                    fk.a_2.b(),
                ),
            )

            // Append the configured libraries after the generic ones
            val finalList = libraries + finalOssLicensesConfig.b()
            // Only the library list changes. The license set is carried over from the loaded
            // configuration.
            val updatedConfig = bh.a_2(fk.a_2.f(finalList), finalOssLicensesConfig.c())

            bh.b_2()
                .T(updatedConfig)
                .V(true)
                .U(true)
                .W(true)
                .S(true)
                .R(activityTitle)
                .Q(context)
        }
    }
}
