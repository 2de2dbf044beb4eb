/*
 * Holds typed references to the views of an address form so callers can reach each field without
 * repeated lookups. The static bind searches a given root view for each required id in a fixed
 * order and passes the views it keeps to the constructor, which stores them in public final
 * fields. The first lookup that returns null ends the search, and that id's name goes into a
 * NullPointerException, so a binding that bind returns has every field set. The getters return
 * stored containers under other names.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import app.mapper3.ModelMappers;

import com.priberix.chewyforvets.R.ViewIds;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Every field is final and set once in the constructor, and the class is final, so a built
 * instance never changes which views it points to.
 */
public final class AddressFormBinding {
  @NonNull
  public final TextInputEditText cityInput;

  @NonNull
  public final TextInputLayout cityInputContainer;

  @NonNull
  public final TextInputEditText companyInput;

  @NonNull
  public final TextInputEditText firstNameInput;

  @NonNull
  public final TextInputEditText lastNameInput;

  @NonNull
  public final TextInputLayout lastNameInputContainer;

  @NonNull
  public final TextInputEditText phoneNumberInput;

  @NonNull
  public final TextInputLayout phoneNumberInputContainer;

  @NonNull
  public final TextInputEditText shippingApartmentInput;

  @NonNull
  public final TextInputEditText shippingStateInput;

  @NonNull
  public final TextInputEditText shippingStreetInput;

  @NonNull
  public final TextInputLayout shippingStreetInputContainer;

  @NonNull
  public final TextInputEditText shippingZipCode;

  @NonNull
  public final TextInputLayout shippingZipCodeContainer;

  /**
   * Typed only as View, so callers can use only View methods on it unless they cast.
   */
  @NonNull
  public final View stateClickContainer;

  public AddressFormBinding(@NonNull TextInputEditText cityInput,
      @NonNull TextInputLayout cityInputContainer, @NonNull TextInputEditText companyInput,
      @NonNull TextInputEditText firstNameInput, @NonNull TextInputEditText lastNameInput,
      @NonNull TextInputLayout lastNameInputContainer, @NonNull TextInputEditText phoneNumberInput,
      @NonNull TextInputLayout phoneNumberInputContainer,
      @NonNull TextInputEditText shippingApartmentInput,
      @NonNull TextInputEditText shippingStateInput,
      @NonNull TextInputEditText shippingStreetInput,
      @NonNull TextInputLayout shippingStreetInputContainer,
      @NonNull TextInputEditText shippingZipCode,
      @NonNull TextInputLayout shippingZipCodeContainer, @NonNull View stateClickContainer) {
    this.cityInput = cityInput;
    this.cityInputContainer = cityInputContainer;
    this.companyInput = companyInput;
    this.firstNameInput = firstNameInput;
    this.lastNameInput = lastNameInput;
    this.lastNameInputContainer = lastNameInputContainer;
    this.phoneNumberInput = phoneNumberInput;
    this.phoneNumberInputContainer = phoneNumberInputContainer;
    this.shippingApartmentInput = shippingApartmentInput;
    this.shippingStateInput = shippingStateInput;
    this.shippingStreetInput = shippingStreetInput;
    this.shippingStreetInputContainer = shippingStreetInputContainer;
    this.shippingZipCode = shippingZipCode;
    this.shippingZipCodeContainer = shippingZipCodeContainer;
    this.stateClickContainer = stateClickContainer;
  }

  /*
   * The field layouts under the names the payment screen reads them by.
   */
  @NonNull
  public TextInputLayout getLastNameInputLayout() {
    return lastNameInputContainer;
  }

  /**
   * Returns the same object as the shippingStreetInputContainer field; the getters neither copy
   * nor check, so a change made through either one reaches the same view.
   */
  @NonNull
  public TextInputLayout getShippingStreetLayout() {
    return shippingStreetInputContainer;
  }

  @NonNull
  public TextInputLayout getCityLayout() {
    return cityInputContainer;
  }

  @NonNull
  public TextInputLayout getZipCodeLayout() {
    return shippingZipCodeContainer;
  }

  @NonNull
  public TextInputLayout getPhoneNumberLayout() {
    return phoneNumberInputContainer;
  }

  /**
   * rootView must be the form's own root, because every lookup searches below it. A root that is
   * not a LinearLayout fails the cast further down with ClassCastException, before
   * first_name_input is looked up.
   */
  @NonNull
  public static AddressFormBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after any break, it still holds the id whose
    // lookup failed; the lines after the block turn that id into a resource name.
    int id;
    // Each break missingId skips the return and lands on the throw below, so the block ends either
    // in a finished binding or in the error path.
    missingId: {
      id = ViewIds.city_input;
      // findDescendantView searches under rootView, and the null check that follows treats a
      // missing view as a fatal layout mismatch.
      TextInputEditText cityInput = ModelMappers.findDescendantView(rootView, id);
      if (cityInput == null) {
        break missingId;
      }

      // Lookups stop at the first miss. For example, if city_input is found but
      // city_input_container is not, id was just set to city_input_container, so that name is the
      // one in the error.
      id = ViewIds.city_input_container;
      TextInputLayout cityInputContainer = ModelMappers.findDescendantView(rootView, id);
      if (cityInputContainer == null) {
        break missingId;
      }

      id = ViewIds.company_input;
      TextInputEditText companyInput = ModelMappers.findDescendantView(rootView, id);
      if (companyInput == null) {
        break missingId;
      }

      // companyInputContainer is looked up but not passed to the constructor. It must still exist,
      // because a null here takes the error path like any kept view; the same holds for the other
      // unkept lookups below.
      id = ViewIds.company_input_container;
      TextInputLayout companyInputContainer = ModelMappers.findDescendantView(rootView, id);
      if (companyInputContainer == null) {
        break missingId;
      }

      // The root view is required to be a LinearLayout.
      LinearLayout rootView2 = (LinearLayout) rootView;
      id = ViewIds.first_name_input;
      TextInputEditText firstNameInput = ModelMappers.findDescendantView(rootView, id);
      if (firstNameInput == null) {
        break missingId;
      }

      id = ViewIds.first_name_input_container;
      TextInputLayout firstNameInputContainer = ModelMappers.findDescendantView(rootView, id);
      if (firstNameInputContainer == null) {
        break missingId;
      }

      id = ViewIds.last_name_input;
      TextInputEditText lastNameInput = ModelMappers.findDescendantView(rootView, id);
      if (lastNameInput == null) {
        break missingId;
      }

      id = ViewIds.last_name_input_container;
      TextInputLayout lastNameInputContainer = ModelMappers.findDescendantView(rootView, id);
      if (lastNameInputContainer == null) {
        break missingId;
      }

      id = ViewIds.phone_number_input;
      TextInputEditText phoneNumberInput = ModelMappers.findDescendantView(rootView, id);
      if (phoneNumberInput == null) {
        break missingId;
      }

      id = ViewIds.phone_number_input_container;
      TextInputLayout phoneNumberInputContainer = ModelMappers.findDescendantView(rootView, id);
      if (phoneNumberInputContainer == null) {
        break missingId;
      }

      id = ViewIds.shipping_apartment_input;
      TextInputEditText shippingApartmentInput = ModelMappers.findDescendantView(rootView, id);
      if (shippingApartmentInput == null) {
        break missingId;
      }

      id = ViewIds.shipping_apartment_input_container;
      TextInputLayout shippingApartmentInputContainer = ModelMappers.findDescendantView(rootView, id);
      if (shippingApartmentInputContainer == null) {
        break missingId;
      }

      // This TextInputLayout is not stored. Only the TextInputEditText from shipping_state_input
      // is kept, as shippingStateInput, and the FrameLayout from shipping_state_container is also
      // dropped.
      id = ViewIds.shipping_state;
      TextInputLayout shippingState = ModelMappers.findDescendantView(rootView, id);
      if (shippingState == null) {
        break missingId;
      }

      id = ViewIds.shipping_state_container;
      FrameLayout shippingStateContainer = ModelMappers.findDescendantView(rootView, id);
      if (shippingStateContainer == null) {
        break missingId;
      }

      id = ViewIds.shipping_state_input;
      TextInputEditText shippingStateInput = ModelMappers.findDescendantView(rootView, id);
      if (shippingStateInput == null) {
        break missingId;
      }

      id = ViewIds.shipping_street_input;
      TextInputEditText shippingStreetInput = ModelMappers.findDescendantView(rootView, id);
      if (shippingStreetInput == null) {
        break missingId;
      }

      id = ViewIds.shipping_street_input_container;
      TextInputLayout shippingStreetInputContainer = ModelMappers.findDescendantView(rootView, id);
      if (shippingStreetInputContainer == null) {
        break missingId;
      }

      id = ViewIds.shipping_zip_code;
      TextInputEditText shippingZipCode = ModelMappers.findDescendantView(rootView, id);
      if (shippingZipCode == null) {
        break missingId;
      }

      id = ViewIds.shipping_zip_code_container;
      TextInputLayout shippingZipCodeContainer = ModelMappers.findDescendantView(rootView, id);
      if (shippingZipCodeContainer == null) {
        break missingId;
      }

      // stateChevronIcon only tests that the icon is present; the binding keeps no reference to
      // it.
      id = ViewIds.state_chevron_icon;
      ImageView stateChevronIcon = ModelMappers.findDescendantView(rootView, id);
      if (stateChevronIcon == null) {
        break missingId;
      }

      id = ViewIds.state_click_container;
      View stateClickContainer = ModelMappers.findDescendantView(rootView, id);
      if (stateClickContainer == null) {
        break missingId;
      }

      // Arguments must follow the constructor's fifteen parameters in order. Same-typed
      // neighbours, such as lastNameInput and phoneNumberInput, could be swapped without a compile
      // error and would bind the wrong views.
      return new AddressFormBinding(cityInput, cityInputContainer, companyInput, firstNameInput, lastNameInput, lastNameInputContainer, phoneNumberInput, phoneNumberInputContainer, shippingApartmentInput, shippingStateInput, shippingStreetInput, shippingStreetInputContainer, shippingZipCode, shippingZipCodeContainer, stateClickContainer);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
