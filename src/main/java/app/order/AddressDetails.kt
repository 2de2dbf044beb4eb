/*
 * Models one address read from a GraphQL response and builds it with Apollo's ResponseReader. The
 * companion's RESPONSE_FIELDS array lists thirteen fields, and AddressDetailsParser.parse reads
 * them back by array index in that same order. For the nested country object it switches to
 * Country.RESPONSE_FIELDS. PARSER holds one shared parser instance, and map forwards to parse.
 * Each field except phone is declared non-optional and is asserted non-null after reading.
 */
package app.order

import app.input.GraphQlTypes
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import e1.l_2
import ei.*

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
    // Nested country value of an address. Parse builds it inside the readObject callback for the
    // country field, reading its two strings by index into its own RESPONSE_FIELDS.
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
         * Each index used here must match that entry's position in the companion RESPONSE_FIELDS;
         * reordering the array without updating these reads would pair values with the wrong
         * field. Any null from a required field makes the !! throw a NullPointerException.
         */
        fun parse(reader: ResponseReader): AddressDetails {
            val __typename = reader.readString(RESPONSE_FIELDS[0])!!
            val city = reader.readString(RESPONSE_FIELDS[1])!!
            val cityArea = reader.readString(RESPONSE_FIELDS[2])!!
            val companyName = reader.readString(RESPONSE_FIELDS[3])!!
            // readObject hands the callback a reader scoped to the country object, so the inner
            // reads index Country.RESPONSE_FIELDS rather than the outer array.
            val country = reader.readObject(RESPONSE_FIELDS[4]) { reader: ResponseReader ->
                return@readObject Country(
                    __typename = reader.readString(Country.RESPONSE_FIELDS.get(0))!!,
                    code = reader.readString(Country.RESPONSE_FIELDS.get(1))!!
                )
            }!!

            val countryArea: String = reader.readString(RESPONSE_FIELDS[5])!!
            val firstName: String = reader.readString(RESPONSE_FIELDS[6])!!
            val lastName: String = reader.readString(RESPONSE_FIELDS[7])!!
            // Index 8 is declared optional in RESPONSE_FIELDS, so phone alone keeps a null result
            // instead of asserting it.
            val phone: String? = reader.readString(RESPONSE_FIELDS[8])
            val postalCode: String = reader.readString(RESPONSE_FIELDS[9])!!
            val streetAddress1: String = reader.readString(RESPONSE_FIELDS[10])!!
            val streetAddress2: String = reader.readString(RESPONSE_FIELDS[11])!!
            // Entry 12 is built with forCustomType and GraphQlTypes.ID, so the cast to
            // CustomTypeField holds and the value comes back through the custom-type path as a
            // String.
            val id: String =
                reader.readCustomType<String>(RESPONSE_FIELDS[12] as ResponseField.CustomTypeField)!!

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

        /** parse, under the name the address readers call it by. */
        fun map(reader: ResponseReader): AddressDetails = parse(reader)
    }

    companion object {
        @JvmField
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("city", "city", null, false, null),
            ResponseField.forString("cityArea", "cityArea", null, false, null),
            ResponseField.forString("companyName", "companyName", null, false, null),
            ResponseField.forObject("country", "country", null, false, null),
            ResponseField.forString("countryArea", "countryArea", null, false, null),
            ResponseField.forString("firstName", "firstName", null, false, null),
            ResponseField.forString("lastName", "lastName", null, false, null),
            ResponseField.forString("phone", "phone", null, true, null),
            ResponseField.forString("postalCode", "postalCode", null, false, null),
            ResponseField.forString("streetAddress1", "streetAddress1", null, false, null),
            ResponseField.forString("streetAddress2", "streetAddress2", null, false, null),
            ResponseField.forCustomType("id", "id", null, false, GraphQlTypes.ID, null)
        )
        @JvmField
        val PARSER: AddressDetails.AddressDetailsParser = AddressDetails.AddressDetailsParser()
    }
}
