/*
 * Optional error message for the prescription fragment, compared by value.
 */
package app.draftorder

data class PrescriptionFragmentError(val message: String?)
