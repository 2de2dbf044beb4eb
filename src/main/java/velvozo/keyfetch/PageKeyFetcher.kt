/*
 * Fetches a text resource over HTTP and reports the outcome through a Single as a Result, never
 * through onError. subscribe picks the production or non-production URL from the practice's
 * environment, builds a GET request and enqueues it on the parent factory's OkHttpClient through
 * the Firebase Performance wrapper. The callback emits one Result per call: Success with the body
 * text, or Failure for a network error, a bad status, a missing body or a failed read.
 */
package velvozo.keyfetch

import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe
import app.practice.model.Environment
import app.practice.model.Practice
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import result.Result

class PageKeyFetcher(private val parent: PageKeyObservableFactory, private val environment: Practice) : SingleOnSubscribe<Result<String>> {
    override fun subscribe(emitter: SingleEmitter<Result<String>>) {
        // Any environment other than PROD uses the non-production host.
        val baseUrl = if (environment.environment == Environment.PROD) {
            "https://safetechpageencryption.chasepaymentech.com/pie/v1/MERCHANT_ID/getkey.js"
        } else {
            "https://safetechpageencryptionvar.chasepaymentech.com/pie/v1/MERCHANT_ID/getkey.js"
        }

        val builder = Request.Builder().url(baseUrl)

        FirebasePerfOkHttpClient.enqueue(
            parent.client.newCall(builder.build()),
            PageKeyCallback(emitter)
        )
    }

    private class PageKeyCallback(private val emitter: SingleEmitter<Result<String>>) : Callback {
        /**
         * Network failures, including a cancelled call, become a Failure value rather than an
         * error on the Single.
         */
        override fun onFailure(call: Call, e: IOException) {
            emitter.onSuccess(Result.Failure(e))
        }

        override fun onResponse(call: Call, response: Response) {
            // A missing body or an unsuccessful HTTP status becomes a Failure carrying a plain
            // Exception. An error while reading the body becomes a Failure carrying that error.
            val body = response.body

            if (body != null && response.isSuccessful) {
                try {
                    // string() reads the whole body and closes it.
                    emitter.onSuccess(Result.Success(body.string()))
                } catch (e: IOException) {
                    emitter.onSuccess(Result.Failure(e))
                }
            } else {
                // The unread body is closed so that the connection is released.
                body?.close()
                emitter.onSuccess(Result.Failure(Exception()))
            }
        }
    }
}
