package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Holds the single TextView of a label layout. It is set once in the constructor.
 */
public final class PriceLabelBinding {
    @NonNull
    public final TextView label;

    public PriceLabelBinding(@NonNull TextView label) {
        this.label = label;
    }

    /**
     * The label, by the name the status pill reads it (the pill shows a status, not a price).
     */
    @NonNull
    public TextView getPrice() {
        return label;
    }
}
