package adviews

import android.content.Context
import android.view.View
import android.widget.LinearLayout

/** Makes the container a native ad is drawn into. */
class AdViewFactory(private val context: Context) {
    fun create(): View = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
}
