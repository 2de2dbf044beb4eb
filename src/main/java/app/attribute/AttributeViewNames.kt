package app.attribute

import data.catalog.AttributeValueType

/*
 * The prescription forms reach an attribute picker under these names.
 */
var PrescriptionAttributesView.hint: String
    get() = (binding.textInputLayout.hint ?: "").toString()
    set(value) = setHint(value)

var PrescriptionAttributesView.displayText: String
    get() = binding.displayText.text.toString()
    set(value) = setDisplayText(value)

/** An attribute without values offers none. */
var PrescriptionAttributesView.attributeValues: List<AttributeValueType>?
    @JvmName("attributeValuesOf")
    get() = presenter.stateSubject.P()?.values
    @JvmName("assignAttributeValues")
    set(value) = setAttributeValues(value.orEmpty())

fun PrescriptionAttributesView.setAttributeValues(values: List<AttributeValueType>?) = setAttributeValues(values.orEmpty())

fun PrescriptionAttributesView.setAttributeSelectedListener(listener: (AttributeValueType) -> Unit) {
    attributeSelectedListener = listener
}

fun PrescriptionAttributesView.setAttributeClearedListener(listener: () -> Unit) {
    attributeClearedListener = listener
}

fun PrescriptionAttributesView.getAttributeParentId(): String? = attributeParentId

/** The sheet's list of values. */
val AttributeDialog.attributeAdapter: AttributeAdapter get() = adapter

fun PrescriptionAttributesView.setAttributeParentId(id: String?) {
    attributeParentId = id
}

/** The forms keep each selection under its attribute's id, which a value always names. */
operator fun MutableMap<String, AttributeValueType>.set(parentId: String?, value: AttributeValueType) {
    put(parentId!!, value)
}
