package connect

/**
 * How the client's shop account was linked, as the e-mail screens leave it on the back stack:
 * the account status under the name the pet selection reads it by.
 */
typealias ConnectType = app.account.AccountStatus
