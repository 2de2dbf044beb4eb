/*
 * Holds a parsed order record, the GraphQL field descriptors used to read it, and nested types for
 * its items, shipments, variants and images. map reads each field from a ResponseReader in FIELDS
 * order. It forces non-null on the three fields declared non-nullable and turns each items entry
 * into an Item through ItemMapper. read is an alias for map. The nested types only declare their
 * own FIELDS arrays.
 */
package app.order

import app.input.GraphQlTypes
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import java.util.Date

data class MiveliaDetails(
    val __typename: String,
    val id: String,
    val displayId: Int?,
    val recurringDate: Date?,
    val previousOrderDate: Date?,
    val frequency: Int?,
    val active: Boolean,
    val items: List<Item>?
) {
    companion object {
        /**
         * map reads FIELDS[0] to FIELDS[7] by position, so reordering entries here misreads
         * fields. The fourth argument of each entry marks whether the field may be null.
         */
        val FIELDS = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forCustomType("id", "id", null, false, GraphQlTypes.ID, null),
            ResponseField.forInt("displayId", "displayId", null, true, null),
            ResponseField.forCustomType("recurringDate", "recurringDate", null, true, GraphQlTypes.DATE, null),
            ResponseField.forCustomType("previousOrderDate", "previousOrderDate", null, true, GraphQlTypes.DATETIME, null),
            ResponseField.forInt("frequency", "frequency", null, true, null),
            ResponseField.forBoolean("active", "active", null, false, null),
            ResponseField.forList("items", "items", null, true, null)
        )

        fun map(reader: ResponseReader): MiveliaDetails {
            val __typename = reader.readString(FIELDS[0])!!
            // The cast works only because FIELDS[1], FIELDS[3] and FIELDS[4] were built with
            // forCustomType. Changing any of them to another kind makes these lines throw
            // ClassCastException.
            val id = reader.readCustomType<String>(FIELDS[1] as ResponseField.CustomTypeField)!!
            val displayId = reader.readInt(FIELDS[2])
            val recurringDate = reader.readCustomType<Date>(FIELDS[3] as ResponseField.CustomTypeField)
            val previousOrderDate = reader.readCustomType<Date>(FIELDS[4] as ResponseField.CustomTypeField)
            val frequency = reader.readInt(FIELDS[5])
            // A missing active value throws a NullPointerException here, as a missing __typename
            // or id does above.
            val active = reader.readBoolean(FIELDS[6])!!
            // A null list stays null. Each element is read with ItemMapper and then
            // force-unwrapped, so a null element inside the list throws.
            val items = reader.readList<Item>(FIELDS[7]) { reader ->
                reader.readObject<Item>(ItemMapper)
            }?.map { it!! }
            return MiveliaDetails(__typename, id, displayId, recurringDate, previousOrderDate, frequency, active, items)
        }

        /** map, under the name a reader calls it by. */
        fun read(reader: ResponseReader): MiveliaDetails = map(reader)
    }

    /**
     * ItemMapper reads Item's two fields by index from this FIELDS array, so their order must stay
     * __typename, then lastShipment.
     */
    data class Item(
        val __typename: String,
        val lastShipment: LastShipment?
    ) {
        companion object {
            val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("lastShipment", "lastShipment", null, true, null)
            )
        }
    }

    /**
     * item is declared non-nullable and variant nullable, matching the false and true flags in the
     * FIELDS entries below.
     */
    data class LastShipment(
        val __typename: String,
        val item: Item1,
        val variant: Variant?
    ) {
        companion object {
            val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("item", "item", null, false, null),
                ResponseField.forObject("variant", "variant", null, true, null)
            )
        }
    }

    data class Item1(
        val __typename: String,
        val thumbnailUrl: String?
    ) {
        companion object {
            val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("thumbnailUrl", "thumbnailUrl", null, true, null)
            )
        }
    }

    data class Variant(
        val __typename: String,
        val images: List<Image>?
    ) {
        companion object {
            val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("images", "images", null, true, null)
            )
        }
    }

    data class Image(
        val __typename: String,
        val url: String
    ) {
        companion object {
            val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("url", "url", null, false, null)
            )
        }
    }
}
