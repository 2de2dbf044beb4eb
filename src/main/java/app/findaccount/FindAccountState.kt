/*
 * Immutable snapshot of the find-account screen, which FindAccountViewModel's reducer replaces
 * through copy. It holds the launch values, the progress and result of the search, the typed text
 * and the outcome of setting the email.
 */
package app.findaccount

import android.util.Patterns
import app.actions.PrescriptionAction

data class FindAccountState(
    val findAccountType: PrescriptionAction,
    val clientId: String,
    val email: String?,
    val fullName: String,
    val findAccountInProgress: Boolean,
    val searchResult: Int?,
    val foundMatch: Boolean?,
    val matchEmail: String?,
    val searchText: String,
    val error: Throwable?,
    val textChanged: Boolean,
    val setEmailInProgress: Boolean,
    val setEmailSuccess: Boolean,
    val customerId: String,
    val accountAlreadyExists: Boolean?
) {
    fun isEmailValid(): Boolean =
        Patterns.EMAIL_ADDRESS.matcher(searchText).matches()

    /**
     * Lists every constructor field in declaration order; error prints through the Throwable's own
     * toString.
     */
    override fun toString(): String =
        "FindChewyAccountFragmentViewModel(findAccountType=$findAccountType, clientId=$clientId, " +
            "email=$email, fullName=$fullName, findAccountInProgress=$findAccountInProgress, " +
            "searchResult=$searchResult, foundMatch=$foundMatch, matchEmail=$matchEmail, " +
            "searchText=$searchText, error=$error, textChanged=$textChanged, " +
            "setEmailInProgress=$setEmailInProgress, setEmailSuccess=$setEmailSuccess, " +
            "customerId=$customerId, accountAlreadyExists=$accountAlreadyExists)"
}
