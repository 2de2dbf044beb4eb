// Stand-in for the Bugsnag crash-reporting service's client library (it needs the maker's API key
// and its servers): keeps the one client that the app starts. Not Bugsnag's code.
package com.bugsnag.android;

import android.content.Context;

public final class Bugsnag {
    private static Client client;

    private Bugsnag() {
    }

    public static synchronized Client start(Context context) {
        if (client == null) {
            client = new Client();
        }
        return client;
    }

    public static synchronized Client getClient() {
        if (client == null) {
            throw new IllegalStateException("You must call Bugsnag.start before any other Bugsnag methods");
        }
        return client;
    }
}
