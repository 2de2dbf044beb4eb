package app.order

import app.input.GraphQlTypes
import com.apollographql.apollo.api.ResponseField
import e1.l_2

/**
 * Only phone may be null. Every other field is required, and parsing throws NullPointerException
 * if the response omits one.
 */
data class AddressDetails(
    val __typename: String,
    val city: String,
    val cityArea: String,
    val companyName: String,
    val country: Country,
    val countryArea: String,
    val firstName: String,
    val lastName: String,
    val phone: String?,
    val postalCode: String,
    val streetAddress1: String,
    val streetAddress2: String,
    val id: String
) {
    data class Country(
        val __typename: String,
        val code: String
    ) {
        companion object {
            @JvmField
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField(
                    ResponseField.Type.STRING, "__typename",
                    "__typename", emptyMap(), false, emptyList()
                ),
                ResponseField(
                    ResponseField.Type.STRING, "code",
                    "code", emptyMap(), false, emptyList()
                )
            )
        }
    }

    class AddressDetailsParser {
        /**
         * Reads in RESPONSE_FIELDS order. Indexes 0 to 12 must stay aligned with the companion
         * array and the constructor arguments.
         */
        fun parse(reader: l_2): AddressDetails {
            val __typename = reader.g(RESPONSE_FIELDS[0])!!
            val city = reader.g(RESPONSE_FIELDS[1])!!
            val cityArea = reader.g(RESPONSE_FIELDS[2])!!
            val companyName = reader.g(RESPONSE_FIELDS[3])!!
            // country is required: a null object throws after the nested reader returns, and both
            // its __typename and code must also be present.
            val country = reader.b(RESPONSE_FIELDS[4]) { reader: l_2 ->
                return@b Country(
                    __typename = reader.g(Country.RESPONSE_FIELDS.get(0))!!,
                    code = reader.g(Country.RESPONSE_FIELDS.get(1))!!
                )
            }!!

            val countryArea: String = reader.g(RESPONSE_FIELDS[5])!!
            val firstName: String = reader.g(RESPONSE_FIELDS[6])!!
            val lastName: String = reader.g(RESPONSE_FIELDS[7])!!
            // phone is the one field read without a null assertion, matching its true optional
            // flag at index 8.
            val phone: String? = reader.g(RESPONSE_FIELDS[8])
            val postalCode: String = reader.g(RESPONSE_FIELDS[9])!!
            val streetAddress1: String = reader.g(RESPONSE_FIELDS[10])!!
            val streetAddress2: String = reader.g(RESPONSE_FIELDS[11])!!
            // id is declared through GraphQlTypes.ID as a custom type and then cast to String. Any
            // other runtime type fails with ClassCastException.
            val id: String =
                reader.d(RESPONSE_FIELDS[12] as ResponseField.CustomTypeField)!! as String

            return AddressDetails(
                __typename,
                city,
                cityArea,
                companyName,
                country,
                countryArea,
                firstName,
                lastName,
                phone,
                postalCode,
                streetAddress1,
                streetAddress2,
                id
            )
        }
    }

    /**
     * Thirteen entries; the parser depends on this exact order and count.
     */
    companion object {
        @JvmField
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.h("__typename", "__typename", null, false),
            ResponseField.h("city", "city", null, false),
            ResponseField.h("cityArea", "cityArea", null, false),
            ResponseField.h("companyName", "companyName", null, false),
            ResponseField.g("country", "country", null, false, null),
            ResponseField.h("countryArea", "countryArea", null, false),
            ResponseField.h("firstName", "firstName", null, false),
            ResponseField.h("lastName", "lastName", null, false),
            ResponseField.h("phone", "phone", null, true),
            ResponseField.h("postalCode", "postalCode", null, false),
            ResponseField.h("streetAddress1", "streetAddress1", null, false),
            ResponseField.h("streetAddress2", "streetAddress2", null, false),
            ResponseField.b("id", "id", false, GraphQlTypes.ID)
        )
        /**
         * Stateless, so this single instance can be reused for every parse.
         */
        @JvmField
        val PARSER: AddressDetails.AddressDetailsParser = AddressDetails.AddressDetailsParser()
    }
}
