/*
 * Declares two operations that each take a TaskHolder and return an Int.
 */
package app.core2

import com.bugsnag.android.k

interface Resolver {
    fun process(source: k, task: TaskHolder): Int
    fun handle(event: Event, task: TaskHolder): Int
}
