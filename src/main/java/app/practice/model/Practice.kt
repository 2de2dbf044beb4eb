package app.practice.model

import app.email.ClientInfo

data class Practice(
    val id: String,
    val name: String?,
    val shortName: String?,
    val environment: Environment?,
    val settings: Settings?,
    val permissions: List<ClientInfo>?,
    val minSupportedVersion: Version?
) {
    /**
     * Null settings counts as not available.
     */
    fun isMiveLiaAvailable() = settings?.offersMiveLia == true

    companion object {
        /**
         * The id is empty and every other field is null, so mivelia reports unavailable.
         */
        val EMPTY = Practice("", null, null, null, null, null, null)
    }
}
