package app.order

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

// Reads a MoneyDetailsModel from a response, field by field in FIELDS order
object MoneyDetailsMapper : Lambda<MoneyDetailsModel>(1), (ResponseReader) -> MoneyDetailsModel {
    /**
     * Arguments are passed by position, so each FIELDS index must match its constructor slot. A
     * null from any read marked !! throws NullPointerException. A non-custom field at index 3
     * fails the cast.
     */
    override fun invoke(reader: ResponseReader): MoneyDetailsModel {
        val x = MoneyDetailsModel.FIELDS
        return MoneyDetailsModel(
            reader.readString(x[0])!!,
            reader.readString(x[1]),
            reader.readString(x[2]),
            reader.readCustomType<String>(x[3] as ResponseField.CustomTypeField)!!,
            reader.readInt(x[4]),
            reader.readString(x[5])!!,
            reader.readString(x[6])!!,
            reader.readObject(x[7], PrimaryObjectMapper),
            reader.readObject(x[8], SecondaryObjectMapper),
            reader.readList(x[9], ListItemMapper),
            MoneyDetailsModel.Fragments(
                reader.readFragment<ModelFragment>(MoneyDetailsModel.Fragments.FIELDS[0], FragmentMapper)!!
            )
        )
    }
}
