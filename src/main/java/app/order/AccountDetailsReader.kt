/*
 * Builds an OrderLineDetails from one GraphQL response object by reading values in the order of
 * OrderLineDetails.fields and passing all fifteen positionally to its constructor. Nested objects
 * go to the named object readers, and the one fragment is read through FragmentReader and wrapped
 * in OrderLineDetails.Fragments.
 */
package app.order

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

object AccountDetailsReader : (ResponseReader) -> OrderLineDetails {
    override fun invoke(reader: ResponseReader): OrderLineDetails {
        val fields = OrderLineDetails.fields

        // Fields are taken by index, so reordering OrderLineDetails.fields shifts which value
        // reaches each constructor argument; each !! turns a missing required value into a
        // NullPointerException.
        val typename = reader.readString(fields[0])!!
        val idField = fields[1] as ResponseField.CustomTypeField
        val id = reader.readCustomType<String>(idField)!!
        val optionalInt = reader.readInt(fields[2])
        val text = reader.readString(fields[3])!!
        val secondText = reader.readString(fields[4])!!
        val optionalText = reader.readString(fields[5])
        val secondOptionalText = reader.readString(fields[6])
        // The required integer is read with readInt and forced non-null.
        val requiredInt = reader.readInt(fields[7])!!
        // The objects at indexes 8 to 11 and 13 stay nullable; only item at index 12 is forced
        // non-null.
        val petFragment = reader.readObject(fields[8], PetFragmentReader)
        val record = reader.readObject(fields[9], PrescriptionAdapter)
        val productGroup = reader.readObject(fields[10], VetReader)
        val itemDetails = reader.readObject(fields[11], ProductGroupMapper)
        val item = reader.readObject(fields[12], NamedEntryReader)!!
        val productRecord = reader.readObject(fields[13], ProductRecordMapper)
        val fragment = reader.readFragment(OrderLineDetails.Fragments.fields[0], FragmentReader)!!
        // The cast throws ClassCastException if FragmentReader returns anything other than an
        // RxInfo.
        val rxInfo = fragment as RxInfo
        val fragments = OrderLineDetails.Fragments(rxInfo)
        return OrderLineDetails(typename, id, optionalInt, text, secondText, optionalText, secondOptionalText, requiredInt, petFragment, record, productGroup, itemDetails, item, productRecord, fragments)
    }
}
