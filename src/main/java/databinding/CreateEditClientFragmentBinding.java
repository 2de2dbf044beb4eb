/*
 * Gives the create / edit client screen typed access to its form views: toolbar, progress and
 * refresh indicators, the active switch row, the client contact fields, the shipping address
 * fields and the save button. inflate builds the tree from R.layout.create_edit_client_fragment
 * and passes the root to bind, which looks up each required id in order and throws at the first
 * absent one. A successful bind passes the found views to the private constructor, whose final
 * fields keep the binding tied to that one tree. Each text field is bound twice, as a
 * TextInputLayout and as its edit text.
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
 * Views of R.layout.create_edit_client_fragment, the create / edit client form.
 */
public final class CreateEditClientFragmentBinding implements ViewBinding {
    /**
     * bind casts the root to LinearLayout only after all lookups, so a different top element
     * surfaces as ClassCastException once every child has been found.
     */
    @NonNull
    private final android.widget.LinearLayout rootView;

    /**
     * A MaterialToolbar here; HomeFragmentBinding binds the same toolbar id as a ConstraintLayout,
     * so the expected class is set per layout, not per id.
     */
    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    /**
     * Required like every other view: a layout without progress_bar fails bind even if the screen
     * never shows it.
     */
    @NonNull
    public final android.widget.ProgressBar progressBar;

    /**
     * An AndroidX SwipeRefreshLayout; its indicator is driven through setRefreshing, separately
     * from progressBar, so the two loading displays are distinct views.
     */
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final android.widget.ScrollView scrollView;

    /**
     * activeContainer, activeText and isActiveSwitch are bound separately, so the whole row can be
     * shown or hidden through the container while the label text and the switch's checked state
     * are changed on their own views.
     */
    @NonNull
    public final android.widget.LinearLayout activeContainer;

    @NonNull
    public final android.widget.TextView activeText;

    /**
     * An AppCompat SwitchCompat, so its state is the CompoundButton checked state, read with
     * isChecked and changed with setChecked.
     */
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat isActiveSwitch;

    @NonNull
    public final android.widget.TextView clientInfoHeader;

    /**
     * Each form field is held as a pair: the TextInputLayout, named without a suffix, carries hint
     * and error display, and the edit text with the Input suffix carries the entered text; the
     * pairs run from firstName / firstNameInput to shippingZipCode / shippingZipCodeInput.
     */
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout firstName;

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText firstNameInput;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout lastName;

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText lastNameInput;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout email;

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText emailInput;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout phone;

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText phoneInput;

    /**
     * Shipping names use their own ids (shipping_first_name, shipping_last_name), distinct from
     * first_name and last_name, so the contact name fields and the shipping name fields are
     * separate views that are each read or filled on their own.
     */
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout shippingFirstName;

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText shippingFirstNameInput;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout shippingLastName;

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText shippingLastNameInput;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout shippingCompany;

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText shippingCompanyInput;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout shippingStreet;

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText shippingStreetInput;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout shippingApartment;

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText shippingApartmentInput;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout shippingCity;

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText shippingCityInput;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout shippingState;

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText shippingStateInput;

    /**
     * Typed as a plain View, so any class at state_click_container passes the lookup;
     * CreateAddressViewBinding binds the same id with the same type.
     */
    @NonNull
    public final android.view.View stateClickContainer;

    /**
     * Named without the Input suffix like the other layouts here, this shippingZipCode is a
     * TextInputLayout, whereas CreateAddressViewBinding uses shippingZipCode for the edit text
     * itself.
     */
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout shippingZipCode;

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText shippingZipCodeInput;

    /**
     * Declared as the app's BigButtonView, so save_button must be that class or the assignment in
     * bind throws ClassCastException.
     */
    @NonNull
    public final com.priberix.chewyforvets.ui.view.BigButtonView saveButton;

    /**
     * Private, so instances come only from bind once each view has been found non-null; many
     * parameters share a type, so swapping two of the same type would still compile but store the
     * wrong view, and the argument order must match the fields.
     */
    private CreateEditClientFragmentBinding(@NonNull android.widget.LinearLayout rootView,
            @NonNull com.google.android.material.appbar.MaterialToolbar toolbar,
            @NonNull android.widget.ProgressBar progressBar,
            @NonNull androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh,
            @NonNull android.widget.ScrollView scrollView,
            @NonNull android.widget.LinearLayout activeContainer,
            @NonNull android.widget.TextView activeText,
            @NonNull androidx.appcompat.widget.SwitchCompat isActiveSwitch,
            @NonNull android.widget.TextView clientInfoHeader,
            @NonNull com.google.android.material.textfield.TextInputLayout firstName,
            @NonNull com.google.android.material.textfield.TextInputEditText firstNameInput,
            @NonNull com.google.android.material.textfield.TextInputLayout lastName,
            @NonNull com.google.android.material.textfield.TextInputEditText lastNameInput,
            @NonNull com.google.android.material.textfield.TextInputLayout email,
            @NonNull com.google.android.material.textfield.TextInputEditText emailInput,
            @NonNull com.google.android.material.textfield.TextInputLayout phone,
            @NonNull com.google.android.material.textfield.TextInputEditText phoneInput,
            @NonNull com.google.android.material.textfield.TextInputLayout shippingFirstName,
            @NonNull com.google.android.material.textfield.TextInputEditText shippingFirstNameInput,
            @NonNull com.google.android.material.textfield.TextInputLayout shippingLastName,
            @NonNull com.google.android.material.textfield.TextInputEditText shippingLastNameInput,
            @NonNull com.google.android.material.textfield.TextInputLayout shippingCompany,
            @NonNull com.google.android.material.textfield.TextInputEditText shippingCompanyInput,
            @NonNull com.google.android.material.textfield.TextInputLayout shippingStreet,
            @NonNull com.google.android.material.textfield.TextInputEditText shippingStreetInput,
            @NonNull com.google.android.material.textfield.TextInputLayout shippingApartment,
            @NonNull com.google.android.material.textfield.TextInputEditText shippingApartmentInput,
            @NonNull com.google.android.material.textfield.TextInputLayout shippingCity,
            @NonNull com.google.android.material.textfield.TextInputEditText shippingCityInput,
            @NonNull com.google.android.material.textfield.TextInputLayout shippingState,
            @NonNull com.google.android.material.textfield.TextInputEditText shippingStateInput,
            @NonNull android.view.View stateClickContainer,
            @NonNull com.google.android.material.textfield.TextInputLayout shippingZipCode,
            @NonNull com.google.android.material.textfield.TextInputEditText shippingZipCodeInput,
            @NonNull com.priberix.chewyforvets.ui.view.BigButtonView saveButton) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.progressBar = progressBar;
        this.swipeRefresh = swipeRefresh;
        this.scrollView = scrollView;
        this.activeContainer = activeContainer;
        this.activeText = activeText;
        this.isActiveSwitch = isActiveSwitch;
        this.clientInfoHeader = clientInfoHeader;
        this.firstName = firstName;
        this.firstNameInput = firstNameInput;
        this.lastName = lastName;
        this.lastNameInput = lastNameInput;
        this.email = email;
        this.emailInput = emailInput;
        this.phone = phone;
        this.phoneInput = phoneInput;
        this.shippingFirstName = shippingFirstName;
        this.shippingFirstNameInput = shippingFirstNameInput;
        this.shippingLastName = shippingLastName;
        this.shippingLastNameInput = shippingLastNameInput;
        this.shippingCompany = shippingCompany;
        this.shippingCompanyInput = shippingCompanyInput;
        this.shippingStreet = shippingStreet;
        this.shippingStreetInput = shippingStreetInput;
        this.shippingApartment = shippingApartment;
        this.shippingApartmentInput = shippingApartmentInput;
        this.shippingCity = shippingCity;
        this.shippingCityInput = shippingCityInput;
        this.shippingState = shippingState;
        this.shippingStateInput = shippingStateInput;
        this.stateClickContainer = stateClickContainer;
        this.shippingZipCode = shippingZipCode;
        this.shippingZipCodeInput = shippingZipCodeInput;
        this.saveButton = saveButton;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Only the three-argument form exists here, so callers that want no parent pass null and false
     * explicitly.
     */
    @NonNull
    public static CreateEditClientFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false: a given parent still supplies LayoutParams for the root,
        // and attaching is left to addView, so the method keeps the layout's own root rather than
        // the parent that an attaching inflate would return.
        View root = inflater.inflate(R.layout.create_edit_client_fragment, parent, false);
        // With attachToParent true and a null parent, parent.addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CreateEditClientFragmentBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup so the error after the block can name it; each
        // assignment comes before its lookup for that reason.
        int id;
        missing: {
        // Lookups run in field order and stop at the first null, so if both toolbar and
        // save_button are absent, only the toolbar id is reported.
        id = R.id.toolbar;
        com.google.android.material.appbar.MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
            break missing;
        }
        id = R.id.progress_bar;
        android.widget.ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) {
            break missing;
        }
        id = R.id.swipe_refresh;
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
        if (swipeRefresh == null) {
            break missing;
        }
        id = R.id.scroll_view;
        android.widget.ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
        if (scrollView == null) {
            break missing;
        }
        id = R.id.active_container;
        android.widget.LinearLayout activeContainer = ViewBindings.findChildViewById(rootView, id);
        if (activeContainer == null) {
            break missing;
        }
        id = R.id.active_text;
        android.widget.TextView activeText = ViewBindings.findChildViewById(rootView, id);
        if (activeText == null) {
            break missing;
        }
        id = R.id.is_active_switch;
        androidx.appcompat.widget.SwitchCompat isActiveSwitch = ViewBindings.findChildViewById(rootView, id);
        if (isActiveSwitch == null) {
            break missing;
        }
        id = R.id.client_info_header;
        android.widget.TextView clientInfoHeader = ViewBindings.findChildViewById(rootView, id);
        if (clientInfoHeader == null) {
            break missing;
        }
        id = R.id.first_name;
        com.google.android.material.textfield.TextInputLayout firstName = ViewBindings.findChildViewById(rootView, id);
        if (firstName == null) {
            break missing;
        }
        // first_name_input is also bound by CreateAddressViewBinding; each binding searches only
        // under the root it is given, so the shared id does not mix the two trees.
        id = R.id.first_name_input;
        com.google.android.material.textfield.TextInputEditText firstNameInput = ViewBindings.findChildViewById(rootView, id);
        if (firstNameInput == null) {
            break missing;
        }
        id = R.id.last_name;
        com.google.android.material.textfield.TextInputLayout lastName = ViewBindings.findChildViewById(rootView, id);
        if (lastName == null) {
            break missing;
        }
        id = R.id.last_name_input;
        com.google.android.material.textfield.TextInputEditText lastNameInput = ViewBindings.findChildViewById(rootView, id);
        if (lastNameInput == null) {
            break missing;
        }
        id = R.id.email;
        com.google.android.material.textfield.TextInputLayout email = ViewBindings.findChildViewById(rootView, id);
        if (email == null) {
            break missing;
        }
        id = R.id.email_input;
        com.google.android.material.textfield.TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
        if (emailInput == null) {
            break missing;
        }
        id = R.id.phone;
        com.google.android.material.textfield.TextInputLayout phone = ViewBindings.findChildViewById(rootView, id);
        if (phone == null) {
            break missing;
        }
        id = R.id.phone_input;
        com.google.android.material.textfield.TextInputEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
        if (phoneInput == null) {
            break missing;
        }
        id = R.id.shipping_first_name;
        com.google.android.material.textfield.TextInputLayout shippingFirstName = ViewBindings.findChildViewById(rootView, id);
        if (shippingFirstName == null) {
            break missing;
        }
        id = R.id.shipping_first_name_input;
        com.google.android.material.textfield.TextInputEditText shippingFirstNameInput = ViewBindings.findChildViewById(rootView, id);
        if (shippingFirstNameInput == null) {
            break missing;
        }
        id = R.id.shipping_last_name;
        com.google.android.material.textfield.TextInputLayout shippingLastName = ViewBindings.findChildViewById(rootView, id);
        if (shippingLastName == null) {
            break missing;
        }
        id = R.id.shipping_last_name_input;
        com.google.android.material.textfield.TextInputEditText shippingLastNameInput = ViewBindings.findChildViewById(rootView, id);
        if (shippingLastNameInput == null) {
            break missing;
        }
        id = R.id.shipping_company;
        com.google.android.material.textfield.TextInputLayout shippingCompany = ViewBindings.findChildViewById(rootView, id);
        if (shippingCompany == null) {
            break missing;
        }
        id = R.id.shipping_company_input;
        com.google.android.material.textfield.TextInputEditText shippingCompanyInput = ViewBindings.findChildViewById(rootView, id);
        if (shippingCompanyInput == null) {
            break missing;
        }
        id = R.id.shipping_street;
        com.google.android.material.textfield.TextInputLayout shippingStreet = ViewBindings.findChildViewById(rootView, id);
        if (shippingStreet == null) {
            break missing;
        }
        id = R.id.shipping_street_input;
        com.google.android.material.textfield.TextInputEditText shippingStreetInput = ViewBindings.findChildViewById(rootView, id);
        if (shippingStreetInput == null) {
            break missing;
        }
        id = R.id.shipping_apartment;
        com.google.android.material.textfield.TextInputLayout shippingApartment = ViewBindings.findChildViewById(rootView, id);
        if (shippingApartment == null) {
            break missing;
        }
        id = R.id.shipping_apartment_input;
        com.google.android.material.textfield.TextInputEditText shippingApartmentInput = ViewBindings.findChildViewById(rootView, id);
        if (shippingApartmentInput == null) {
            break missing;
        }
        id = R.id.shipping_city;
        com.google.android.material.textfield.TextInputLayout shippingCity = ViewBindings.findChildViewById(rootView, id);
        if (shippingCity == null) {
            break missing;
        }
        id = R.id.shipping_city_input;
        com.google.android.material.textfield.TextInputEditText shippingCityInput = ViewBindings.findChildViewById(rootView, id);
        if (shippingCityInput == null) {
            break missing;
        }
        id = R.id.shipping_state;
        com.google.android.material.textfield.TextInputLayout shippingState = ViewBindings.findChildViewById(rootView, id);
        if (shippingState == null) {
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
        // shipping_zip_code must resolve to a TextInputLayout here; a layout that placed the edit
        // text at this id would throw ClassCastException on assignment.
        id = R.id.shipping_zip_code;
        com.google.android.material.textfield.TextInputLayout shippingZipCode = ViewBindings.findChildViewById(rootView, id);
        if (shippingZipCode == null) {
            break missing;
        }
        id = R.id.shipping_zip_code_input;
        com.google.android.material.textfield.TextInputEditText shippingZipCodeInput = ViewBindings.findChildViewById(rootView, id);
        if (shippingZipCodeInput == null) {
            break missing;
        }
        // The last lookup; reaching the return below means every earlier id was found.
        id = R.id.save_button;
        com.priberix.chewyforvets.ui.view.BigButtonView saveButton = ViewBindings.findChildViewById(rootView, id);
        if (saveButton == null) {
            break missing;
        }
            // The root cast happens here, after all lookups, so it is the final point at which
            // bind can fail.
            return new CreateEditClientFragmentBinding((android.widget.LinearLayout) rootView, toolbar, progressBar, swipeRefresh, scrollView, activeContainer, activeText, isActiveSwitch, clientInfoHeader, firstName, firstNameInput, lastName, lastNameInput, email, emailInput, phone, phoneInput, shippingFirstName, shippingFirstNameInput, shippingLastName, shippingLastNameInput, shippingCompany, shippingCompanyInput, shippingStreet, shippingStreetInput, shippingApartment, shippingApartmentInput, shippingCity, shippingCityInput, shippingState, shippingStateInput, stateClickContainer, shippingZipCode, shippingZipCodeInput, saveButton);
        }
        // id still holds the failing lookup's id; getResourceName turns it into package:type/entry
        // form, for example ending in id/shipping_city_input when that field is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // The NullPointerException reports a layout that lacks a required view at bind time,
        // rather than leaving a null field to fail later.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
