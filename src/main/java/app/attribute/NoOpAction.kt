/*
 * A stateless singleton that satisfies a () -> Unit parameter while doing nothing.
 */
package app.attribute

object NoOpAction : () -> Unit {
  override fun invoke() {
  }
}
