/*
 * Writes an AttributeFilterType key as two fields, id and valueId, both through writeCustom with
 * the ID scalar.
 */
package app.input

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import e1.f_2
import e1.g_2
import ei.*

class KeyMarshaller(val key: AttributeFilterType) : f_2 {
    override fun a(writer: g_2) {
        writer.writeCustom("id" , GraphQlTypes.ID, key.id)
        writer.writeCustom("valueId" , GraphQlTypes.ID, key.valueId)
    }
}
