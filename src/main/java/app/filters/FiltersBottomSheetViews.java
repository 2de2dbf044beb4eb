/*
 * Holds typed references to the views of the inflated bottom-sheet layout, so callers need no id
 * lookups of their own. inflate inflates the layout and hands its root to bind. bind looks up each
 * required child by id and builds the object only once all four are found; otherwise it throws,
 * naming the first id it could not find.
 */
package app.filters;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priberix.chewyforvets.R;

/**
 * Binding of filters_bottom_sheet, the pets filter sheet: a toolbar with close and clear all
 * above the list of pet kinds.
 */
public final class FiltersBottomSheetViews implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView clearAll;

    @NonNull
    public final ImageView close;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final FrameLayout toolbar;

    private FiltersBottomSheetViews(@NonNull ConstraintLayout rootView, @NonNull TextView clearAll,
                                    @NonNull ImageView close, @NonNull RecyclerView recycler,
                                    @NonNull FrameLayout toolbar) {
        this.rootView = rootView;
        this.clearAll = clearAll;
        this.close = close;
        this.recycler = recycler;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the inflated root is not attached to any view.
     */
    @NonNull
    public static FiltersBottomSheetViews inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.filters_bottom_sheet, null, false));
    }

    @NonNull
    public static FiltersBottomSheetViews bind(@NonNull View rootView) {
        // id is declared outside the labeled block so that after a break it still holds the id of
        // the failed lookup. For example, if close is absent, the message names R.id.close and not
        // R.id.clear_all.
        int id;
        missingId: {
            id = R.id.clear_all;
            TextView clearAll = ViewBindings.findChildViewById(rootView, id);
            if (clearAll == null) break missingId;
            id = R.id.close;
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) break missingId;
            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) break missingId;
            id = R.id.toolbar;
            FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break missingId;
            // The cast needs the layout's root to be a ConstraintLayout; any other root type fails
            // here with ClassCastException.
            return new FiltersBottomSheetViews((ConstraintLayout) rootView, clearAll, close, recycler, toolbar);
        }
        // Turns the numeric id into its resource name so the exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
