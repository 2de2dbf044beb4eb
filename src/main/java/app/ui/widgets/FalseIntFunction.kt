package app.ui.widgets

/**
 * A integer function that always returns false
 */
object FalseIntFunction : (Int) -> Boolean {
  /**
   * The argument is ignored; this single shared instance can be passed anywhere.
   */
  override fun invoke(p1: Int) = false
}
