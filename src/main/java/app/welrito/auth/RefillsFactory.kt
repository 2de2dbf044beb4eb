/*
 * Maps a text value to a RefillsChangedEvent holding its string form. It throws on null or
 * non-CharSequence input, and both stateless companion instances behave the same.
 */
package app.welrito.auth

class RefillsFactory : hi.f_2<Any?, Any> {

    override fun c(it: Any?): Any {
        return WelriToEvent.RefillsChangedEvent((it as CharSequence).toString())
    }

    companion object {
        @JvmField
        val INSTANCE = RefillsFactory()

        @JvmField
        val SHARED = RefillsFactory()
    }

}
