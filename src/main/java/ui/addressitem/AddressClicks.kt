package ui.addressitem

import com.priberix.chewyforvets.ui.main.pages.address.model.ClientAddress

/**
 * Runs a holder's address action when it has one; holders of rows that take no action have none.
 */
operator fun ((ClientAddress) -> Unit)?.invoke(address: ClientAddress) {
    this?.invoke(address)
}
