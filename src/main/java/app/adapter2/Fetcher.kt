package app.adapter2

import app.garnevan.SearchError
import ei.p_2
import result.Result

/**
 * Single-method interface, so a lambda can be passed wherever a Fetcher is expected.
 */
fun interface Fetcher {
    fun fetch(request: SearchError): p_2<Result<String>>
}
