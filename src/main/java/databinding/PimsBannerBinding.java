/*
 * Keeps the banner's root layout and four child views, set once through the public constructor;
 * getRoot returns the root ConstraintLayout, which is a different object from the cardView field.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of R.layout.pims_banner: the banner card with its icon, header and collapsible body.
 */
public final class PimsBannerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView pimsBody;

    @NonNull
    public final TextView pimsHeader;

    /**
     * No lookup or null check happens here; the two TextView parameters, pimsBody and pimsHeader,
     * are told apart only by position.
     */
    public PimsBannerBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
                             @NonNull ImageView imageView, @NonNull TextView pimsBody,
                             @NonNull TextView pimsHeader) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.imageView = imageView;
        this.pimsBody = pimsBody;
        this.pimsHeader = pimsHeader;
    }

    /**
     * Returns rootView, not cardView, typed as ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
