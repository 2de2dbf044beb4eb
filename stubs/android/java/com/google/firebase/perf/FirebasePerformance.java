// Stand-in for Firebase Performance Monitoring (it needs the maker's google-services keys): holds
// the switch that the app turns on. Not Firebase's code.
package com.google.firebase.perf;

public final class FirebasePerformance {
    private static final FirebasePerformance INSTANCE = new FirebasePerformance();
    private boolean performanceCollectionEnabled;

    public static FirebasePerformance getInstance() {
        return INSTANCE;
    }

    public boolean isPerformanceCollectionEnabled() {
        return performanceCollectionEnabled;
    }

    public void setPerformanceCollectionEnabled(boolean enabled) {
        performanceCollectionEnabled = enabled;
    }
}
