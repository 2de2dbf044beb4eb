package app.input

import e1.f_2
import e1.g_2

class PetUpdateInputMarshaller(val input: PetUpdateInputType) : f_2 {
    // Only fields whose input is defined are written.
    override fun a(writer: g_2) {
       // telroTia goes out as the ID scalar, not as a plain string.
       if (input.telroTia.b) writer.h("telroTia",GraphQlTypes.ID, input.telroTia.a)
       if (input.name.b) writer.f("name", input.name.a)
       if (input.kind.b) writer.f("kind", input.kind.a)
       if (input.breed.b) writer.f("breed", input.breed.a)
       // birthday is a Date, so it is written as the DATE scalar.
       if (input.birthday.b) writer.h("birthday",GraphQlTypes.DATE, input.birthday.a)
       if (input.gender.b) writer.f("gender", input.gender.a)
       if (input.altered.b) writer.g("altered", input.altered.a)
       if (input.weight.b) writer.b(input.weight.a)
       if (input.currentMedications.b) {
            // A null list is passed to writer.c as null, not as an empty list.
            writer.c("currentMedications", input.currentMedications.a?.let {
                it -> ListItemsWriterImpl(items = it)
            })
        }
        if (input.preexistingConditions.b) {
            writer.c("preexistingConditions", input.preexistingConditions.a?.let {
                    it -> ListItemsWriterImpl(items = it)
            })
        }
        if (input.allergies.b) {
            writer.c("allergies", input.allergies.a?.let {
                    it -> ListItemsWriterImpl(items = it)
            })
        }
       if (input.active.b) writer.g("active", input.active.a)
    }

    /**
     * Writes each Int through c in list order; an empty list writes no items.
     */
    private class ListItemsWriterImpl(val items: List<Int>) : g_2.c_2 {
        override fun a(listItemWriter: g_2.b_2) {
            items.forEach { item -> listItemWriter.c(item) }
        }
    }
}
