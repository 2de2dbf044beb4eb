/*
 * Carries the attribute type, the preselected attributes and a unique id; AttributeStateProvider
 * requires attributes to be non-null.
 */
package app.attributes

import com.priberix.chewyforvets.ui.main.pages.directory.pets.create.attributes.model.Attribute
import com.priberix.chewyforvets.ui.main.pages.directory.pets.create.attributes.model.AttributeType

class AttributeRequest(val attributeType: AttributeType, val attributes: List<Attribute>?, val uniqueId: String)
