/*
 * Turns a PetUpdateInputType into field writes on a g_2 writer, so a partial update sends only
 * what the caller set. Each scalar uses the write call matching its type, and the three Int list
 * fields share ListItemsWriterImpl to emit their elements.
 */
package app.input

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import e1.f_2
import e1.g_2
import ei.*

class PetUpdateInputMarshaller(val input: PetUpdateInputType) : f_2 {
    // Only fields whose input is defined are written.
    override fun a(writer: g_2) {
       // telroTia goes out as the ID scalar, not as a plain string.
       if (input.telroTia.defined) writer.writeCustom("telroTia",GraphQlTypes.ID, input.telroTia.value)
       if (input.name.defined) writer.writeString("name", input.name.value)
       if (input.kind.defined) writer.writeString("kind", input.kind.value)
       if (input.breed.defined) writer.writeString("breed", input.breed.value)
       // birthday uses the DATE custom scalar rather than a string write.
       if (input.birthday.defined) writer.writeCustom("birthday",GraphQlTypes.DATE, input.birthday.value)
       if (input.gender.defined) writer.writeString("gender", input.gender.value)
       if (input.altered.defined) writer.writeBoolean("altered", input.altered.value)
       if (input.weight.defined) writer.writeDouble("weight", input.weight.value)
       if (input.currentMedications.defined) {
            // A defined but null list passes null instead of a list writer, so a field set to null
            // is still written rather than skipped.
            writer.writeList("currentMedications", input.currentMedications.value?.let {
                it -> ListItemsWriterImpl(items = it)
            })
        }
        if (input.preexistingConditions.defined) {
            writer.writeList("preexistingConditions", input.preexistingConditions.value?.let {
                    it -> ListItemsWriterImpl(items = it)
            })
        }
        if (input.allergies.defined) {
            writer.writeList("allergies", input.allergies.value?.let {
                    it -> ListItemsWriterImpl(items = it)
            })
        }
       if (input.active.defined) writer.writeBoolean("active", input.active.value)
    }

    // Shared by all three list fields; it keeps the Int list and hands each item, in list order,
    // to the item writer.
    private class ListItemsWriterImpl(val items: List<Int>) : g_2.c_2 {
        override fun a(listItemWriter: g_2.b_2) {
            items.forEach { item -> listItemWriter.c(item) }
        }
    }
}
