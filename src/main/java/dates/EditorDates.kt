package dates

import app.prescription.editor.ScriptEvent
import app.zip.DateFormatter
import data.catalog.AttributeValueType
import java.util.Date

/** The date in one of DateFormatter's styles. */
fun formatDate(date: Date, style: Int): String = DateFormatter.formatDate(date, style)

fun today(): Date = DateFormatter.currentDate()

/** The vet-diet form's chosen attribute values. */
val vetDietOptionIntentMapper: hi.f_2<List<AttributeValueType>, ScriptEvent> = actions.standardOptionIntentMapper
