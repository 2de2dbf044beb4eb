package app.ui.widgets

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation
import extensions.setVisible

/**
 * Height collapse animation for a view. Hides the view once the animation is finished.
 */
class CollapseAnimation(private val v: View, private val targetHeight: Int) :
    Animation() {
  override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
    // The last frame only hides the view; its layout height keeps the previous frame's value.
    if (interpolatedTime == 1f) {
      v.setVisible(false)
    } else {
      // E.g. targetHeight 200 at time 0.25 gives 200 - 50 = 150 pixels.
      v.layoutParams.height = targetHeight - (targetHeight * interpolatedTime).toInt()
      v.requestLayout()
    }
  }

  override fun willChangeBounds(): Boolean {
    return true
  }
}
