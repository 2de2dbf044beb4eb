// Parts of ApolloClientFactory.kt (ApolloClient.Builder.build, inlined)
// (first commit) left out of the build, kept here verbatim: library code that R8 merged or
// inlined into the file, which no job calls and which cannot compile against the
// libraries' public APIs. README ("Files left out of the build") lists them; excluded-sources.txt
// keeps this file out of the compilers.

// ApolloClientFactory.kt, first commit lines 40-57
    fun buildApolloClient(baseUrl: String): b1.c_2 {
        val absent = e1.a_2.g
        val cachePolicy = d1.b_2.a
        val responseFetcher = ie.e.k_2
        val cacheHeaders = g1.a_2.b
        val scalarAdapters: MutableMap<Any, Any> = LinkedHashMap()
        val interceptors = ArrayList<Any>()
        val interceptorFactories = ArrayList<Any>()
        x1.a_2()
        ie.e.p(baseUrl, "serverUrl == null")
        val serverUrl = q_2.g(baseUrl)
        scalarAdapters[GraphQlTypes.DATETIME] = DateConverter()
        scalarAdapters[GraphQlTypes.DATE] = DateConverter()
        scalarAdapters[GraphQlTypes.DECIMAL] = ValueConverter(0)
        scalarAdapters[GraphQlTypes.SEMVER] = ValueConverter(1)
        ie.e.p(okHttpClient, "okHttpClient is null")
        ie.e.p(serverUrl, "serverUrl is null")
        val normalizer = e1.c_2()
// ApolloClientFactory.kt, first commit lines 62-79
            SynchronousQueue(), b1.b_2()
        )
        // scalarAdapters is not touched after this, so the read-only view stays fixed.
        val scalarTypeAdapters = c1.r_2(Collections.unmodifiableMap(scalarAdapters))
        Objects.requireNonNull(absent)
        val logger = o1.a_2()
        return b1.c_2(
            serverUrl,
            okHttpClient,
            scalarTypeAdapters,
            executor,
            cachePolicy,
            responseFetcher,
            cacheHeaders,
            normalizer,
            Collections.unmodifiableList(interceptors),
            Collections.unmodifiableList(interceptorFactories),
            logger
