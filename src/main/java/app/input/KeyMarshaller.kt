package app.input

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class KeyMarshaller(val key: AttributeFilterType) : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
        // Both ids are always written as ID scalars.
        writer.writeCustom("id" , GraphQlTypes.ID, key.id)
        writer.writeCustom("valueId" , GraphQlTypes.ID, key.valueId)
    }
}
