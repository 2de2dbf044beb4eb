/*
 * Inflates the take_payment_fragment layout and gathers its views into one immutable binding,
 * including a nested AddressFormBinding for the address sub-form. The two-argument inflate builds
 * the view tree without attaching it, then looks up each required id under the new root in a fixed
 * order. It binds the create_address_view subtree through AddressFormBinding.bind and finally
 * calls the constructor. The first lookup that returns null becomes a NullPointerException naming
 * that id. The three-argument inflate wraps this and attaches the root to the parent when asked.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.mapper3.ModelMappers;

import com.priberix.chewyforvets.R;
import com.priberix.chewyforvets.R.ViewIds;
import com.priberix.chewyforvets.ui.view.BigButtonView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class TakePaymentBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout billingAddressView;

  @NonNull
  public final CheckBox billingSameAsShipping;

  @NonNull
  public final ConstraintLayout cardInput;

  @NonNull
  public final TextInputLayout cardNumberLayout;

  /**
   * A nested binding rather than a view: its own fields reach the inputs inside the
   * create_address_view subtree.
   */
  @NonNull
  public final AddressFormBinding createAddressView;

  @NonNull
  public final TextInputLayout cvvLayout;

  @NonNull
  public final TextInputLayout expirationDateLayout;

  @NonNull
  public final TextInputEditText inputCardNumber;

  @NonNull
  public final TextInputEditText inputCvv;

  @NonNull
  public final TextInputEditText inputExpirationDate;

  @NonNull
  public final TextInputEditText inputNameOnCard;

  @NonNull
  public final TextInputLayout nameOnCardLayout;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ConstraintLayout progressContainer;

  @NonNull
  public final TextView progressTitle;

  @NonNull
  public final BigButtonView saveAndContinueButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  @NonNull
  public final WebView webView;

  public TakePaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout billingAddressView, @NonNull CheckBox billingSameAsShipping,
      @NonNull ConstraintLayout cardInput, @NonNull TextInputLayout cardNumberLayout,
      @NonNull AddressFormBinding createAddressView, @NonNull TextInputLayout cvvLayout,
      @NonNull TextInputLayout expirationDateLayout, @NonNull TextInputEditText inputCardNumber,
      @NonNull TextInputEditText inputCvv, @NonNull TextInputEditText inputExpirationDate,
      @NonNull TextInputEditText inputNameOnCard, @NonNull TextInputLayout nameOnCardLayout,
      @NonNull ProgressBar progress, @NonNull ConstraintLayout progressContainer,
      @NonNull TextView progressTitle, @NonNull BigButtonView saveAndContinueButton,
      @NonNull ScrollView scrollView, @NonNull Toolbar toolbar,
      @NonNull ConstraintLayout toolbarContainer, @NonNull WebView webView) {
    this.rootView = rootView;
    this.billingAddressView = billingAddressView;
    this.billingSameAsShipping = billingSameAsShipping;
    this.cardInput = cardInput;
    this.cardNumberLayout = cardNumberLayout;
    this.createAddressView = createAddressView;
    this.cvvLayout = cvvLayout;
    this.expirationDateLayout = expirationDateLayout;
    this.inputCardNumber = inputCardNumber;
    this.inputCvv = inputCvv;
    this.inputExpirationDate = inputExpirationDate;
    this.inputNameOnCard = inputNameOnCard;
    this.nameOnCardLayout = nameOnCardLayout;
    this.progress = progress;
    this.progressContainer = progressContainer;
    this.progressTitle = progressTitle;
    this.saveAndContinueButton = saveAndContinueButton;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
    this.webView = webView;
  }

  /**
   * Returns the root that inflate built. When attachToParent was false, the caller must add this
   * view to a parent itself.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /** The expiry field's layout, under the name the payment screen reads it by. */
  @NonNull
  public TextInputLayout getExpirationDate() {
    return expirationDateLayout;
  }

  /** inflate with the attach flag view binding's callers pass. */
  @NonNull
  public static TakePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Binding happens before attaching, so a missing view throws before anything is added to
    // parent. parent must be non-null whenever attachToParent is true, since addView is called on
    // it directly.
    TakePaymentBinding binding = inflate(inflater, parent);
    if (attachToParent) {
      parent.addView(binding.rootView);
    }
    return binding;
  }

  @NonNull
  public static TakePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view to it. When parent is null, the root's layout params from XML are
    // not applied.
    View root = inflater.inflate(R.layout.take_payment_fragment, parent, false);
    // Holds the id of the latest lookup, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = ViewIds.billing_address_view;
      FrameLayout billingAddressView = ModelMappers.findDescendantView(root, id);
      if (billingAddressView == null) {
        break missingId;
      }

      id = ViewIds.billing_same_as_shipping;
      CheckBox billingSameAsShipping = ModelMappers.findDescendantView(root, id);
      if (billingSameAsShipping == null) {
        break missingId;
      }

      id = ViewIds.card_input;
      ConstraintLayout cardInput = ModelMappers.findDescendantView(root, id);
      if (cardInput == null) {
        break missingId;
      }

      id = ViewIds.card_number;
      TextInputLayout cardNumberLayout = ModelMappers.findDescendantView(root, id);
      if (cardNumberLayout == null) {
        break missingId;
      }

      // container, like credit_card_info and pay_now_view, is looked up only to confirm it exists.
      // It is not stored, but a null still takes the error path.
      id = ViewIds.container;
      LinearLayout container = ModelMappers.findDescendantView(root, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.create_address_view;
      View createAddressView = ModelMappers.findDescendantView(root, id);
      if (createAddressView == null) {
        break missingId;
      }
      // A miss inside the address subtree throws from bind with the inner id and never reaches
      // this method's error path. bind also requires that subtree's root to be a LinearLayout.
      AddressFormBinding binding_createAddressView = AddressFormBinding.bind(createAddressView);

      id = ViewIds.credit_card_info;
      TextView creditCardInfo = ModelMappers.findDescendantView(root, id);
      if (creditCardInfo == null) {
        break missingId;
      }

      id = ViewIds.cvv;
      TextInputLayout cvvLayout = ModelMappers.findDescendantView(root, id);
      if (cvvLayout == null) {
        break missingId;
      }

      // For example, if every view up to expiration_date is found but expiration_date is not, id
      // holds expiration_date at the break, so the message names it and later ids such as
      // input_card_number are never looked up.
      id = ViewIds.expiration_date;
      TextInputLayout expirationDateLayout = ModelMappers.findDescendantView(root, id);
      if (expirationDateLayout == null) {
        break missingId;
      }

      id = ViewIds.input_card_number;
      TextInputEditText inputCardNumber = ModelMappers.findDescendantView(root, id);
      if (inputCardNumber == null) {
        break missingId;
      }

      id = ViewIds.input_cvv;
      TextInputEditText inputCvv = ModelMappers.findDescendantView(root, id);
      if (inputCvv == null) {
        break missingId;
      }

      id = ViewIds.input_expiration_date;
      TextInputEditText inputExpirationDate = ModelMappers.findDescendantView(root, id);
      if (inputExpirationDate == null) {
        break missingId;
      }

      id = ViewIds.input_name_on_card;
      TextInputEditText inputNameOnCard = ModelMappers.findDescendantView(root, id);
      if (inputNameOnCard == null) {
        break missingId;
      }

      id = ViewIds.name_on_card;
      TextInputLayout nameOnCardLayout = ModelMappers.findDescendantView(root, id);
      if (nameOnCardLayout == null) {
        break missingId;
      }

      id = ViewIds.pay_now_view;
      CardView payNowView = ModelMappers.findDescendantView(root, id);
      if (payNowView == null) {
        break missingId;
      }

      id = ViewIds.progress;
      ProgressBar progress = ModelMappers.findDescendantView(root, id);
      if (progress == null) {
        break missingId;
      }

      id = ViewIds.progress_container;
      ConstraintLayout progressContainer = ModelMappers.findDescendantView(root, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = ViewIds.progress_title;
      TextView progressTitle = ModelMappers.findDescendantView(root, id);
      if (progressTitle == null) {
        break missingId;
      }

      id = ViewIds.save_and_continue_button;
      BigButtonView saveAndContinueButton = ModelMappers.findDescendantView(root, id);
      if (saveAndContinueButton == null) {
        break missingId;
      }

      id = ViewIds.scroll_view;
      ScrollView scrollView = ModelMappers.findDescendantView(root, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = ModelMappers.findDescendantView(root, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.toolbar_container;
      ConstraintLayout toolbarContainer = ModelMappers.findDescendantView(root, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = ViewIds.web_view;
      WebView webView = ModelMappers.findDescendantView(root, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with a different root type fails here
      // with ClassCastException, only after every lookup has succeeded. Arguments must follow the
      // constructor's order.
      return new TakePaymentBinding((ConstraintLayout) root, billingAddressView,
          billingSameAsShipping, cardInput, cardNumberLayout, binding_createAddressView, cvvLayout,
          expirationDateLayout, inputCardNumber, inputCvv, inputExpirationDate, inputNameOnCard,
          nameOnCardLayout, progress, progressContainer, progressTitle, saveAndContinueButton,
          scrollView, toolbar, toolbarContainer, webView);
    }
    // Reached only through a break; getResourceName turns the failed id into the name used in the
    // message.
    String missingId = root.getResources().getResourceName(id);
    // Throwing instead of returning null means every binding that inflate returns has all fields
    // set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
