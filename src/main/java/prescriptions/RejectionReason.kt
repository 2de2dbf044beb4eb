/*
 * Eight fixed rejection reasons, including OTHER and UNKNOWN, with no attached data.
 */
package prescriptions

enum class RejectionReason {
    ALLERGY_OR_INTOLERANCE_SUSPECTED,
    APPROVED_PRODUCT_SHORTAGE,
    DOSAGE_FORM,
    FLAVOR,
    NO_APPROVED_PRODUCT,
    OTHER,
    STRENGTH,
    UNKNOWN
}
