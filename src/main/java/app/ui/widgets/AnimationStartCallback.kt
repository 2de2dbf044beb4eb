package app.ui.widgets

import android.view.animation.Animation

/**
 * Allow hooking into the start of an animation.
 */
class AnimationStartCallback(private val onStartCallback: (() -> Unit)?) :
    Animation.AnimationListener {
  override fun onAnimationRepeat(p0: Animation?) = Unit

  override fun onAnimationEnd(p0: Animation?) = Unit

  /**
   * Only the start is reported; a null callback makes every event a no-op.
   */
  override fun onAnimationStart(p0: Animation?) {
    onStartCallback?.invoke()
  }
}
