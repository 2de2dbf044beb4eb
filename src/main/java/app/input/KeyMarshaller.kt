package app.input

import e1.f_2
import e1.g_2

class KeyMarshaller(val key: AttributeFilterType) : f_2 {
    override fun a(writer: g_2) {
        // Both ids are always written as ID scalars.
        writer.h("id" , GraphQlTypes.ID, key.attributeId)
        writer.h("valueId" , GraphQlTypes.ID, key.attributeValueId)
    }
}
