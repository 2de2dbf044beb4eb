/*
 * A singleton attribute callback that ignores its argument, for places that need an
 * (AttributeValueType) -> Unit.
 */
package app.attribute

import data.catalog.AttributeValueType

object NoOpAttributeHandler : (AttributeValueType) -> Unit {
  override fun invoke(attribute: AttributeValueType) {
    // no-op
  }
}
