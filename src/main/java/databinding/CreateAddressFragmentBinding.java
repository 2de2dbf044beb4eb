/*
 * Binds create_address_fragment: the toolbar, the scroll view, the save button and a nested
 * binding for the included address form. bind looks up each view in order and records its id in
 * case that view is missing. The included layout's root is found by its include id and passed to
 * CreateAddressViewBinding.bind, so the form's own views are reached through createAddressView.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priberix.chewyforvets.R;

/**
 * Views of R.layout.create_address_fragment, the add-address form.
 */
public final class CreateAddressFragmentBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    @NonNull
    public final android.widget.ScrollView scrollView;

    /**
     * A binding, not a View. Its root is the view found under R.id.create_address_view.
     */
    @NonNull
    public final CreateAddressViewBinding createAddressView;

    @NonNull
    public final com.priberix.chewyforvets.ui.view.BigButtonView saveButton;

    private CreateAddressFragmentBinding(@NonNull android.widget.LinearLayout rootView,
            @NonNull com.google.android.material.appbar.MaterialToolbar toolbar,
            @NonNull android.widget.ScrollView scrollView,
            @NonNull CreateAddressViewBinding createAddressView,
            @NonNull com.priberix.chewyforvets.ui.view.BigButtonView saveButton) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.scrollView = scrollView;
        this.createAddressView = createAddressView;
        this.saveButton = saveButton;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CreateAddressFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CreateAddressFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflation keeps root as the layout's own root for bind's cast. parent only
        // supplies layout params until addView attaches the root.
        View root = inflater.inflate(R.layout.create_address_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CreateAddressFragmentBinding bind(@NonNull View rootView) {
        int id;
        // The block ends in a return, so leaving it by break is the only way to the throw below.
        // At that point id holds the view that was not found.
        missing: {
        id = R.id.toolbar;
        com.google.android.material.appbar.MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
            break missing;
        }
        id = R.id.scroll_view;
        android.widget.ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
        if (scrollView == null) {
            break missing;
        }
        id = R.id.create_address_view;
        View createAddressViewView = ViewBindings.findChildViewById(rootView, id);
        if (createAddressViewView == null) {
            break missing;
        }
        // The nested bind is called before save_button is looked up, so any exception it throws
        // comes before the save button is checked.
        CreateAddressViewBinding createAddressView = CreateAddressViewBinding.bind(createAddressViewView);
        id = R.id.save_button;
        com.priberix.chewyforvets.ui.view.BigButtonView saveButton = ViewBindings.findChildViewById(rootView, id);
        if (saveButton == null) {
            break missing;
        }
            return new CreateAddressFragmentBinding((android.widget.LinearLayout) rootView, toolbar, scrollView, createAddressView, saveButton);
        }
        // Turns the recorded id into its resource name, for example package:id/save_button when
        // only the save button is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
