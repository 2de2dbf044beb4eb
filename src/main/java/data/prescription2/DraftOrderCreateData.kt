/*
 * Holds the data for creating a draft order. Only user and shippingAddressData come from the
 * constructor; billingAddressData, discount, lines and miveliaDetails are vals fixed at null.
 * Because of that, equals, which compares all six, in practice holds exactly when user and
 * shipping address match.
 */
package data.prescription2

import app.address3.AddressData
import toggle.count.ToggleCount

class DraftOrderCreateData(
    val user: String? = null,
    val shippingAddressData: AddressData? = null
) {
    val billingAddressData: AddressData? = null
    val discount: String? = null
    val lines: List<OrderLineCreateData>? = null
    val miveliaDetails: ToggleCount? = null

    override fun toString(): String {
        return "DraftOrderCreateData(billingAddressData=$billingAddressData, user=$user, discount=$discount, shippingAddressData=$shippingAddressData, lines=$lines, miveliaDetails=$miveliaDetails)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DraftOrderCreateData) return false
        return billingAddressData == other.billingAddressData && user == other.user && discount == other.discount &&
            shippingAddressData == other.shippingAddressData && lines == other.lines &&
            miveliaDetails == other.miveliaDetails
    }

    override fun hashCode(): Int {
        // Starts from billingAddressData's hash, or 0 when null, and folds in each further
        // property as result * 31 + hash in the same order equals checks them. With all six null
        // the result is 0.
        var result = billingAddressData?.hashCode() ?: 0
        result = result * 31 + (user?.hashCode() ?: 0)
        result = result * 31 + (discount?.hashCode() ?: 0)
        result = result * 31 + (shippingAddressData?.hashCode() ?: 0)
        result = result * 31 + (lines?.hashCode() ?: 0)
        result = result * 31 + (miveliaDetails?.hashCode() ?: 0)
        return result
    }
}
