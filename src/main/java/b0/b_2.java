// R8 name of androidx.core.hardware.fingerprint.FingerprintManagerCompat: forwards to a real one (the constructor is
// from(context)); c is hasEnrolledFingerprints, d isHardwareDetected.
package b0;

import android.content.Context;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

@SuppressWarnings("deprecation")
public final class b_2 {
    private final FingerprintManagerCompat compat;

    public b_2(Context context) { compat = FingerprintManagerCompat.from(context); }

    /** hasEnrolledFingerprints */
    public boolean c() { return compat.hasEnrolledFingerprints(); }

    /** isHardwareDetected */
    public boolean d() { return compat.isHardwareDetected(); }
}
