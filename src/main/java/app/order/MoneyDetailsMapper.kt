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
            reader.g(x[0])!!,
            reader.g(x[1]),
            reader.g(x[2]),
            reader.readCustomType<String>(x[3] as ResponseField.CustomTypeField)!!,
            reader.c(x[4]),
            reader.g(x[5])!!,
            reader.g(x[6])!!,
            reader.b(x[7], PrimaryObjectMapper),
            reader.b(x[8], SecondaryObjectMapper),
            reader.e(x[9], ListItemMapper),
            MoneyDetailsModel.Fragments(
                reader.a<ModelFragment>(MoneyDetailsModel.Fragments.FIELDS[0], FragmentMapper)!!
            )
        )
    }
}
