// R8 name of Timber.Tree's d(message) (a), handing on to the public member.
package fk

import timber.log.Timber

/** d(message) */
fun Timber.Tree.a(message: String) = d(message)
