/*
 * Reads an AddressDetails fragment by handing the reader to AddressDetails.PARSER.
 */
package app.address4

import app.order.AddressDetails
import ei.*

object AddressDetailsMapper : (e1.l_2) -> AddressDetails {
    override fun invoke(reader: e1.l_2): AddressDetails {
        return AddressDetails.PARSER.parse(reader)
    }
}
