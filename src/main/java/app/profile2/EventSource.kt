package app.profile2

import app.practice.model.Practice

interface EventSource {

    /**
     * The listener type matches what observeUpdates emits: Practice.
     */
    fun setListener(listener: Practice)

    fun observeUpdates(): ei.e<Practice>

    fun getJob() : ei.a_2
}
