/*
 * Holds an optional error message for the variant search, null by default.
 */
package app.prescription.filter

data class SearchVariantsError(val message: String? = null)
