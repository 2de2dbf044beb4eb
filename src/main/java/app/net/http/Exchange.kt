/*
 * Declares the operations of one HTTP exchange: writing, flushing and finishing the request,
 * reading the response's headers, length and body, getting its connection, and cancelling it.
 */
package app.net.http

import ck.y_2
import qj.w_2
import qj.z_2
import connection.h_2

interface Exchange {
    fun writeRequestHeaders(request: w_2)
    fun openResponseBody(response: z_2): y_2
    fun finishRequest()
    fun flushRequest()
    fun reportedContentLength(response: z_2): Long
    fun createRequestBody(request: w_2, contentLength: Long): ck.w_2
    fun readResponseHeaders(expectContinue: Boolean): z_2.a_2
    fun getConnection(): h_2
    fun cancel()
}
