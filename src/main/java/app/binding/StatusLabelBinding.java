package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Holds the single status TextView. It is set once in the constructor.
 */
public final class StatusLabelBinding {
    @NonNull
    public final TextView status;

    /** The same label, as the frequency picker's rows read it. */
    @NonNull
    public final TextView frequency;

    public StatusLabelBinding(@NonNull TextView status) {
        this.status = status;
        this.frequency = status;
    }
}
