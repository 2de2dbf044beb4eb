/*
 * Turns a sign-in domain into a GraphQL endpoint URL and keeps an ApolloClient built for it. The
 * init block hands the store's "sign_in_domain" string flow, with ONLY_LENGTH_GREATER_THAN_0 and
 * NORMALIZE_URL, to a chain whose final callback rebuilds apolloClient. initBaseUrl2 applies the
 * same rewriting to a domain the caller gives and rebuilds apolloClient directly. Both paths share
 * the rewriting rules: a two-label localhost host keeps its scheme, other input is forced to https
 * and reshaped into a host ending in .com or .gateway.example, and graphql/ is appended unless the
 * last path segment already ends in graphql. Because apolloClient is lateinit, reading it before
 * either path has assigned it throws.
 */
package app.apollo

import android.annotation.SuppressLint
import android.net.Uri
import app.input.GraphQlTypes
import converters.DateConverter
import converters.ValueConverter
import com.apollographql.apollo.ApolloClient
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import storage.KeyValueStore
import java.util.Collections
import java.util.LinkedHashMap
import java.util.Objects
import qj.u
import ei.*

@SuppressLint("CheckResult")
//忽略lint检查
class ApolloClientFactory(
    private val store: KeyValueStore,
    // http request client
    private val okHttpClient: u,
) {

    // The final lambda assigns apolloClient from buildApolloClient with the value it receives, so
    // each value that reaches it replaces the previous client.
    init {
        ni.y_2(
            ni.n(
                store.getStringFlow("sign_in_domain"),
                ONLY_LENGTH_GREATER_THAN_0
            ),
            NORMALIZE_URL
        ).n().H(ti.c_2(hi.e<String> { apolloClient = buildApolloClient(it) }))
    }

    fun buildApolloClient(baseUrl: String): ApolloClient {
        // Zero core threads, an unbounded maximum and a SynchronousQueue mean each submitted call
        // gets a thread at once instead of waiting in a queue. Threads idle for 60 seconds are
        // dropped, and every build creates its own executor.
        val executor = ThreadPoolExecutor(
            0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS,
            SynchronousQueue()
        )
        // Every client built here reuses the constructor's okHttpClient. DATETIME and DATE both
        // use DateConverter, while DECIMAL and SEMVER use ValueConverter with different arguments.
        return ApolloClient.builder()
            .serverUrl(baseUrl)
            .okHttpClient(okHttpClient)
            .dispatcher(executor)
            .addCustomTypeAdapter(GraphQlTypes.DATETIME, DateConverter())
            .addCustomTypeAdapter(GraphQlTypes.DATE, DateConverter())
            .addCustomTypeAdapter(GraphQlTypes.DECIMAL, ValueConverter(0))
            .addCustomTypeAdapter(GraphQlTypes.SEMVER, ValueConverter(1))
            .build()
    }

    // Only a NullPointerException raised while rewriting becomes the thrown Exception. An empty
    // domain skips rewriting and goes straight to the graphql/ suffix check.
    @Throws(Exception::class)
    fun initBaseUrl2(domain: String) {
        var baseUrl = domain
        try {
            if (baseUrl.isNotEmpty()) {
                //返回一个Uri对象的Builder
                val uri = Uri.parse(baseUrl)
                val builder = uri.buildUpon()
                val hostProblemCountByDots: List<String>? = uri.host?.split(".")
                // Only a host of exactly two labels whose second is localhost, such as
                // dev.localhost, takes this branch. Its scheme is kept, and a /graphql/ path is
                // cut to / so the suffix step re-adds it once. A bare localhost has one label, so
                // it is forced to https.
                if (hostProblemCountByDots != null && hostProblemCountByDots.size == 2 && hostProblemCountByDots[1] == "localhost") {
                    if (uri.path == "/graphql/") builder.path("/")
                } else {
                    // automatic use https
                    if (uri.scheme != "https") builder.scheme("https")
                    // Without a scheme, Uri.parse leaves the host null and puts input such as
                    // acme.com in the path. Dotted input typed without a scheme therefore lands
                    // here and is moved from the path into the authority.
                    if (uri.path?.contains(".") == true) {
                        val partsByDots: List<String> = uri.path!!.split(".")
                        builder.path("").authority(
                            when {
                                // case formal url format "[incomplete-case].com".
                                partsByDots.size == 1 || (partsByDots.size == 2 && partsByDots[1] == "com") -> {
                                    // For example, acme.com splits into two parts ending in com
                                    // and becomes authority acme.gateway.example.
                                    partsByDots[0] + ".gateway.example"
                                }
                                // Last part is not "com": append ".com".
                                partsByDots.size >= 2 && partsByDots[partsByDots.size - 1] != "com" -> {
                                    // For example, acme.io becomes acme.io.com, and a.b.io becomes
                                    // a.b.io.com.
                                    uri.path!! + ".com"
                                }
                                // Default format in builder path.
                                else -> {
                                    // Only three or more parts ending in com reach here, so
                                    // a.b.com is kept unchanged.
                                    uri.path
                                }
                            }
                        )
                    } else if (baseUrl.contains(".")) {
                        val strippedDomain = baseUrl.stripScheme()
                        val partsByDots: List<String> = strippedDomain.split(".")
                        builder.path("").authority(
                            when {
                                // case formal url format "[incomplete-case].com".
                                partsByDots.size == 1 || (partsByDots.size == 2 && partsByDots[1] == "com") -> {
                                    partsByDots[0] + ".gateway.example"
                                }
                                partsByDots.size == 2 -> {
                                    partsByDots[0] + "." + partsByDots[1] + ".com"
                                }
                                else -> {
                                    strippedDomain
                                }
                            }
                        )
                    } else if (uri.path != null && uri.path != null) {
                        builder.path("").authority(
                            (if (baseUrl.contains("://")) { baseUrl.stripScheme() } else { uri.path!! }) + ".gateway.example"
                        )
                    }
                }
                baseUrl = builder.build().toString()
            }
            val builder1 = Uri.parse(baseUrl).buildUpon()
            if (builder1.build().lastPathSegment?.endsWith("graphql") != true) {
                builder1.appendEncodedPath("graphql/")
            }
            apolloClient = buildApolloClient(builder1.build().toString())
        } catch (e: NullPointerException) {
            throw Exception("Invalid domain name")
        }
    }

    // Follows the same rules as initBaseUrl2 but returns the URL string for the init chain instead
    // of building a client. A NullPointerException here is not caught.
    object NORMALIZE_URL : hi.f_2<String, String> {
        override fun c(value: String): String {
            var domain = value
            if (domain.isNotEmpty()) {
                val uri = Uri.parse(domain)
                val builder = uri.buildUpon()
                val hostProblemCountByDots: List<String>? = uri.host?.split(".")
                if (hostProblemCountByDots != null && hostProblemCountByDots.size == 2 && hostProblemCountByDots[1] == "localhost") {
                    if (uri.path == "/graphql/") builder.path("/")
                } else {
                    // automatic use https
                    if (uri.scheme != "https") builder.scheme("https")
                    if (uri.path?.contains(".") == true) {
                        val partsByDots: List<String> = uri.path!!.split(".")
                        builder.path("").authority(
                            when {
                                // case formal url format "[incomplete-case].com".
                                partsByDots.size == 1 || (partsByDots.size == 2 && partsByDots[1] == "com") -> {
                                    partsByDots[0] + ".gateway.example"
                                }
                                // Last part is not "com": append ".com".
                                partsByDots.size >= 2 && partsByDots[partsByDots.size - 1] != "com" -> {
                                    uri.path!! + ".com"
                                }
                                // Default format in builder path.
                                else -> {
                                    uri.path
                                }
                            }
                        )
                    } else if (domain.contains(".")) {
                        val strippedDomain = domain.stripScheme()
                        val partsByDots: List<String> = strippedDomain.split(".")
                        builder.path("").authority(
                            when {
                                // case formal url format "[incomplete-case].com".
                                partsByDots.size == 1 || (partsByDots.size == 2 && partsByDots[1] == "com") -> {
                                    partsByDots[0] + ".gateway.example"
                                }
                                partsByDots.size == 2 -> {
                                    partsByDots[0] + "." + partsByDots[1] + ".com"
                                }
                                else -> {
                                    strippedDomain
                                }
                            }
                        )
                    } else if (uri.path != null && uri.path != null) {
                        builder.path("").authority(
                            (if (domain.contains("://")) { domain.stripScheme() } else { uri.path!! }) + ".gateway.example"
                        )
                    }
                }
                domain = builder.build().toString()
            }
            val builder1 = Uri.parse(domain).buildUpon()
            if (builder1.build().lastPathSegment?.endsWith("graphql") != true) {
                builder1.appendEncodedPath("graphql/")
            }
            var domainParse = builder1.build().toString()
            return domainParse
        }
    }

    object ONLY_LENGTH_GREATER_THAN_0 : hi.g_2<String> {
        override fun b(value: String): Boolean {
            return value.isNotEmpty()
        }
    }

    // Assigned by the init callback or by initBaseUrl2, and whichever runs last decides the client
    // in use.
    lateinit var apolloClient: b1.c_2
}

/**
 * The client for the stored domain, as the API classes ask for it on each call.
 */
fun ApolloClientFactory.getApolloClient(): ApolloClient = apolloClient
