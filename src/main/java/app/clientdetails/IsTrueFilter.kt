/*
 * Passes a boolean on only when it is true.
 */
package app.clientdetails

import hi.g_2

object IsTrueFilter : g_2<Boolean> {
    override fun b(arg: Boolean): Boolean = arg
}
