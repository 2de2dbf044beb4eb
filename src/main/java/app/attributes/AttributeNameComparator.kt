/*
 * Orders attributes by name using case-sensitive String order, so "Zinc" sorts before "aspirin".
 */
package app.attributes

import com.priberix.chewyforvets.ui.main.pages.directory.pets.create.attributes.model.Attribute

class AttributeNameComparator : Comparator<Attribute> {
    override fun compare(a1: Attribute, a2: Attribute): Int {
        return compareValues(a1.name, a2.name)
    }
}
