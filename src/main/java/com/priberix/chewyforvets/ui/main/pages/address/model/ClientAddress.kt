/*
 * Holds one address record, converts it to and from AddressDetails, and passes it between Android
 * components through hand-written Parcelable code. Conversion out copies every field but
 * isPrimary, while conversion in rejects records that lack required fields and puts an empty
 * string in for a missing company name. Three companion aliases forward to these two converters.
 * writeToParcel and AddressCreator must keep the same field order and types, or the fields are
 * read back into the wrong properties.
 */
package com.priberix.chewyforvets.ui.main.pages.address.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.user.AddressDetails

@Keep
data class ClientAddress(
    val id: String,
    val firstName: String,
    val lastName: String,
    val companyName: String,
    val streetAddress1: String,
    val streetAddress2: String?,
    val city: String,
    val countryArea: String,
    val postalCode: String,
    val phone: String?,
    val isPrimary: Boolean,
) : Parcelable {
    /**
     * The two names are joined with one space, so an empty firstName with lastName "Lee" gives "
     * Lee".
     */
    val fullName: String
        get() = "$firstName $lastName"

    companion object {
        /** The address as the draft order's shipping address (the client details' name for toAddressDetails). */
        fun toShippingAddress(address: ClientAddress): AddressDetails = toAddressDetails(address)

        /** toClientAddress, as the client details call it for the address picker. */
        fun fromAddress(addressDetails: AddressDetails, isPrimary: Boolean): ClientAddress? =
            toClientAddress(addressDetails, isPrimary)

        /**
         * isPrimary is not passed on, so a round trip through toClientAddress must supply it
         * again.
         */
        fun toAddressDetails(address: ClientAddress): AddressDetails {
            return AddressDetails(
                id = address.id,
                firstName = address.firstName,
                lastName = address.lastName,
                companyName = address.companyName,
                streetAddress1 = address.streetAddress1,
                streetAddress2 = address.streetAddress2,
                city = address.city,
                postalCode = address.postalCode,
                countryArea = address.countryArea,
                phone = address.phone,
            )
        }

        // Returns null when any required field is missing or blank.
        fun toClientAddress(addressDetails: AddressDetails, isPrimary: Boolean): ClientAddress? {
            // Each check returns at the first null or blank required field, and isNullOrBlank
            // smart-casts the value to a non-null String for the constructor below; a city of "  "
            // gives null.
            val id = addressDetails.id
            if (id.isNullOrBlank()) return null
            val firstName = addressDetails.firstName
            if (firstName.isNullOrBlank()) return null
            val lastName = addressDetails.lastName
            if (lastName.isNullOrBlank()) return null
            val streetAddress1 = addressDetails.streetAddress1
            if (streetAddress1.isNullOrBlank()) return null
            val city = addressDetails.city
            if (city.isNullOrBlank()) return null
            val countryArea = addressDetails.countryArea
            if (countryArea.isNullOrBlank()) return null
            val postalCode = addressDetails.postalCode
            if (postalCode.isNullOrBlank()) return null

            // streetAddress2 and phone stay nullable and are copied as they are, even when blank.
            return ClientAddress(
                id = id,
                firstName = firstName,
                lastName = lastName,
                companyName = addressDetails.companyName ?: "",
                streetAddress1 = streetAddress1,
                streetAddress2 = addressDetails.streetAddress2,
                city = city,
                countryArea = countryArea,
                postalCode = postalCode,
                phone = addressDetails.phone,
                isPrimary = isPrimary,
            )
        }

        /**
         * The addresses screen's name for toClientAddress.
         */
        fun fromAddressDetails(addressDetails: AddressDetails, isPrimary: Boolean): ClientAddress? =
            toClientAddress(addressDetails, isPrimary)

        @JvmField
        val CREATOR: Parcelable.Creator<ClientAddress> = AddressCreator()
    }

    class AddressCreator : Parcelable.Creator<ClientAddress> {
        /**
         * The values are read in exactly the order writeToParcel writes them. A !! read throws
         * NullPointerException if a null was written, and only streetAddress2 and phone may be
         * null.
         */
        override fun createFromParcel(parcel: Parcel): ClientAddress {
            return ClientAddress(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<ClientAddress?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returning 0 declares no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(companyName)
        dest.writeString(streetAddress1)
        dest.writeString(streetAddress2)
        dest.writeString(city)
        dest.writeString(countryArea)
        dest.writeString(postalCode)
        dest.writeString(phone)
        // The Boolean is written as 1 or 0, and the reader treats any non-zero value as true.
        dest.writeInt(if (isPrimary) 1 else 0)
    }
}
