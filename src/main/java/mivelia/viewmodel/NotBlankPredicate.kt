/*
 * Passes only triples whose order id is non-null and not blank.
 */
package mivelia.viewmodel

import hi.g_2

internal object NotBlankPredicate : g_2<Triple<String?, Boolean, Int?>> {
	override fun b(t: Triple<String?, Boolean, Int?>): Boolean = !t.first.isNullOrBlank()
}
