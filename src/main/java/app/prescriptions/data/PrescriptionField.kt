/*
 * Names the prescription fields a sort can target, plus UNKNOWN.
 */
package app.prescriptions.data

enum class PrescriptionField {
    ID,
    CLIENT,
    ORDER_NUMBER,
    SUBMITTED,
    PET,
    PRODUCT,
    UNKNOWN
}
