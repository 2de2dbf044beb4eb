/*
 * Animation listener that runs an optional callback on start and another on end; a null callback
 * is skipped.
 */
package app.ui.widgets

import android.view.animation.Animation

/**
 * Listener for animation start and end, allowing custom actions
 */
class DualAnimationListener(
  private val onStartCallback: (() -> Unit)?, private val onEndCallback: (() -> Unit)?
) : Animation.AnimationListener {
  /**
   * Repeats trigger neither callback.
   */
  override fun onAnimationRepeat(p0: Animation?) = Unit

  override fun onAnimationEnd(p0: Animation?) {
    onEndCallback?.invoke()
  }

  override fun onAnimationStart(p0: Animation?) {
    onStartCallback?.invoke()
  }
}
