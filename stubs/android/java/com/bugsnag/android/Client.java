// Stand-in for the Bugsnag client: breadcrumbs and reported errors are kept in memory and written
// to the log instead of being sent. Not Bugsnag's code.
package com.bugsnag.android;

import android.util.Log;
import java.util.ArrayList;
import java.util.List;

public final class Client {
    private final List<String> breadcrumbs = new ArrayList<>();
    private final List<Throwable> errors = new ArrayList<>();

    public synchronized void leaveBreadcrumb(String message) {
        breadcrumbs.add(message);
    }

    public synchronized void notify(Throwable error) {
        errors.add(error);
        Log.w("Bugsnag", "error reported after " + breadcrumbs.size() + " breadcrumbs", error);
    }
}
