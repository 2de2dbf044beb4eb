package app.address.contract

/**
 * Callers get addresses only through this; implementations choose which AddressSource they return.
 */
interface AddressProvider {
    fun getAddressSource(): AddressSource
}
