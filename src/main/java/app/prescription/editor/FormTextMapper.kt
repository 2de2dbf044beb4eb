package app.prescription.editor

/** A form field's typed text as the event the presenter reduces. */
class FormTextMapper(private val event: (String) -> Any) : hi.f_2<CharSequence, Any> {
    override fun c(t: CharSequence): Any = event(t.toString())
}
