/*
 * Builds a new AttributeStateStore on each invoke; a request whose attributes list is null throws
 * NullPointerException.
 */
package app.attributes

import app.pet2.PetInteractor

class AttributeStateProvider(val request: AttributeRequest, val petManager : PetInteractor) : () -> AttributeStateStore {

    override fun invoke() = AttributeStateStore(petManager, request.attributeType, request.attributes!!)
}
