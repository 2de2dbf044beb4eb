package app.clients2

import app.practice.model.Practice

/**
 * Passes isMiveLiaAvailable through unchanged, null included.
 */
internal object PracticeIdMapper : hi.f_2<Practice, Boolean?> {
	override fun c(practice: Practice): Boolean? = practice.isMiveLiaAvailable()
}
