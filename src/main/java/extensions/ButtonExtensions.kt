package extensions

import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.CircularProgressIndicatorSpec
import com.google.android.material.progressindicator.IndeterminateDrawable

/**
 * While a request runs the button shows a spinning indicator as its icon and takes no clicks;
 * afterwards the icon goes and clicks reach it again.
 */
fun MaterialButton.setInProgress(inProgress: Boolean) {
    isClickable = !inProgress
    icon = if (inProgress) {
        IndeterminateDrawable.createCircularDrawable(context, CircularProgressIndicatorSpec(context, null))
    } else null
}
