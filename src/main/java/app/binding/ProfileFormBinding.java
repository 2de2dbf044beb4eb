/*
 * Groups the views of a form screen into one immutable object: a scrolling set of labeled text
 * fields plus a switch, a progress bar, a save button, a divider, a swipe-refresh layout and a
 * toolbar. All thirty-five fields are public and final, and the public constructor fills each one,
 * so whoever creates an instance must supply every view already found. Each text field is kept as
 * its TextInputEditText together with its TextInputLayout.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.priberix.chewyforvets.ui.view.BigButtonView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ProfileFormBinding {
  /**
   * contentLayout is declared before rootLayout, but the constructor takes rootLayout first. Both
   * are ConstraintLayout, so swapping them at a call site still compiles.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final TextInputLayout passwordLayout;

  /**
   * This is the platform android.widget.Switch, so only the framework Switch API applies to it.
   */
  @NonNull
  public final Switch rememberSwitch;

  @NonNull
  public final TextInputEditText phoneInput;

  @NonNull
  public final TextInputLayout phoneLayout;

  @NonNull
  public final TextInputEditText addressInput;

  @NonNull
  public final TextInputLayout addressLayout;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final BigButtonView saveButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextInputEditText zipInput;

  @NonNull
  public final TextInputLayout zipLayout;

  @NonNull
  public final TextInputEditText stateInput;

  @NonNull
  public final TextInputLayout stateLayout;

  @NonNull
  public final TextInputEditText cityInput;

  @NonNull
  public final TextInputLayout cityLayout;

  @NonNull
  public final TextInputEditText countryInput;

  @NonNull
  public final TextInputLayout countryLayout;

  @NonNull
  public final TextInputEditText birthdateInput;

  @NonNull
  public final TextInputLayout birthdateLayout;

  @NonNull
  public final TextInputEditText companyInput;

  @NonNull
  public final TextInputLayout companyLayout;

  @NonNull
  public final TextInputEditText nicknameInput;

  @NonNull
  public final TextInputLayout nicknameLayout;

  @NonNull
  public final TextInputEditText notesInput;

  @NonNull
  public final TextInputLayout notesLayout;

  @NonNull
  public final View divider;

  /**
   * AndroidX SwipeRefreshLayout; the binding only holds it, so the holder has to attach any
   * refresh listener.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Each text field's parameters go layout first, then input (emailLayout, then emailInput), the
   * reverse of the field declarations. Because every pair has the same two types, mixing up
   * members of different pairs, such as zipLayout and stateLayout, compiles and quietly wires the
   * wrong view.
   */
  public ProfileFormBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView titleView,
      @NonNull TextView subtitleView, @NonNull TextInputLayout emailLayout,
      @NonNull TextInputEditText emailInput, @NonNull TextInputLayout passwordLayout,
      @NonNull TextInputEditText passwordInput, @NonNull Switch rememberSwitch,
      @NonNull TextInputLayout phoneLayout, @NonNull TextInputEditText phoneInput,
      @NonNull TextInputLayout addressLayout, @NonNull TextInputEditText addressInput,
      @NonNull ProgressBar progress, @NonNull BigButtonView saveButton,
      @NonNull ScrollView scrollView, @NonNull TextInputLayout zipLayout,
      @NonNull TextInputEditText zipInput, @NonNull TextInputLayout stateLayout,
      @NonNull TextInputEditText stateInput, @NonNull TextInputLayout cityLayout,
      @NonNull TextInputEditText cityInput, @NonNull TextInputLayout countryLayout,
      @NonNull TextInputEditText countryInput, @NonNull TextInputLayout birthdateLayout,
      @NonNull TextInputEditText birthdateInput, @NonNull TextInputLayout companyLayout,
      @NonNull TextInputEditText companyInput, @NonNull TextInputLayout nicknameLayout,
      @NonNull TextInputEditText nicknameInput, @NonNull TextInputLayout notesLayout,
      @NonNull TextInputEditText notesInput, @NonNull View divider,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull Toolbar toolbar) {
    // Plain assignments: no argument is checked, so the @NonNull contract rests entirely on the
    // caller.
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.emailLayout = emailLayout;
    this.emailInput = emailInput;
    this.passwordLayout = passwordLayout;
    this.passwordInput = passwordInput;
    this.rememberSwitch = rememberSwitch;
    this.phoneLayout = phoneLayout;
    this.phoneInput = phoneInput;
    this.addressLayout = addressLayout;
    this.addressInput = addressInput;
    this.progress = progress;
    this.saveButton = saveButton;
    this.scrollView = scrollView;
    this.zipLayout = zipLayout;
    this.zipInput = zipInput;
    this.stateLayout = stateLayout;
    this.stateInput = stateInput;
    this.cityLayout = cityLayout;
    this.cityInput = cityInput;
    this.countryLayout = countryLayout;
    this.countryInput = countryInput;
    this.birthdateLayout = birthdateLayout;
    this.birthdateInput = birthdateInput;
    this.companyLayout = companyLayout;
    this.companyInput = companyInput;
    this.nicknameLayout = nicknameLayout;
    this.nicknameInput = nicknameInput;
    this.notesLayout = notesLayout;
    this.notesInput = notesInput;
    this.divider = divider;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }
}
