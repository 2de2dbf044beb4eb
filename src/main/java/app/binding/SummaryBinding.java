package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Holds two TextViews, title and summary. Both are set once in the constructor.
 */
public final class SummaryBinding {
    @NonNull
    public final TextView title;

    @NonNull
    public final TextView summary;

    public SummaryBinding(@NonNull TextView title, @NonNull TextView summary) {
        this.title = title;
        this.summary = summary;
    }

    /**
     * The first of the two views (a split button's left half).
     */
    @NonNull
    public TextView getFirst() {
        return title;
    }

    /**
     * The second of the two views (a split button's right half).
     */
    @NonNull
    public TextView getSecond() {
        return summary;
    }

    /**
     * A split button's left half under the name the biometric sheet gives it.
     */
    @NonNull
    public TextView getButton() {
        return title;
    }

    /**
     * A split button's right half.
     */
    @NonNull
    public TextView getRightButton() {
        return summary;
    }
}
