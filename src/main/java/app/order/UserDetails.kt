/*
 * Turns one GraphQL user object, read through an Apollo ResponseReader, into an immutable
 * UserDetails tree. Each nested type pairs a data class with a companion `fields` array of
 * ResponseField descriptors. UserDetails.map walks the top-level array by index and passes each
 * object or list entry to a lambda, which reads the nested type using that type's own array.
 * Address and pet entries carry their payload as a fragment, parsed by AddressDetails.PARSER or
 * PetDetailFragment.map. Required values are forced with !!, so a missing one throws instead of
 * producing a partial object.
 */
package app.order

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import app.input.GraphQlTypes
import app.input.LogSeverity
import app.input.ValidationReason

/**
 * Each nullable property here matches a descriptor marked optional (true) in the companion fields
 * array, and each non-null property matches one marked false whose read value map forces with !!;
 * a maintainer changing nullability must change both places together.
 */
data class UserDetails(
    val `__typename`: String,
    val addresses: List<Address?>?,
    val defaultBillingAddress: DefaultBillingAddress?,
    val defaultShippingAddress: DefaultShippingAddress?,
    val email: String,
    val chewyAccountEmail: String?,
    val chewyCustomerId: Int?,
    val firstName: String,
    val id: String,
    val lastName: String,
    val pets: List<Pet?>?,
    val orders: Orders?,
    val isActive: Boolean,
    val pimExceptions: List<PimException?>?
) {
    /**
     * Address is one entry of the addresses list, holding the entry's __typename and its fragment
     * data; map builds it from the per-entry reader, not from the outer user reader.
     */
    data class Address(
        val `__typename`: String,
        val fragments: Fragments
    ) {
        /**
         * Fragments holds the AddressDetails parsed from the entry; map passes its single FRAGMENT
         * descriptor to readFragment and requires a non-null result.
         */
        data class Fragments(
            val addressDetails: AddressDetails
        ) {
            companion object {
                /** fields, as the readers name them. */
                val FIELDS: Array<ResponseField> get() = fields

                /**
                 * Only index 0 of this array is used, as the descriptor handed to readFragment
                 * inside map's address lambda.
                 */
                val fields: Array<ResponseField> = arrayOf(
                    ResponseField(
                        ResponseField.Type.FRAGMENT,
                        "__typename",
                        "__typename",
                        mapOf(),
                        false,
                        listOf()
                    )
                )
            }
        }
        companion object {
            /** fields, as the readers name them. */
            val FIELDS: Array<ResponseField> get() = fields

            /**
             * map reads only index 0 of this array, the required __typename string, so entries
             * after it are never consulted by the shown reader.
             */
            val fields: Array<ResponseField> = arrayOf(
                ResponseField(
                    ResponseField.Type.STRING,
                    "__typename",
                    "__typename",
                    mapOf(),
                    false,
                    listOf()
                ),
                ResponseField(
                    ResponseField.Type.STRING,
                    "__typename",
                    "__typename",
                    mapOf(),
                    false,
                    listOf()
                )
            )
        }
    }

    /**
     * Same shape as Address, but map builds it from one optional object field rather than from
     * list entries; it has no FIELDS accessor, so callers reach its descriptors through fields.
     */
    data class DefaultBillingAddress(
        val `__typename`: String,
        val fragments: Fragments
    ) {
        /**
         * The wrapped AddressDetails comes from the same AddressDetails.PARSER used for list
         * addresses, so both address kinds share one parsed shape.
         */
        data class Fragments(
            val addressDetails: AddressDetails
        ) {
            companion object {
                /**
                 * Index 0 is the descriptor map passes to readFragment for the billing address.
                 */
                val fields: Array<ResponseField> = arrayOf(
                    ResponseField(
                        ResponseField.Type.FRAGMENT,
                        "__typename",
                        "__typename",
                        mapOf(),
                        false,
                        listOf()
                    )
                )
            }
        }
        companion object {
            /**
             * map reads index 0 here for the required __typename before parsing the fragment.
             */
            val fields: Array<ResponseField> = arrayOf(
                ResponseField(
                    ResponseField.Type.STRING,
                    "__typename",
                    "__typename",
                    mapOf(),
                    false,
                    listOf()
                ),
                ResponseField(
                    ResponseField.Type.STRING,
                    "__typename",
                    "__typename",
                    mapOf(),
                    false,
                    listOf()
                )
            )
        }
    }

    /**
     * Shipping counterpart of DefaultBillingAddress; map reads it from index 3 of the top-level
     * array with the same fragment steps.
     */
    data class DefaultShippingAddress(
        val `__typename`: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val addressDetails: AddressDetails
        ) {
            companion object {
                /**
                 * Index 0 is the descriptor map passes to readFragment for the shipping address.
                 */
                val fields: Array<ResponseField> = arrayOf(
                    ResponseField(
                        ResponseField.Type.FRAGMENT,
                        "__typename",
                        "__typename",
                        mapOf(),
                        false,
                        listOf()
                    )
                )
            }
        }
        companion object {
            /**
             * map reads index 0 here for the required __typename.
             */
            val fields: Array<ResponseField> = arrayOf(
                ResponseField(
                    ResponseField.Type.STRING,
                    "__typename",
                    "__typename",
                    mapOf(),
                    false,
                    listOf()
                ),
                ResponseField(
                    ResponseField.Type.STRING,
                    "__typename",
                    "__typename",
                    mapOf(),
                    false,
                    listOf()
                )
            )
        }
    }

    /**
     * Pet is one entry of the pets list; unlike the address types, its fragment is built by
     * PetDetailFragment.map.
     */
    data class Pet(
        val `__typename`: String,
        val fragments: Fragments
    ) {
        /**
         * The fragment is required, because map forces the readFragment result with !!.
         */
        data class Fragments(
            val petDetailFragment: PetDetailFragment
        ) {
            companion object {
                /** fields, as the readers name them. */
                val FIELDS: Array<ResponseField> get() = fields

                /**
                 * Index 0 is the descriptor handed to readFragment in map's pet lambda.
                 */
                val fields: Array<ResponseField> = arrayOf(
                    ResponseField(
                        ResponseField.Type.FRAGMENT,
                        "__typename",
                        "__typename",
                        mapOf(),
                        false,
                        listOf()
                    )
                )
            }
        }
        companion object {
            /** fields, as the readers name them. */
            val FIELDS: Array<ResponseField> get() = fields

            /**
             * map reads index 0 for the pet entry's __typename.
             */
            val fields: Array<ResponseField> = arrayOf(
                ResponseField(
                    ResponseField.Type.STRING,
                    "__typename",
                    "__typename",
                    mapOf(),
                    false,
                    listOf()
                ),
                ResponseField(
                    ResponseField.Type.STRING,
                    "__typename",
                    "__typename",
                    mapOf(),
                    false,
                    listOf()
                )
            )
        }
    }

    /**
     * Orders is read without a fragment; totalCount stays null when the response gives no value,
     * since its descriptor is marked optional.
     */
    data class Orders(
        val `__typename`: String,
        val totalCount: Int?
    ) {
        companion object {
            /**
             * Index 0 is the required __typename and index 1 the optional INT totalCount, matching
             * the two reads in map's orders lambda.
             */
            val fields: Array<ResponseField> = arrayOf(
                ResponseField(
                    ResponseField.Type.STRING,
                    "__typename",
                    "__typename",
                    mapOf(),
                    false,
                    listOf()
                ),
                ResponseField(
                    ResponseField.Type.INT,
                    "totalCount",
                    "totalCount",
                    mapOf(),
                    true,
                    listOf()
                )
            )
        }
    }

    /**
     * One entry of pimExceptions; level is required and is always resolved to a LogSeverity
     * constant, while kind and field_ may be null.
     */
    data class PimException(
        val `__typename`: String,
        /**
         * The message of the exception.
         */
        val message: String,
        /**
         * The level of the exception.
         */
        val level: LogSeverity,
        /**
         * The kind of the exception.
         */
        val kind: ValidationReason?,
        /**
         * The field of the exception.
         */
        val field_: String?,
        /**
         * The entity of the exception.
         */
        val entity: String
    ) {
        companion object {
            /** fields, as the readers name them. */
            val FIELDS: Array<ResponseField> get() = fields

            /**
             * Six descriptors in the order map indexes them: 0 __typename, 1 message, 2 level, 3
             * kind, 4 field, 5 entity. level and kind are declared as enums but read as strings
             * and matched to constants in map; the property field_ is filled from response name
             * "field".
             */
            val fields: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    listOf()
                ),
                ResponseField.forString(
                    "message",
                    "message",
                    null,
                    false,
                    listOf()
                ),
                ResponseField.forEnum(
                    "level",
                    "level",
                    null,
                    false,
                    listOf()
                ),
                ResponseField.forEnum(
                    "kind",
                    "kind",
                    null,
                    true,
                    listOf()
                ),
                ResponseField.forString(
                    "field",
                    "field",
                    null,
                    true,
                    listOf()
                ),
                ResponseField.forString(
                    "entity",
                    "entity",
                    null,
                    false,
                    listOf()
                )
            )
        }
    }

    companion object {
        /**
         * Fourteen descriptors, indexed 0 to 13 by map; inserting or reordering one shifts every
         * later index. For example, `$fields`[6] must stay the optional INT customer id, because
         * map reads it with readInt and keeps the null.
         */
        val fields: Array<ResponseField> = arrayOf(
            ResponseField.forString(
                "__typename",
                "__typename",
                null,
                false,
                listOf()
            ),
            ResponseField.forList(
                "addresses",
                "addresses",
                null,
                true,
                listOf()
            ),
            ResponseField.forObject(
                "defaultBillingAddress",
                "defaultBillingAddress",
                null,
                true,
                null
            ),
            ResponseField.forObject(
                "defaultShippingAddress",
                "defaultShippingAddress",
                null,
                true,
                null
            ),
            ResponseField.forString(
                "email",
                "email",
                null,
                false,
                listOf()
            ),
            ResponseField.forString(
                "chewyAccountEmail",
                "chewyAccountEmail",
                null,
                true,
                listOf()
            ),
            ResponseField.forInt(
                "chewyCustomerId",
                "chewyCustomerId",
                null,
                true,
                listOf()
            ),
            ResponseField.forString(
                "firstName",
                "firstName",
                null,
                false,
                listOf()
            ),
            ResponseField.forCustomType(
                "id",
                "id",
                null,
                false,
                GraphQlTypes.ID,
                listOf()
            ),
            ResponseField.forString(
                "lastName",
                "lastName",
                null,
                false,
                listOf()
            ),
            ResponseField.forList(
                "pets",
                "pets",
                null,
                true,
                listOf()
            ),
            ResponseField.forObject(
                "orders",
                "orders",
                null,
                true,
                null
            ),
            ResponseField.forBoolean(
                "isActive",
                "isActive",
                null,
                false,
                listOf()
            ),
            ResponseField.forList(
                "pimExceptions",
                "pimExceptions",
                null,
                true,
                listOf()
            )
        )

        /**
         * Reads the top-level fields strictly in array order and returns a new UserDetails. Each
         * nested lambda names its parameter `reader`, shadowing the outer one, so reads inside a
         * lambda address the nested object. A null read of any value forced with !! throws
         * NullPointerException.
         */
        fun map(reader: ResponseReader): UserDetails {
            // Each nested lambda declares its own `$fields`, which shadows this one, so an index
            // inside a lambda refers to that nested type's array.
            val `$fields` = fields
            val `__typename` = reader.readString(`$fields`[0])!!
            // Each list item is read as an object through item.readObject and turned into an
            // Address; the list and its items are typed nullable.
            val addresses = reader.readList<Address>(`$fields`[1]) { item -> item.readObject<Address> { reader ->
                val `$fields` = Address.fields
                val `__typename` = reader.readString(`$fields`[0])!!
                // The fragment is located by Address.Fragments.fields[0], not by an index into
                // Address.fields.
                val address = Address.Fragments(
                    addressDetails = reader.readFragment(Address.Fragments.fields[0]) { reader -> AddressDetails.PARSER.parse(reader) }!!
                )
                Address(
                    `__typename`,
                    address
                )
            } }
            // A single optional object; when the reader yields null, defaultBillingAddress stays
            // null and the lambda does not build an object.
            val defaultBillingAddress = reader.readObject<DefaultBillingAddress>(`$fields`[2]) { reader ->
                val `$fields` = DefaultBillingAddress.fields
                val `__typename` = reader.readString(`$fields`[0])!!
                val address = DefaultBillingAddress.Fragments(
                    addressDetails = reader.readFragment(DefaultBillingAddress.Fragments.fields[0]) { reader -> AddressDetails.PARSER.parse(reader) }!!
                )
                DefaultBillingAddress(
                    `__typename`,
                    address
                )
            }
            // Same steps as the billing address, using descriptor index 3 and
            // DefaultShippingAddress's own arrays.
            val defaultShippingAddress = reader.readObject<DefaultShippingAddress>(`$fields`[3]) { reader ->
                val `$fields` = DefaultShippingAddress.fields
                val `__typename` = reader.readString(`$fields`[0])!!
                val address = DefaultShippingAddress.Fragments(
                    addressDetails = reader.readFragment(DefaultShippingAddress.Fragments.fields[0]) { reader -> AddressDetails.PARSER.parse(reader) }!!
                )
                DefaultShippingAddress(
                    `__typename`,
                    address
                )
            }
            // Indexes 4 to 10 read plain scalars; only those marked non-optional in fields are
            // forced.
            val email = reader.readString(`$fields`[4])!!
            val chewyAccountEmail = reader.readString(`$fields`[5])
            val chewyCustomerId = reader.readInt(`$fields`[6])
            val firstName = reader.readString(`$fields`[7])!!
            // The cast holds because index 8 is built with forCustomType and GraphQlTypes.ID; the
            // value is read as a String.
            val id = reader.readCustomType<String>(`$fields`[8] as ResponseField.CustomTypeField)!!
            val lastName = reader.readString(`$fields`[9])!!
            // The pets list follows the same per-item pattern as addresses, but each fragment is
            // parsed by PetDetailFragment.map.
            val pets = reader.readList<Pet>(`$fields`[10]) { item -> item.readObject<Pet> { reader ->
                val `$fields` = Pet.fields
                val `__typename` = reader.readString(`$fields`[0])!!
                val pet = Pet.Fragments(
                    petDetailFragment = reader.readFragment(Pet.Fragments.fields[0]) { reader -> PetDetailFragment.map(reader) }!!
                )
                Pet(
                    `__typename`,
                    pet
                )
            } }
            // The orders object carries no fragment; totalCount is read with readInt and kept
            // nullable.
            val orders = reader.readObject<Orders>(`$fields`[11]) { reader ->
                val `$fields` = Orders.fields
                val `__typename` = reader.readString(`$fields`[0])!!
                val totalCount = reader.readInt(`$fields`[1])
                Orders(
                    `__typename`,
                    totalCount
                )
            }
            // isActive is required, so a null value throws here rather than defaulting to false.
            val isActive = reader.readBoolean(`$fields`[12])!!
            // Each exception entry's six values are read by indexes 0 to 5 of PimException.fields.
            val pimExceptions = reader.readList<PimException>(`$fields`[13]) { item -> item.readObject<PimException> { reader ->
                val `$fields` = PimException.fields
                val `__typename` = reader.readString(`$fields`[0])!!
                val message = reader.readString(`$fields`[1])!!
                // A level or kind this client does not know maps to UNKNOWN__; a null kind stays
                // null.
                val level = reader.readString(`$fields`[2])!!.let { v -> LogSeverity.values().find { it.rawValue == v } ?: LogSeverity.UNKNOWN__ }
                // kind is matched against each ValidationReason's value property, while level is
                // matched against LogSeverity's rawValue.
                val kind = reader.readString(`$fields`[3])?.let { v -> ValidationReason.values().find { it.value == v } ?: ValidationReason.UNKNOWN__ }
                // The nullable field string is passed into the field_ property.
                val field = reader.readString(`$fields`[4])
                val entity = reader.readString(`$fields`[5])!!
                PimException(
                    `__typename`,
                    message,
                    level,
                    kind,
                    field,
                    entity
                )
            } }
            // Arguments are positional, so their order must match the UserDetails constructor's
            // property order.
            return UserDetails(
                `__typename`,
                addresses,
                defaultBillingAddress,
                defaultShippingAddress,
                email,
                chewyAccountEmail,
                chewyCustomerId,
                firstName,
                id,
                lastName,
                pets,
                orders,
                isActive,
                pimExceptions
            )
        }
    }
}
