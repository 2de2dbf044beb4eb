/*
 * Records one exception's message, level, entity, and optional kind and field.
 */
package app.model2

data class PimExceptionData(
    val message: String,
    val level: String,
    val kind: String?,
    val field: String?,
    val entity: String
)
