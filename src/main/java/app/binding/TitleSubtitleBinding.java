package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Holds two TextViews, heading and emptyLabel. Both are set once and must be non-null.
 */
public final class TitleSubtitleBinding {
    @NonNull
    public final TextView heading;

    /** The suggestion row's text (a search suggestion binds one text view as both). */
    public TextView getSuggestionText() { return heading; }

    @NonNull
    public final TextView emptyLabel;

    public TitleSubtitleBinding(@NonNull TextView heading, @NonNull TextView emptyLabel) {
        this.heading = heading;
        this.emptyLabel = emptyLabel;
    }
}
