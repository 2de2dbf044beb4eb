/*
 * Wraps a single check-box row in which one view is both the root and the checkBox field. There is
 * no inflate or bind here: callers construct it directly with views they already hold.
 */
package app.filters;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * Binding of filters_bottom_sheet_item_view, whose root is the pet kind's check box.
 */
public final class PetKindItemViews implements ViewBinding {
    @NonNull
    private final MaterialCheckBox rootView;

    @NonNull
    public final MaterialCheckBox checkBox;

    public PetKindItemViews(@NonNull MaterialCheckBox rootView, @NonNull MaterialCheckBox checkBox) {
        this.rootView = rootView;
        this.checkBox = checkBox;
    }

    @Override
    @NonNull
    public MaterialCheckBox getRoot() {
        return rootView;
    }
}
