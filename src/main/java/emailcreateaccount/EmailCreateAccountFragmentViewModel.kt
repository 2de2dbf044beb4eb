/*
 * Immutable screen state; the presenter's Reducer derives each next value by copy, changing only
 * the fields an event touches.
 */
package emailcreateaccount

data class EmailCreateAccountFragmentViewModel (
    val email: String,
    val fullName: String,
    val isCreatingAccount: Boolean,
    val matchingAccount: Boolean,
    val inProgress: Boolean,
    val checked: Boolean,
    val error: Throwable?,
    val success: Boolean
)
