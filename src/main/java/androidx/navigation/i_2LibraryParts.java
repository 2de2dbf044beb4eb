// Parts of i_2.java (first commit) left out of the build, kept here verbatim: library code that R8
// merged or inlined into the file, which no job calls and which cannot compile against the
// libraries' public APIs. README ("Files left out of the build") lists them; excluded-sources.txt
// keeps this file out of the compilers.

// first commit lines 630-664
    /**
     * Runs after the installation ID and token tasks finish. h, i, j and k must hold the fetch
     * handler, both tasks and the fetch date.
     */
    @Override
    public Object then(final BackgroundTask task) {
        final com.google.firebase.remoteconfig.internal.a_2 fetchHandler = (com.google.firebase.remoteconfig.internal.a_2) this.h;
        final BackgroundTask installationIdTask = (BackgroundTask) this.i;
        final BackgroundTask installationTokenTask = (BackgroundTask) this.j;
        final Date date = (Date) this.k;
        final int[] table = com.google.firebase.remoteconfig.internal.a_2.j;
        // The ID task is checked first, so if both tasks failed only the ID failure is reported.
        if (!installationIdTask.isSuccessful()) {
            return CompletedTasks.forException(new ConfigClientException("Firebase Installations failed to get installation ID for fetch.", installationIdTask.getException()));
        }
        if (!installationTokenTask.isSuccessful()) {
            return CompletedTasks.forException(new ConfigClientException("Firebase Installations failed to get installation auth token for fetch.", installationTokenTask.getException()));
        }
        final String installationId = (String) installationIdTask.getResult();
        final String token = ((InstallationToken) installationTokenTask.getResult()).getToken();
        // Throws NullPointerException here rather than inside the fetch if the handler is missing.
        Objects.requireNonNull(fetchHandler);
        try {
            final com.google.firebase.remoteconfig.internal.a_2.a_3 response = fetchHandler.a(installationId, token, date);
            // Any response whose a field is non-zero is returned as-is. Only an a of 0 goes on to
            // e.c(response.b) and then FetchResponseContinuation once that succeeds.
            if (response.a != 0) {
                return CompletedTasks.forResult(response);
            }
            return fetchHandler.e.c(response.b).continueOnSuccess(fetchHandler.c, new FetchResponseContinuation(response));
        } catch (ConfigException e) {
            return CompletedTasks.forException(e);
        }
    }

// first commit lines 822-833

    @Override
    public Object create() {
        // h and k are created immediately. i and j are passed wrapped by Lazies.lazyOf rather than
        // being created here. The results must be a ZipSource and a DeliveryInfo, or the
        // constructor call throws.
        final Object source = ((ValueFactory) this.h).create();
        final LazyValue firstLazy = Lazies.lazyOf((ValueFactory) this.i);
        final LazyValue secondLazy = Lazies.lazyOf((ValueFactory) this.j);
        final Object info = ((ValueFactory) this.k).create();
        return new ZipResult((ZipSource) source, firstLazy, secondLazy, (DeliveryInfo) info);
    }
