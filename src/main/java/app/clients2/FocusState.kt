/*
 * Holds a single flag; hasFocus returns isRxCreate each time it is read.
 */
package app.clients2

class FocusState(val isRxCreate: Boolean) {
    val hasFocus get() = isRxCreate
}
