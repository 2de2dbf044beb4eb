package app.order

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

object SummaryBlockReader : (ResponseReader) -> AccessPolicy.Capability {
    override fun invoke(reader: ResponseReader): AccessPolicy.Capability =
        AccessPolicy.Capability.FACTORY.let { f ->
            reader.run {
                // Arguments are positional and follow FIELDS order. The list itself may be null,
                // but any null item in it throws.
                AccessPolicy.Capability(
                    readString(f.FIELDS[0])!!,
                    readCustomType<String>(f.FIELDS[1] as ResponseField.CustomTypeField)!!,
                    readString(f.FIELDS[2])!!,
                    readList(f.FIELDS[3], ActionTypeParser)?.map { it!! }
                )
            }
        }
}
