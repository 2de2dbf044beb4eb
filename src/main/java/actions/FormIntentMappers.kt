package actions

import app.prescription.editor.ScriptEvent
import data.catalog.AttributeValueType

/*
 * The v2 editor's forms: a set of chosen attribute values becomes the attribute-change event, a
 * validation (the form's check on Save) the validity event.
 */
private object OptionMapper : hi.f_2<List<AttributeValueType>, ScriptEvent> {
    override fun c(t: List<AttributeValueType>): ScriptEvent = ScriptEvent.SelectedAttributesChangedEvent(t)
}

private object ToggleMapper : hi.f_2<Boolean, ScriptEvent> {
    override fun c(t: Boolean): ScriptEvent = ScriptEvent.FieldsValidEvent(t)
}

val standardOptionIntentMapper: hi.f_2<List<AttributeValueType>, ScriptEvent> = OptionMapper
val compoundOptionIntentMapper: hi.f_2<List<AttributeValueType>, ScriptEvent> = OptionMapper
val standardToggleIntentMapper: hi.f_2<Boolean, ScriptEvent> = ToggleMapper
val compoundToggleIntentMapper: hi.f_2<Boolean, ScriptEvent> = ToggleMapper
val vetDietToggleIntentMapper: hi.f_2<Boolean, ScriptEvent> = ToggleMapper
