// Stand-in for the SimpleRatingBar library's ScaleRatingBar (com.willy.ratingbar): the base star row.
package com.willy.ratingbar

import android.content.Context
import android.util.AttributeSet

class ScaleRatingBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : BaseRatingBar(context, attrs)
