/*
 * Has no properties. Any two instances compare equal, hashCode is a constant 0 to agree with that,
 * and toString returns one fixed text of zero, false and null values.
 */
package data.prescription2

// Every field keeps its default, so all instances are equal
class OrderLineCreateData {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is OrderLineCreateData
    }

    override fun hashCode(): Int {
        return 0
    }

    override fun toString(): String {
        return "OrderLineCreateData(quantity=0, usageInstructions=null, refills=0, unlimitedRefills=false, notesToPharmacist=null, expirationDate=null, variantId=null, petId=null, vetId=null, rxImage=null)"
    }
}
