package extensions

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import android.view.inputmethod.InputMethodManager

/**
 * Shows the view, or hides it with invisibleState (GONE unless INVISIBLE is passed).
 */
fun View.setVisible(isVisible: Boolean, invisibleState: Int = View.GONE) {
    visibility = if (isVisible) View.VISIBLE else invisibleState
}

/**
 * Focuses the view and opens the soft keyboard for it.
 */
fun View.showKeyboard() {
    requestFocus()
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun View.hideKeyboard() {
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Grows the view from no height to its measured height (or the height given), then leaves it
 * wrapping its content.
 */
fun View.expand(height: Int? = null, onEnd: (() -> Unit)? = null) {
    val parentWidth = (parent as? View)?.width ?: 0
    measure(
        View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    )
    val targetHeight = height ?: measuredHeight
    layoutParams.height = 1
    visibility = View.VISIBLE
    val view = this
    val animation = object : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            view.layoutParams.height =
                if (interpolatedTime == 1f) ViewGroup.LayoutParams.WRAP_CONTENT else (targetHeight * interpolatedTime).toInt()
            view.requestLayout()
        }

        override fun willChangeBounds() = true
    }
    animation.duration = animationDuration(targetHeight)
    animation.setAnimationListener(EndListener(onEnd))
    startAnimation(animation)
}

/**
 * Shrinks the view to no height, then hides it (GONE).
 */
fun View.collapse(onEnd: (() -> Unit)? = null) {
    val initialHeight = measuredHeight
    val view = this
    val animation = object : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            if (interpolatedTime == 1f) {
                view.visibility = View.GONE
                view.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                view.layoutParams.height = initialHeight - (initialHeight * interpolatedTime).toInt()
            }
            view.requestLayout()
        }

        override fun willChangeBounds() = true
    }
    animation.duration = animationDuration(initialHeight)
    animation.setAnimationListener(EndListener(onEnd))
    startAnimation(animation)
}

/** One millisecond per dp of height. */
private fun View.animationDuration(height: Int): Long =
    (height / context.resources.displayMetrics.density).toLong()

private class EndListener(private val onEnd: (() -> Unit)?) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}

    override fun onAnimationEnd(animation: Animation) {
        onEnd?.invoke()
    }

    override fun onAnimationRepeat(animation: Animation) {}
}

/**
 * Lifts the view (a toolbar or its container) 4dp above the content while the content is
 * scrolled, and lays it flat otherwise.
 */
fun View.setShadowVisible(visible: Boolean) {
    elevation = if (visible) 4 * resources.displayMetrics.density else 0f
}

/**
 * Shows the view (VISIBLE).
 */
fun View.show() {
    visibility = View.VISIBLE
}

/**
 * Hides the view (GONE).
 */
fun View.hide() {
    visibility = View.GONE
}

/**
 * Shows the view, or hides it with invisibleState (GONE unless INVISIBLE is passed): setVisible
 * under the name the client profile calls.
 */
fun View.setVisibleOrGone(isVisible: Boolean, invisibleState: Int = View.GONE) = setVisible(isVisible, invisibleState)

/**
 * Lifts the view 4dp while the content under it is scrolled: setShadowVisible under the name the
 * client profile calls.
 */
fun View.setElevationVisible(visible: Boolean) = setShadowVisible(visible)
