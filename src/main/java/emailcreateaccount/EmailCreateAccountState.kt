package emailcreateaccount

/**
 * The create-account screen's state under the name and field names the screen reads: the
 * consent checkbox shows the button, matchingAccount says a shop account uses the e-mail,
 * inProgress is the request running, success its end.
 */
typealias EmailCreateAccountState = EmailCreateAccountFragmentViewModel

val EmailCreateAccountState.isButtonVisible get() = checked
val EmailCreateAccountState.isFetching get() = matchingAccount
val EmailCreateAccountState.isLoading get() = inProgress
val EmailCreateAccountState.isFinished get() = success
