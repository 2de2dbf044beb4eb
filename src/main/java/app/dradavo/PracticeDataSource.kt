package app.dradavo

import app.practice.model.Practice
import ei.a_2
import ei.e

/**
 * Only observe carries Practice values. clear and refresh return no value of their own.
 */
public interface PracticeDataSource {
    public fun clear(): a_2
    public fun observe(): e<Practice>
    public fun refresh(): a_2
}
