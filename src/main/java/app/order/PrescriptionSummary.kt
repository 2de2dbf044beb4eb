/*
 * Holds one prescription as the PrescriptionSummary fragment selects it, and builds it from an
 * Apollo ResponseReader. Each nested type pairs its properties with a FIELDS array.
 * PrescriptionSummaryMapper.parse reads those arrays by index, in the order of the constructor's
 * parameters, so an entry's position, its optional flag and the matching !! must change together.
 * Fields marked non-optional are read with !! and throw NullPointerException when the response
 * lacks them; optional ones stay null. The companion keeps one mapper instance.
 */
package app.order

import app.input.ApprovalRequestStatus
import app.input.GraphQlTypes
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import java.util.Date

/**
 * The PrescriptionSummary fragment on PrescriptionType, as the operation documents select it.
 * A status the app does not know becomes UNKNOWN__.
 */
data class PrescriptionSummary(
    val __typename: String,
    val id: String,
    val client: Client,
    val etag: String,
    val number: String?,
    val order: Order?,
    val pet: Pet,
    val status: ApprovalRequestStatus,
    val submitted: Date?,
    val vetDisplayName: String?,
    val item: Item,
    val assignedVet: AssignedVet?
) {
    /**
     * The list row joins firstName and lastName with a space, so first name A and last name B give
     * "A B". Both are required, so a missing name throws in parse and never reaches the row.
     */
    data class Client(val __typename: String, val id: String, val firstName: String, val lastName: String) {
        companion object {
            /**
             * Each entry gives the response name, the schema field name, the arguments, whether
             * the field may be null, and the conditions; id is read through the ID custom type.
             */
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, GraphQlTypes.ID, null),
                ResponseField.forString("firstName", "firstName", null, false, null),
                ResponseField.forString("lastName", "lastName", null, false, null)
            )
        }
    }

    data class Order(val __typename: String, val createdBy: CreatedBy?) {
        companion object {
            /**
             * createdBy is optional here, so Order.createdBy is null when the response has no
             * creator.
             */
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("createdBy", "createdBy", null, true, null)
            )
        }
    }

    data class CreatedBy(val __typename: String, val isStaff: Boolean?) {
        /**
         * This companion is named COMPANION, so Java reaches these fields as CreatedBy.COMPANION,
         * while Kotlin still writes CreatedBy.FIELDS.
         */
        companion object COMPANION {
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forBoolean("isStaff", "isStaff", null, true, null)
            )
        }
    }

    data class Pet(val __typename: String, val fragments: Fragments) {
        /**
         * The pet's data comes only through the PrescriptionPetSummary fragment, which parse reads
         * with MetaReader and requires to be present.
         */
        data class Fragments(val prescriptionPetSummary: PrescriptionPetSummary) {
            companion object {
                val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename", "__typename", null))
            }
        }

        companion object {
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )
        }
    }

    data class Item(val __typename: String, val name: String, val largeImageUrl: String?, val thumbnailImageUrl: String?) {
        companion object {
            /**
             * Both image fields alias the one schema field thumbnailUrl and differ only in the
             * size argument: largeImageUrl asks for 1080 and thumbnailImageUrl for 150. One
             * request therefore returns both sizes under separate response names.
             */
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forString("largeImageUrl", "thumbnailUrl", mapOf("size" to "1080"), true, null),
                ResponseField.forString("thumbnailImageUrl", "thumbnailUrl", mapOf("size" to "150"), true, null)
            )
        }
    }

    /** Its id and names are Java fields: AppHelpers.toVetSummaryData reads them so. */
    data class AssignedVet(val __typename: String, @JvmField val id: String, @JvmField val firstName: String, @JvmField val lastName: String) {
        companion object {
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, GraphQlTypes.ID, null),
                ResponseField.forString("firstName", "firstName", null, false, null),
                ResponseField.forString("lastName", "lastName", null, false, null)
            )
        }
    }

    class PrescriptionSummaryMapper {
        /**
         * A status string is matched against each ApprovalRequestStatus rawValue. A raw value that
         * no constant carries falls back to UNKNOWN__ instead of failing, while a missing status
         * throws at the !!. Order and assignedVet have no !!, so they may come back null.
         */
        fun parse(reader: ResponseReader): PrescriptionSummary = PrescriptionSummary(
            reader.readString(FIELDS[0])!!,
            reader.readCustomType<String>(FIELDS[1] as ResponseField.CustomTypeField)!!,
            reader.readObject(FIELDS[2]) { r ->
                Client(
                    r.readString(Client.FIELDS[0])!!,
                    r.readCustomType<String>(Client.FIELDS[1] as ResponseField.CustomTypeField)!!,
                    r.readString(Client.FIELDS[2])!!,
                    r.readString(Client.FIELDS[3])!!
                )
            }!!,
            reader.readString(FIELDS[3])!!,
            reader.readString(FIELDS[4]),
            reader.readObject(FIELDS[5]) { r ->
                Order(r.readString(Order.FIELDS[0])!!, r.readObject(Order.FIELDS[1], PetAdapter))
            },
            reader.readObject(FIELDS[6]) { r ->
                Pet(r.readString(Pet.FIELDS[0])!!, Pet.Fragments(r.readFragment(Pet.Fragments.FIELDS[0], MetaReader)!!))
            }!!,
            reader.readString(FIELDS[7])!!.let { status ->
                ApprovalRequestStatus.values().firstOrNull { it.rawValue == status } ?: ApprovalRequestStatus.UNKNOWN__
            },
            reader.readCustomType<Date>(FIELDS[8] as ResponseField.CustomTypeField),
            reader.readString(FIELDS[9]),
            reader.readObject(FIELDS[10]) { r ->
                Item(
                    r.readString(Item.FIELDS[0])!!,
                    r.readString(Item.FIELDS[1])!!,
                    r.readString(Item.FIELDS[2]),
                    r.readString(Item.FIELDS[3])
                )
            }!!,
            reader.readObject(FIELDS[11]) { r ->
                AssignedVet(
                    r.readString(AssignedVet.FIELDS[0])!!,
                    r.readCustomType<String>(AssignedVet.FIELDS[1] as ResponseField.CustomTypeField)!!,
                    r.readString(AssignedVet.FIELDS[2])!!,
                    r.readString(AssignedVet.FIELDS[3])!!
                )
            }
        )
    }

    companion object {
        /**
         * Index n here is the nth argument that parse passes, from 0 for the typename to 11 for
         * assignedVet. pet is requested as the schema field prescriptionPet but read under the
         * response name pet.
         */
        val FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forCustomType("id", "id", null, false, GraphQlTypes.ID, null),
            ResponseField.forObject("client", "client", null, false, null),
            ResponseField.forString("etag", "etag", null, false, null),
            ResponseField.forString("number", "number", null, true, null),
            ResponseField.forObject("order", "order", null, true, null),
            ResponseField.forObject("pet", "prescriptionPet", null, false, null),
            ResponseField.forEnum("status", "status", null, false, null),
            ResponseField.forCustomType("submitted", "submitted", null, true, GraphQlTypes.DATETIME, null),
            ResponseField.forString("vetDisplayName", "vetDisplayName", null, true, null),
            ResponseField.forObject("item", "item", null, false, null),
            ResponseField.forObject("assignedVet", "assignedVet", null, true, null)
        )

        /**
         * One shared parser; it keeps no state between calls, so every reader of the fragment can
         * use this instance.
         */
        val mapper = PrescriptionSummaryMapper()
    }
}
