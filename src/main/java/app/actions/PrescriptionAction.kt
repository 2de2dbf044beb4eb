/*
 * Lists the three actions available to a prescription flow: find, change or create.
 */
package app.actions

enum class PrescriptionAction() {
    FIND,
    CHANGE,
    CREATE;
}
