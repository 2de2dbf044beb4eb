/*
 * Wraps the address form's view tree in one object that holds a typed reference to each required
 * child, so callers reach the fields without repeated id searches. Both inflate overloads build
 * the tree from R.layout.create_address_view and pass its root to bind, which looks up every id in
 * a fixed order. bind stops at the first absent view and throws an exception naming its id;
 * otherwise it hands all views to the private constructor. The fields are final, so one binding
 * stays tied to the single tree it was bound from.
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
 * Views of R.layout.create_address_view, the address form's fields (included in create_address_fragment).
 */
public final class CreateAddressViewBinding implements ViewBinding {
    /**
     * bind casts the root it receives to LinearLayout after all lookups pass, so the layout's top
     * element must remain a LinearLayout or binding ends in ClassCastException.
     */
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText firstNameInput;

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText lastNameInput;

    /**
     * Of the field containers, only this one and shippingZipCodeContainer are held; the other
     * inputs are reachable here only as edit texts, without their TextInputLayout.
     */
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout phoneNumberInputContainer;

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText phoneNumberInput;

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText companyInput;

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText shippingStreetInput;

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText shippingApartmentInput;

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText cityInput;

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText shippingStateInput;

    /**
     * Typed only as View, so any class placed at state_click_container satisfies the lookup, but
     * only View methods are available without a cast.
     */
    @NonNull
    public final android.view.View stateClickContainer;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout shippingZipCodeContainer;

    /**
     * In this binding the name shippingZipCode is the edit text; in
     * CreateEditClientFragmentBinding the same name holds the TextInputLayout, and the edit text
     * there is shippingZipCodeInput.
     */
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText shippingZipCode;

    /**
     * Private, so instances come only from bind, after each argument has been found and checked
     * non-null.
     */
    private CreateAddressViewBinding(@NonNull android.widget.LinearLayout rootView,
            @NonNull com.google.android.material.textfield.TextInputEditText firstNameInput,
            @NonNull com.google.android.material.textfield.TextInputEditText lastNameInput,
            @NonNull com.google.android.material.textfield.TextInputLayout phoneNumberInputContainer,
            @NonNull com.google.android.material.textfield.TextInputEditText phoneNumberInput,
            @NonNull com.google.android.material.textfield.TextInputEditText companyInput,
            @NonNull com.google.android.material.textfield.TextInputEditText shippingStreetInput,
            @NonNull com.google.android.material.textfield.TextInputEditText shippingApartmentInput,
            @NonNull com.google.android.material.textfield.TextInputEditText cityInput,
            @NonNull com.google.android.material.textfield.TextInputEditText shippingStateInput,
            @NonNull android.view.View stateClickContainer,
            @NonNull com.google.android.material.textfield.TextInputLayout shippingZipCodeContainer,
            @NonNull com.google.android.material.textfield.TextInputEditText shippingZipCode) {
        this.rootView = rootView;
        this.firstNameInput = firstNameInput;
        this.lastNameInput = lastNameInput;
        this.phoneNumberInputContainer = phoneNumberInputContainer;
        this.phoneNumberInput = phoneNumberInput;
        this.companyInput = companyInput;
        this.shippingStreetInput = shippingStreetInput;
        this.shippingApartmentInput = shippingApartmentInput;
        this.cityInput = cityInput;
        this.shippingStateInput = shippingStateInput;
        this.stateClickContainer = stateClickContainer;
        this.shippingZipCodeContainer = shippingZipCodeContainer;
        this.shippingZipCode = shippingZipCode;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CreateAddressViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build LayoutParams from, so the
        // root's layout_ attributes in the XML are dropped and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CreateAddressViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false: a given parent still supplies LayoutParams for the root,
        // and attaching is left to addView below, so root stays the layout's own top view rather
        // than the parent that an attaching inflate would return.
        View root = inflater.inflate(R.layout.create_address_view, parent, false);
        // Calling with attachToParent true and a null parent makes parent.addView throw
        // NullPointerException, so a parent is required whenever attaching is requested.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CreateAddressViewBinding bind(@NonNull View rootView) {
        // Assigned just before each lookup, so after a break it still holds the failing id; for
        // example, if last_name_input is absent, id equals R.id.last_name_input when control
        // leaves the block, and no later id is looked up.
        int id;
        missing: {
        id = R.id.first_name_input;
        // A null result breaks out of the block; the result type comes from the assigned variable,
        // so a view with this id but another class throws ClassCastException here instead.
        com.google.android.material.textfield.TextInputEditText firstNameInput = ViewBindings.findChildViewById(rootView, id);
        if (firstNameInput == null) {
            break missing;
        }
        id = R.id.last_name_input;
        com.google.android.material.textfield.TextInputEditText lastNameInput = ViewBindings.findChildViewById(rootView, id);
        if (lastNameInput == null) {
            break missing;
        }
        id = R.id.phone_number_input_container;
        com.google.android.material.textfield.TextInputLayout phoneNumberInputContainer = ViewBindings.findChildViewById(rootView, id);
        if (phoneNumberInputContainer == null) {
            break missing;
        }
        id = R.id.phone_number_input;
        com.google.android.material.textfield.TextInputEditText phoneNumberInput = ViewBindings.findChildViewById(rootView, id);
        if (phoneNumberInput == null) {
            break missing;
        }
        id = R.id.company_input;
        com.google.android.material.textfield.TextInputEditText companyInput = ViewBindings.findChildViewById(rootView, id);
        if (companyInput == null) {
            break missing;
        }
        id = R.id.shipping_street_input;
        com.google.android.material.textfield.TextInputEditText shippingStreetInput = ViewBindings.findChildViewById(rootView, id);
        if (shippingStreetInput == null) {
            break missing;
        }
        id = R.id.shipping_apartment_input;
        com.google.android.material.textfield.TextInputEditText shippingApartmentInput = ViewBindings.findChildViewById(rootView, id);
        if (shippingApartmentInput == null) {
            break missing;
        }
        id = R.id.city_input;
        com.google.android.material.textfield.TextInputEditText cityInput = ViewBindings.findChildViewById(rootView, id);
        if (cityInput == null) {
            break missing;
        }
        id = R.id.shipping_state_input;
        com.google.android.material.textfield.TextInputEditText shippingStateInput = ViewBindings.findChildViewById(rootView, id);
        if (shippingStateInput == null) {
            break missing;
        }
        id = R.id.state_click_container;
        android.view.View stateClickContainer = ViewBindings.findChildViewById(rootView, id);
        if (stateClickContainer == null) {
            break missing;
        }
        id = R.id.shipping_zip_code_container;
        com.google.android.material.textfield.TextInputLayout shippingZipCodeContainer = ViewBindings.findChildViewById(rootView, id);
        if (shippingZipCodeContainer == null) {
            break missing;
        }
        id = R.id.shipping_zip_code;
        com.google.android.material.textfield.TextInputEditText shippingZipCode = ViewBindings.findChildViewById(rootView, id);
        if (shippingZipCode == null) {
            break missing;
        }
            // Reached only when every lookup succeeded; the LinearLayout cast runs after the
            // lookups, so an absent child is reported before a wrong root type would be.
            return new CreateAddressViewBinding((android.widget.LinearLayout) rootView, firstNameInput, lastNameInput, phoneNumberInputContainer, phoneNumberInput, companyInput, shippingStreetInput, shippingApartmentInput, cityInput, shippingStateInput, stateClickContainer, shippingZipCodeContainer, shippingZipCode);
        }
        // getResourceName returns the package:type/entry form, so a missing city field yields a
        // message ending in id/city_input.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
