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
}
