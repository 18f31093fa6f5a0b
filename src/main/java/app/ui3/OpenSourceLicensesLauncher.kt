/*
 * Shows the app's open source license screen. It builds the catalogue from the app's generated
 * library metadata, puts two synthetic entries in front of it, and hands the combined list to the
 * library's activity. One synthetic entry is for OFL-licensed fonts and the other is for
 * Apache-licensed code. When the catalogue already holds a matching license, each synthetic entry
 * reuses that license object, so it points at the same license as the real libraries.
 */
package app.ui3

import android.content.Context
import app.R
import com.mikepenz.aboutlibraries.Libs
import com.mikepenz.aboutlibraries.LibsBuilder
import com.mikepenz.aboutlibraries.entity.Library
import com.mikepenz.aboutlibraries.entity.License
import com.mikepenz.aboutlibraries.util.withContext
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentSetOf
import kotlinx.collections.immutable.toImmutableList

internal object OpenSourceLicensesLauncher {

    internal fun openLicenses(context: Context?) {
        if (context != null) {
            // A null context does nothing; otherwise the screen title comes from the app's string
            // resources.
            openLicensesWithTitle(context, context.getString(R.string.oss_license_title))
        }
    }

    internal fun openLicensesWithTitle(context: Context?, activityTitle: String) {
        if (context != null) {
            val libraries = mutableListOf<Library>()
            val finalOssLicensesConfig =
                Libs.Builder().withContext(context).build()

            // Fallback license, used only when no catalogue license matches the hashes checked in
            // the loop below.
            var oflLicense =
                License(
                    "SIL Open Font License 1.1",
                    "https://opensource.org/licenses/OFL-1.1",
                    null,
                    null,
                    null,
                    "ofl",
                )
            var apacheLicense =
                License(
                    "Apache License 2.0",
                    "https://www.apache.org/licenses/LICENSE-2.0",
                    null,
                    null,
                    null,
                    "Apache-2.0",
                )

            // Each match overwrites the current value, so if several catalogue licenses match, the
            // last one in iteration order wins.
            for (license in finalOssLicensesConfig.licenses) {
                if (license.hash == "ofl" || license.hash == "OFL-1.0" || license.hash == "OFL") {
                    oflLicense = license
                }
                if (license.hash == "Apache-2.0") {
                    apacheLicense = license
                }
            }

            // The two synthetic entries differ only in id, name, description and the single
            // license they carry.
            libraries.add(
                Library(
                    "generic_ofl_font",
                    "1.0.0",
                    "Font Licenses OFL",
                    "This is a generic font licensed under the SIL Open Font License (OFL).",
                    null,
                    persistentListOf(),
                    null,
                    null,
                    persistentSetOf(oflLicense),
                    persistentSetOf(),
                ),
            )
            libraries.add(
                Library(
                    "generic_apache_license",
                    "1.0.0",
                    "Font Licenses Apache 2.0",
                    "This is a generic library licensed under the Apache License 2.0.",
                    null,
                    persistentListOf(),
                    null,
                    null,
                    persistentSetOf(apacheLicense),
                    persistentSetOf(),
                ),
            )

            // Append the configured libraries after the generic ones
            val finalList = libraries + finalOssLicensesConfig.libraries
            // The license set passes through unchanged; only the library list grows, with the two
            // synthetic entries first.
            val updatedConfig = Libs(finalList.toImmutableList(), finalOssLicensesConfig.licenses)

            // Sorting is enabled, so the order on screen need not follow the list order built
            // above.
            LibsBuilder()
                .withLibs(updatedConfig)
                .withLicenseShown(true)
                .withVersionShown(true)
                .withLicenseDialog(true)
                .withSortEnabled(true)
                .withActivityTitle(activityTitle)
                .start(context)
        }
    }
}
