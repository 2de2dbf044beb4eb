/*
 * Declares a single-method contract that loads into an a_2 target.
 */
package app.core2

import com.bugsnag.android.a_2

interface Loader {
    fun load(target: a_2)
}
