package app.account

/**
* Represents the current state of the account
*/
enum class AccountStatus {
    ACCOUNT_CONNECTED,
    ACCOUNT_CREATED,
    /**
     * UNKNOWN covers any state that is neither connected nor created.
     */
    UNKNOWN;

    companion object {
        /** The statuses under the names the pet step's account cards use. */
        val CONNECTED = ACCOUNT_CONNECTED
        val CREATED = ACCOUNT_CREATED
    }
}
