// R8's merged holder of statics (see shared/names/android.md): h is the compound form's refills text mapper.
package ie;

import app.prescription.ui.PrescriptionEvent;

public final class e {
    private e() {}

    /** The typed refills as the compound form's refills event. */
    public static final hi.f_2<CharSequence, Object> h = text -> new PrescriptionEvent.RefillsChangedEvent(text.toString());
}
