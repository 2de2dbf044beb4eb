package app.ui.widgets

import com.google.android.material.appbar.AppBarLayout

/**
 * [AppBarLayout.Behavior.DragCallback] implementation to provide constant dragging.
 * If [canDrag] is true, then we can always drag it; if false, then we can never drag it.
 */
class ConstantDragCallback(private val canDrag: Boolean) :
    AppBarLayout.Behavior.DragCallback() {
  /**
   * The app bar argument is ignored; the answer is fixed at construction.
   */
  override fun canDrag(appBarLayout: AppBarLayout) = canDrag
}
