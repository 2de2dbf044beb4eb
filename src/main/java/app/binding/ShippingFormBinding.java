/*
 * Holds the views of a form screen: three ConstraintLayouts, a progress frame with its
 * ProgressBar, a column of text inputs separated by eight divider views, a save button, a scroll
 * view and a toolbar. The constructor copies its thirty-three arguments into public final fields
 * and does nothing else. Some inputs are kept with their TextInputLayout and some without: first
 * name, city and zip are stored only as edit texts, so their containers can't be reached through
 * this object.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.priberix.chewyforvets.ui.view.BigButtonView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ShippingFormBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  /**
   * Stored separately from progress, so code can act on the frame or on the ProgressBar inside it
   * independently.
   */
  @NonNull
  public final FrameLayout progressFrame;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Dividers are numbered in constructor order. divider1 comes just before firstNameInput and
   * divider8 just before emailInput, and no divider sits between zipInput and phoneInput.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final TextInputEditText firstNameInput;

  @NonNull
  public final View divider2;

  @NonNull
  public final TextInputEditText lastNameInput;

  @NonNull
  public final TextInputLayout lastNameLayout;

  @NonNull
  public final View divider3;

  @NonNull
  public final TextInputEditText addressInput;

  @NonNull
  public final TextInputLayout addressLayout;

  @NonNull
  public final View divider4;

  @NonNull
  public final TextInputEditText apartmentInput;

  @NonNull
  public final TextInputLayout apartmentLayout;

  @NonNull
  public final View divider5;

  @NonNull
  public final TextInputEditText cityInput;

  @NonNull
  public final View divider6;

  @NonNull
  public final TextInputEditText stateInput;

  @NonNull
  public final TextInputLayout stateLayout;

  @NonNull
  public final View divider7;

  @NonNull
  public final TextInputEditText zipInput;

  @NonNull
  public final TextInputEditText phoneInput;

  @NonNull
  public final TextInputLayout phoneLayout;

  @NonNull
  public final View divider8;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputEditText countryInput;

  @NonNull
  public final TextInputLayout countryLayout;

  @NonNull
  public final BigButtonView saveButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * rootLayout, contentLayout and footerLayout are three ConstraintLayout parameters in a row, and
   * all eight dividers are View, so reordering any of these at a call site still compiles. Here
   * each input comes before its layout, the opposite of ProfileFormBinding.
   */
  public ShippingFormBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout footerLayout,
      @NonNull FrameLayout progressFrame, @NonNull ProgressBar progress, @NonNull View divider1,
      @NonNull TextInputEditText firstNameInput, @NonNull View divider2,
      @NonNull TextInputEditText lastNameInput, @NonNull TextInputLayout lastNameLayout,
      @NonNull View divider3, @NonNull TextInputEditText addressInput,
      @NonNull TextInputLayout addressLayout, @NonNull View divider4,
      @NonNull TextInputEditText apartmentInput, @NonNull TextInputLayout apartmentLayout,
      @NonNull View divider5, @NonNull TextInputEditText cityInput, @NonNull View divider6,
      @NonNull TextInputEditText stateInput, @NonNull TextInputLayout stateLayout,
      @NonNull View divider7, @NonNull TextInputEditText zipInput,
      @NonNull TextInputEditText phoneInput, @NonNull TextInputLayout phoneLayout,
      @NonNull View divider8, @NonNull TextInputEditText emailInput,
      @NonNull TextInputLayout emailLayout, @NonNull TextInputEditText countryInput,
      @NonNull TextInputLayout countryLayout, @NonNull BigButtonView saveButton,
      @NonNull ScrollView scrollView, @NonNull Toolbar toolbar) {
    // Each field refers to the very object passed in; nothing is checked or wrapped.
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.progressFrame = progressFrame;
    this.progress = progress;
    this.divider1 = divider1;
    this.firstNameInput = firstNameInput;
    this.divider2 = divider2;
    this.lastNameInput = lastNameInput;
    this.lastNameLayout = lastNameLayout;
    this.divider3 = divider3;
    this.addressInput = addressInput;
    this.addressLayout = addressLayout;
    this.divider4 = divider4;
    this.apartmentInput = apartmentInput;
    this.apartmentLayout = apartmentLayout;
    this.divider5 = divider5;
    this.cityInput = cityInput;
    this.divider6 = divider6;
    this.stateInput = stateInput;
    this.stateLayout = stateLayout;
    this.divider7 = divider7;
    this.zipInput = zipInput;
    this.phoneInput = phoneInput;
    this.phoneLayout = phoneLayout;
    this.divider8 = divider8;
    this.emailInput = emailInput;
    this.emailLayout = emailLayout;
    this.countryInput = countryInput;
    this.countryLayout = countryLayout;
    this.saveButton = saveButton;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }
}
