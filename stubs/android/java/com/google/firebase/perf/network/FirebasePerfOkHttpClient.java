// Stand-in for Firebase Performance's OkHttp wrapper (it needs the maker's google-services keys):
// the call is enqueued as it is, untraced. Not Firebase's code.
package com.google.firebase.perf.network;

import okhttp3.Call;
import okhttp3.Callback;

public final class FirebasePerfOkHttpClient {
    private FirebasePerfOkHttpClient() {
    }

    public static void enqueue(Call call, Callback callback) {
        call.enqueue(callback);
    }
}
