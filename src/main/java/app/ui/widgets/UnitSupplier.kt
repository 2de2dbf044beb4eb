/*
 * No-argument function object that does nothing and returns Unit.
 */
package app.ui.widgets

object UnitSupplier : () -> Unit {
  override fun invoke() = Unit
}
