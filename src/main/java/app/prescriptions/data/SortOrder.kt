/*
 * Sort direction values: ascending, descending, and UNKNOWN.
 */
package app.prescriptions.data

enum class SortOrder {
    ASC,
    DESC,
    UNKNOWN
}
