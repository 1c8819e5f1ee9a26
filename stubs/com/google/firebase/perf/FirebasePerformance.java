// Stand-in for Firebase Performance Monitoring (not served here): nothing is measured; only the
// collection switch is kept. Java, so that Kotlin callers can use both
// `isPerformanceCollectionEnabled = x` and `setPerformanceCollectionEnabled(x)`.
package com.google.firebase.perf;

public class FirebasePerformance {
    private static final FirebasePerformance INSTANCE = new FirebasePerformance();

    private boolean performanceCollectionEnabled = true;

    private FirebasePerformance() {
    }

    public static FirebasePerformance getInstance() {
        return INSTANCE;
    }

    public boolean isPerformanceCollectionEnabled() {
        return performanceCollectionEnabled;
    }

    public void setPerformanceCollectionEnabled(boolean enabled) {
        // Kept only in memory; Firebase persists it for later app starts.
        performanceCollectionEnabled = enabled;
    }
}
