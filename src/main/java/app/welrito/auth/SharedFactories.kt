/*
 * Maps a text value to an ExpirationDateChangedEvent holding its string form, throwing on null or
 * non-CharSequence input. The three companion instances are separate but stateless, so they act
 * the same.
 */
package app.welrito.auth

class SharedFactories : hi.f_2<Any?, Any> {

    override fun c(it: Any?): Any {
        return WelriToEvent.ExpirationDateChangedEvent((it as CharSequence).toString())
    }

    companion object {
        @JvmField
        val INSTANCE = SharedFactories()

        @JvmField
        val SHARED = SharedFactories()

        @JvmField
        val DEFAULT = SharedFactories()
    }

}
