// Part of the key-store stand-in: a JUnit listener (named in pom.xml's surefire configuration) that
// installs AndroidKeyStoreProvider for the whole JVM before any test or the launcher runs.
package stubs.keystore;

import java.security.Security;
import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

public class InstallListener extends RunListener {
    static {
        if (Security.getProvider("AndroidKeyStore") == null) {
            Security.addProvider(new AndroidKeyStoreProvider());
        }
    }

    @Override
    public void testRunStarted(Description description) {
    }
}
