/*
 * Wraps the state picker sheet's root and its list. inflate creates the layout and hands it to
 * bind, which finds the RecyclerView by id and throws a NullPointerException naming the id if it
 * is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priberix.chewyforvets.R;

/**
 * Views of R.layout.state_picker_sheet, the sheet listing the states to pick from.
 */
public final class StatePickerSheetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recycler;

    private StatePickerSheetBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recycler) {
        this.rootView = rootView;
        this.recycler = recycler;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StatePickerSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent, so the root's layout_ attributes from the XML are not applied;
        // the caller adds the root wherever the sheet shows it.
        View root = inflater.inflate(R.layout.state_picker_sheet, null, false);
        return bind(root);
    }

    @NonNull
    public static StatePickerSheetBinding bind(@NonNull View rootView) {
        int id = R.id.recycler;
        RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
        if (recycler == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root is cast to LinearLayout without a check; a root of another type throws
        // ClassCastException here, after the recycler lookup has passed.
        return new StatePickerSheetBinding((LinearLayout) rootView, recycler);
    }
}
