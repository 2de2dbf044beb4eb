// R8 name of androidx.biometric.BiometricManager.Api29Impl: b is create (the platform BiometricManager), a
// canAuthenticate.
package androidx.biometric;

import android.content.Context;
import android.hardware.biometrics.BiometricManager;

public final class b_2 {
    private b_2() {}

    /** create */
    public static BiometricManager b(Context context) { return context.getSystemService(BiometricManager.class); }

    /** canAuthenticate */
    @SuppressWarnings("deprecation")
    public static int a(BiometricManager biometricManager) { return biometricManager.canAuthenticate(); }
}
