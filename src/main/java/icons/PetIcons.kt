package icons

import app.util.PetHelpers

/**
 * The icon for a pet kind's name (PetHelpers.getAnimalIcon): cat, dog, … or the unknown animal.
 */
object PetIcons {
    fun iconFor(type: String?): Int = PetHelpers.getAnimalIcon(type)
}
