/*
 * Holds nullable resource IDs for one tutorial page's four texts, image and background, and
 * @Parcelize lets the page be placed in a Bundle or Intent.
 */
package com.renviren.android.satellitetracker.app.core.configurations

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TutorialPage(
    val text1Res: Int?,
    val text2Res: Int?,
    val text3Res: Int?,
    val text4Res: Int?,
    val imageRes: Int?,
    val backgroundRes: Int?,
) : Parcelable {

    // Page without the third and fourth text.
    constructor(
        text1Res: Int?,
        text2Res: Int?,
        imageRes: Int?,
        backgroundRes: Int?,
    ) : this(text1Res, text2Res, null, null, imageRes, backgroundRes)

}
