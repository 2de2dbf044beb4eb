package app.net.http

import a.d_2
import ck.s
import qj.r_2
import qj.z_2
import rj.c_2
import java.io.IOException
import java.net.ProtocolException

/**
 * Writes the request to the chain's exchange and reads the server's response.
 */
class NetworkInterceptor(
  @JvmField val forWebSocket: Boolean
) : r_2 {
  /**
   * Steps run in a fixed order: headers, optional body, finishRequest, then response headers. Each
   * IOException is reported and passed to exchange.e before it is rethrown.
   */
  override fun a(chain: r_2.a_2): z_2 {
    val realChain = chain as RealInterceptorChain
    val exchange = realChain.exchange!!
    val request = realChain.request
    val requestBody = request.e_3
    // This is taken before the headers are written, so the sent time includes request
    // transmission.
    val sentRequestMillis = System.currentTimeMillis()
    try {
      exchange.f.writeRequestHeaders(request)
    } catch (e: IOException) {
      exchange.d.b(exchange.c, e)
      exchange.e(e)
      throw e
    }
    var invokeStartEvent = true
    var responseBuilder: z_2.a_2? = null
    // The body is written only when t0.a_2.j accepts the method and a body exists. Otherwise only
    // the headers go out.
    if (t0.a_2.j(request.c) && requestBody != null) {
      // With "Expect: 100-continue", wait for the server's interim response before sending the
      // body. If another response arrives instead, it is returned without sending the body.
      if ("100-continue".equals(request.d.h("Expect"), ignoreCase = true)) {
        try {
          // The headers are flushed so the server can answer before any body is sent.
          exchange.f.flushRequest()
        } catch (e: IOException) {
          exchange.d.b(exchange.c, e)
          exchange.e(e)
          throw e
        }
        responseBuilder = exchange.c(true)
        exchange.d()
        // exchange.d() has already run here, so the later header read must not call it again.
        invokeStartEvent = false
      }
      if (responseBuilder == null) {
        // Write the request body if the "Expect: 100-continue" expectation was met.
        val bufferedRequestBody = d_2.p(exchange.b(request))
        requestBody.y(bufferedRequestBody)
        bufferedRequestBody.close()
      } else {
        exchange.c.g(exchange, true, false, null)
        if (!exchange.b.j()) {
          // The expectation wasn't met: keep a non-multiplexed connection from being reused.
          exchange.f.getConnection().l()
        }
      }
    } else {
      exchange.c.g(exchange, true, false, null)
    }
    try {
      exchange.f.finishRequest()
    } catch (e: IOException) {
      exchange.d.b(exchange.c, e)
      exchange.e(e)
      throw e
    }
    // This is reached when no interim response was read, including when the body was written after
    // waiting.
    if (responseBuilder == null) {
      responseBuilder = exchange.c(false)!!
      if (invokeStartEvent) {
        exchange.d()
        invokeStartEvent = false
      }
    }
    responseBuilder.a_5 = request
    responseBuilder.e_3 = exchange.b.d
    responseBuilder.k = sentRequestMillis
    responseBuilder.l = System.currentTimeMillis()
    var response = responseBuilder.a()
    var code = response.j

    // On the second read the received time is refreshed, but sentRequestMillis stays the original
    // value.
    if (code == 100) {
      // Server sent a 100-continue even though we did not request one. Try again to read the actual
      // response status.
      responseBuilder = exchange.c(false)!!
      if (invokeStartEvent) {
        exchange.d()
      }
      responseBuilder.a_5 = request
      responseBuilder.e_3 = exchange.b.d
      responseBuilder.k = sentRequestMillis
      responseBuilder.l = System.currentTimeMillis()
      response = responseBuilder.a()
      code = response.j
    }

    // A web socket 101 gets c_2.c as its body, and no response body source is opened.
    response = if (forWebSocket && code == 101) {
      // Upgraded web socket connection: the response gets an empty body.
      val upgradeBuilder = z_2.a_2(response)
      upgradeBuilder.g = c_2.c
      upgradeBuilder.a()
    } else {
      val bodyBuilder = z_2.a_2(response)
      val responseBody: RealResponseBody
      try {
        val contentType = z_2.d(response, "Content-Type")
        val contentLength = exchange.f.reportedContentLength(response)
        val source = exchange.f.openResponseBody(response)
        val bodySource = exchange.b_2(source, contentLength)
        responseBody = RealResponseBody(contentType, contentLength, s(bodySource))
      } catch (e: IOException) {
        exchange.d.c(exchange.c, e)
        exchange.e(e)
        throw e
      }
      bodyBuilder.g = responseBody
      bodyBuilder.a()
    }
    // A Connection: close on either the request or the response marks the connection the same way
    // as a failed expectation.
    if ("close".equals(response.g.d.h("Connection"), ignoreCase = true) ||
        "close".equals(z_2.d(response, "Connection"), ignoreCase = true)
    ) {
      exchange.f.getConnection().l()
    }

    // Responses 204 and 205 must not carry a body. An absent length counts as -1 and passes.
    if ((code == 204 || code == 205) && (response.m?.A() ?: -1L) > 0L) {
      throw ProtocolException(
          "HTTP $code had non-zero Content-Length: ${response.m?.A()}")
    }
    return response
  }
}
