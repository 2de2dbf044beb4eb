/*
 * A function object mapping a PetSummary to its name, with one shared instance in the companion.
 */
package ui.cardlist

import app.pet2.PetSummary

class FieldSelector : (PetSummary) -> CharSequence {

    companion object {
        val instance = FieldSelector()
    }

    override fun invoke(it: PetSummary): CharSequence {
            return it.name
    }
}
