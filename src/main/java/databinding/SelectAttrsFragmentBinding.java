/*
 * Binds the pet-attribute picker layout, whose root must be a LinearLayout. inflate builds the
 * view tree and calls bind. bind finds seven children one at a time through find, which throws at
 * the first missing id. Only after that does bind cast the root and call the private constructor,
 * so a binding is made only when every view is present.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.priberix.chewyforvets.R;

/**
 * Views of R.layout.select_attrs_fragment, the pet attribute picker: toolbar, search field and
 * its clear icon, the chosen attributes' chips and the list to tick.
 */
public final class SelectAttrsFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView deleteSearchIcon;

    @NonNull
    public final ChipGroup petAttributeChips;

    @NonNull
    public final HorizontalScrollView petAttributeChipsScrollView;

    @NonNull
    public final RecyclerView petAttributeRecycler;

    @NonNull
    public final EditText search;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final LinearLayout toolbarSearchContainer;

    /**
     * Private, so every instance comes from bind, and every field holds a view that was found
     * under rootView.
     */
    private SelectAttrsFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView deleteSearchIcon,
            @NonNull ChipGroup petAttributeChips, @NonNull HorizontalScrollView petAttributeChipsScrollView,
            @NonNull RecyclerView petAttributeRecycler, @NonNull EditText search, @NonNull Toolbar toolbar,
            @NonNull LinearLayout toolbarSearchContainer) {
        this.rootView = rootView;
        this.deleteSearchIcon = deleteSearchIcon;
        this.petAttributeChips = petAttributeChips;
        this.petAttributeChipsScrollView = petAttributeChipsScrollView;
        this.petAttributeRecycler = petAttributeRecycler;
        this.search = search;
        this.toolbar = toolbar;
        this.toolbarSearchContainer = toolbarSearchContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectAttrsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with false returns the layout's own root, which is the view bind needs, rather
        // than the parent.
        View root = inflater.inflate(R.layout.select_attrs_fragment, parent, false);
        // A true attachToParent needs a non-null parent here, because addView is called on it
        // directly with no null check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectAttrsFragmentBinding bind(@NonNull View rootView) {
        // The order of these lines sets which id is reported. If search and toolbar are both
        // absent, the error names search.
        ImageView deleteSearchIcon = find(rootView, R.id.delete_search_icon);
        ChipGroup petAttributeChips = find(rootView, R.id.pet_attribute_chips);
        HorizontalScrollView petAttributeChipsScrollView = find(rootView, R.id.pet_attribute_chips_scroll_view);
        RecyclerView petAttributeRecycler = find(rootView, R.id.pet_attribute_recycler);
        EditText search = find(rootView, R.id.search);
        Toolbar toolbar = find(rootView, R.id.toolbar);
        LinearLayout toolbarSearchContainer = find(rootView, R.id.toolbar_search_container);
        // The cast comes after all seven lookups, so a root that is not a LinearLayout fails with
        // ClassCastException only after every child was found.
        return new SelectAttrsFragmentBinding((LinearLayout) rootView, deleteSearchIcon, petAttributeChips,
                petAttributeChipsScrollView, petAttributeRecycler, search, toolbar, toolbarSearchContainer);
    }

    /**
     * T is inferred from the local variable each call assigns to. A view of another class
     * therefore fails with ClassCastException in bind, not inside find.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            // The resource name, such as "com.priberix.chewyforvets:id/search", is looked up only
            // on failure, so a successful bind never reads it.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return view;
    }
}
