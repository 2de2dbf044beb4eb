/*
 * Animation that grows a view's height linearly from zero towards targetHeight, then releases it
 * to WRAP_CONTENT on the last frame.
 */
package app.ui.widgets

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation

/**
 * Expand animation that allows an element to be expanded
 */
class ExpandAnimation(private val v: View, private val targetHeight: Int) :
    Animation() {
  override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
    // For example, targetHeight 400 at time 0.25 sets height 100; at exactly 1 the view sizes to
    // its content instead.
    v.layoutParams.height =
      if (interpolatedTime == 1f) ViewGroup.LayoutParams.WRAP_CONTENT else (targetHeight * interpolatedTime).toInt()
    v.requestLayout()
  }

  override fun willChangeBounds(): Boolean {
    return true
  }
}
