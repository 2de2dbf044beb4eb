package app.client.profile

/**
 * The blank check the client form's validation reads: null, empty or only whitespace.
 */
object StringUtils {
    fun isBlank(text: CharSequence?): Boolean = text.isNullOrBlank()
}
