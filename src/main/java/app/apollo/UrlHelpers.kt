package app.apollo

/**
 * The text after "://", or the whole text when it has no scheme.
 */
fun String.stripScheme(): String = if (contains("://")) substring(indexOf("://") + 3) else this
