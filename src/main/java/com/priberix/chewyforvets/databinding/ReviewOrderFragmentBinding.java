/*
 * Gives typed access to the order review screen's views under a ConstraintLayout root, including a
 * custom pet card and a custom submit button. Both inflate overloads end in bind, which checks
 * every id in field order inside a labeled block and returns the binding from within it. The only
 * way out of the block is a break on a missing view, after which the last id tried is turned into
 * the error message. A returned binding therefore has all thirty-two public fields non-null,
 * matching their @NonNull marks.
 */
package com.priberix.chewyforvets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priberix.chewyforvets.R;

/**
 * Views of R.layout.review_order_fragment, the order's review: toolbar, pull to refresh, progress, the client, addresses, pet, prescriptions, recurring delivery, payment card, totals and Place order.
 */
public final class ReviewOrderFragmentBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the given root to ConstraintLayout only after all lookups
     * succeed, so a root of another class fails with ClassCastException even when every child is
     * present.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView billingAddress;

    /**
     * Typed as plain View, so without a cast callers get only View methods such as visibility and
     * click handling; the same holds for the other View fields here.
     */
    @NonNull
    public final View billingAddressHeader;

    @NonNull
    public final TextView cardExpiration;

    @NonNull
    public final TextView cardName;

    @NonNull
    public final TextView cardNumber;

    @NonNull
    public final TextView clientName;

    @NonNull
    public final View discountContainer;

    @NonNull
    public final TextView discountText;

    @NonNull
    public final TextView email;

    @NonNull
    public final TextView mivelia;

    @NonNull
    public final View miveliaContainer;

    @NonNull
    public final View miveliaHeaderContainer;

    @NonNull
    public final View paymentCard;

    @NonNull
    public final ImageView paymentCardIcon;

    @NonNull
    public final View paymentInformationHeader;

    /**
     * Declared with its custom class; the binding only holds the reference and sets nothing on it.
     */
    @NonNull
    public final com.priberix.chewyforvets.ui.main.pages.directory.pets.PetCard petCard;

    /**
     * Typed as LinearLayout, unlike the View-typed containers, so callers can use ViewGroup
     * methods on it directly.
     */
    @NonNull
    public final LinearLayout prescriptionsContainer;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView shippingAddress;

    @NonNull
    public final View shippingAddressHeader;

    @NonNull
    public final View shippingContainer;

    @NonNull
    public final TextView shippingText;

    @NonNull
    public final com.priberix.chewyforvets.ui.view.BigButtonView submitOrderButton;

    @NonNull
    public final View subtotalContainer;

    @NonNull
    public final TextView subtotalText;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final View taxesContainer;

    @NonNull
    public final TextView taxesText;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final View totalContainer;

    @NonNull
    public final TextView totalText;

    /**
     * Private, and bind is its only caller, so each argument has already passed a null check
     * there.
     */
    private ReviewOrderFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView billingAddress,
            @NonNull View billingAddressHeader,
            @NonNull TextView cardExpiration,
            @NonNull TextView cardName,
            @NonNull TextView cardNumber,
            @NonNull TextView clientName,
            @NonNull View discountContainer,
            @NonNull TextView discountText,
            @NonNull TextView email,
            @NonNull TextView mivelia,
            @NonNull View miveliaContainer,
            @NonNull View miveliaHeaderContainer,
            @NonNull View paymentCard,
            @NonNull ImageView paymentCardIcon,
            @NonNull View paymentInformationHeader,
            @NonNull com.priberix.chewyforvets.ui.main.pages.directory.pets.PetCard petCard,
            @NonNull LinearLayout prescriptionsContainer,
            @NonNull ProgressBar progressBar,
            @NonNull ScrollView scrollView,
            @NonNull TextView shippingAddress,
            @NonNull View shippingAddressHeader,
            @NonNull View shippingContainer,
            @NonNull TextView shippingText,
            @NonNull com.priberix.chewyforvets.ui.view.BigButtonView submitOrderButton,
            @NonNull View subtotalContainer,
            @NonNull TextView subtotalText,
            @NonNull SwipeRefreshLayout swipeRefresh,
            @NonNull View taxesContainer,
            @NonNull TextView taxesText,
            @NonNull Toolbar toolbar,
            @NonNull View totalContainer,
            @NonNull TextView totalText) {
        this.rootView = rootView;
        this.billingAddress = billingAddress;
        this.billingAddressHeader = billingAddressHeader;
        this.cardExpiration = cardExpiration;
        this.cardName = cardName;
        this.cardNumber = cardNumber;
        this.clientName = clientName;
        this.discountContainer = discountContainer;
        this.discountText = discountText;
        this.email = email;
        this.mivelia = mivelia;
        this.miveliaContainer = miveliaContainer;
        this.miveliaHeaderContainer = miveliaHeaderContainer;
        this.paymentCard = paymentCard;
        this.paymentCardIcon = paymentCardIcon;
        this.paymentInformationHeader = paymentInformationHeader;
        this.petCard = petCard;
        this.prescriptionsContainer = prescriptionsContainer;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
        this.shippingAddress = shippingAddress;
        this.shippingAddressHeader = shippingAddressHeader;
        this.shippingContainer = shippingContainer;
        this.shippingText = shippingText;
        this.submitOrderButton = submitOrderButton;
        this.subtotalContainer = subtotalContainer;
        this.subtotalText = subtotalText;
        this.swipeRefresh = swipeRefresh;
        this.taxesContainer = taxesContainer;
        this.taxesText = taxesText;
        this.toolbar = toolbar;
        this.totalContainer = totalContainer;
        this.totalText = totalText;
    }

    /**
     * Narrows the return type to ConstraintLayout; the instance is the one cast in bind.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Uses no parent and no attaching, so the root's own layout_ attributes have no parent to be
     * read against.
     */
    @NonNull
    public static ReviewOrderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false and attaches by hand; attachToParent true with a null
     * parent throws NullPointerException at addView.
     */
    @NonNull
    public static ReviewOrderFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.review_order_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view tree, not only one from inflate, as long as every id below is present
     * under it.
     */
    @NonNull
    public static ReviewOrderFragmentBinding bind(@NonNull View rootView) {
        // The body runs once; a missing view breaks out with its id.
        int id;
        // Each local is scoped to this block, so after a break none of them can be used; only id,
        // declared outside, survives to name the failure.
        missingId: {
            // id is set before each lookup, so at any break it holds exactly the id that came back
            // null. For example, if billing_address is present but billing_address_header is not,
            // the break at that check leaves id at R.id.billing_address_header.
            id = R.id.billing_address;
            TextView billingAddress = ViewBindings.findChildViewById(rootView, id);
            if (billingAddress == null) {
                break missingId;
            }

            // A View-typed header has only the null check as its test, so a view of any class
            // under this id is accepted.
            id = R.id.billing_address_header;
            View billingAddressHeader = ViewBindings.findChildViewById(rootView, id);
            if (billingAddressHeader == null) {
                break missingId;
            }

            id = R.id.card_expiration;
            TextView cardExpiration = ViewBindings.findChildViewById(rootView, id);
            if (cardExpiration == null) {
                break missingId;
            }

            id = R.id.card_name;
            TextView cardName = ViewBindings.findChildViewById(rootView, id);
            if (cardName == null) {
                break missingId;
            }

            id = R.id.card_number;
            TextView cardNumber = ViewBindings.findChildViewById(rootView, id);
            if (cardNumber == null) {
                break missingId;
            }

            id = R.id.client_name;
            TextView clientName = ViewBindings.findChildViewById(rootView, id);
            if (clientName == null) {
                break missingId;
            }

            // Checks stop at the first miss; with both discount_container and total_text absent,
            // only discount_container is reported because it comes first in this order.
            id = R.id.discount_container;
            View discountContainer = ViewBindings.findChildViewById(rootView, id);
            if (discountContainer == null) {
                break missingId;
            }

            id = R.id.discount_text;
            TextView discountText = ViewBindings.findChildViewById(rootView, id);
            if (discountText == null) {
                break missingId;
            }

            // Unlike the login binding's email field, this one is a TextView, not an input.
            id = R.id.email;
            TextView email = ViewBindings.findChildViewById(rootView, id);
            if (email == null) {
                break missingId;
            }

            id = R.id.mivelia;
            TextView mivelia = ViewBindings.findChildViewById(rootView, id);
            if (mivelia == null) {
                break missingId;
            }

            id = R.id.mivelia_container;
            View miveliaContainer = ViewBindings.findChildViewById(rootView, id);
            if (miveliaContainer == null) {
                break missingId;
            }

            id = R.id.mivelia_header_container;
            View miveliaHeaderContainer = ViewBindings.findChildViewById(rootView, id);
            if (miveliaHeaderContainer == null) {
                break missingId;
            }

            id = R.id.payment_card;
            View paymentCard = ViewBindings.findChildViewById(rootView, id);
            if (paymentCard == null) {
                break missingId;
            }

            id = R.id.payment_card_icon;
            // findChildViewById does not check the class, so a non-ImageView under
            // payment_card_icon fails at this assignment with ClassCastException instead of
            // producing the missing-id message.
            ImageView paymentCardIcon = ViewBindings.findChildViewById(rootView, id);
            if (paymentCardIcon == null) {
                break missingId;
            }

            id = R.id.payment_information_header;
            View paymentInformationHeader = ViewBindings.findChildViewById(rootView, id);
            if (paymentInformationHeader == null) {
                break missingId;
            }

            id = R.id.pet_card;
            com.priberix.chewyforvets.ui.main.pages.directory.pets.PetCard petCard = ViewBindings.findChildViewById(rootView, id);
            if (petCard == null) {
                break missingId;
            }

            id = R.id.prescriptions_container;
            LinearLayout prescriptionsContainer = ViewBindings.findChildViewById(rootView, id);
            if (prescriptionsContainer == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            // findChildViewById searches below the root, so this ScrollView is a descendant and
            // can never be the root itself.
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.shipping_address;
            TextView shippingAddress = ViewBindings.findChildViewById(rootView, id);
            if (shippingAddress == null) {
                break missingId;
            }

            id = R.id.shipping_address_header;
            View shippingAddressHeader = ViewBindings.findChildViewById(rootView, id);
            if (shippingAddressHeader == null) {
                break missingId;
            }

            id = R.id.shipping_container;
            View shippingContainer = ViewBindings.findChildViewById(rootView, id);
            if (shippingContainer == null) {
                break missingId;
            }

            id = R.id.shipping_text;
            TextView shippingText = ViewBindings.findChildViewById(rootView, id);
            if (shippingText == null) {
                break missingId;
            }

            // BigButtonView is named in full here and in the field, with no import; the null check
            // and cast work the same as for framework classes.
            id = R.id.submit_order_button;
            com.priberix.chewyforvets.ui.view.BigButtonView submitOrderButton = ViewBindings.findChildViewById(rootView, id);
            if (submitOrderButton == null) {
                break missingId;
            }

            id = R.id.subtotal_container;
            View subtotalContainer = ViewBindings.findChildViewById(rootView, id);
            if (subtotalContainer == null) {
                break missingId;
            }

            id = R.id.subtotal_text;
            TextView subtotalText = ViewBindings.findChildViewById(rootView, id);
            if (subtotalText == null) {
                break missingId;
            }

            id = R.id.swipe_refresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = R.id.taxes_container;
            View taxesContainer = ViewBindings.findChildViewById(rootView, id);
            if (taxesContainer == null) {
                break missingId;
            }

            id = R.id.taxes_text;
            TextView taxesText = ViewBindings.findChildViewById(rootView, id);
            if (taxesText == null) {
                break missingId;
            }

            // This is the AndroidX Toolbar, so a framework android.widget.Toolbar under this id
            // would fail the cast at this assignment.
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.total_container;
            View totalContainer = ViewBindings.findChildViewById(rootView, id);
            if (totalContainer == null) {
                break missingId;
            }

            // This is the last check, and passing it lets control reach the return below.
            id = R.id.total_text;
            TextView totalText = ViewBindings.findChildViewById(rootView, id);
            if (totalText == null) {
                break missingId;
            }

            // Reached only when all thirty-two checks pass. Arguments must match the constructor
            // order, and since many share a type, a swap would compile and bind the wrong view.
            return new ReviewOrderFragmentBinding((ConstraintLayout) rootView, billingAddress, billingAddressHeader, cardExpiration, cardName, cardNumber, clientName, discountContainer, discountText, email, mivelia, miveliaContainer, miveliaHeaderContainer, paymentCard, paymentCardIcon, paymentInformationHeader, petCard, prescriptionsContainer, progressBar, scrollView, shippingAddress, shippingAddressHeader, shippingContainer, shippingText, submitOrderButton, subtotalContainer, subtotalText, swipeRefresh, taxesContainer, taxesText, toolbar, totalContainer, totalText);
        }
        // The label and this String share a name without clashing, because Java keeps labels apart
        // from variables. getResourceName gives the full package:id/entry name, so for a missing
        // total_text the message ends in id/total_text.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException, the same type used by PrescriptionDetailsFragmentBinding
        // and SelectPetFragmentBinding for a missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
