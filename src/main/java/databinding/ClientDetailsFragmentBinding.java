/*
 * Binds client_details_fragment's seventeen child views for the client details step. Both inflate
 * overloads lead into bind, which looks the views up in a fixed order inside a labelled block.
 * Each lookup first records its id, and the first one that comes back null breaks out of the
 * block. Only then does the code after the block run, turning the recorded id into a resource name
 * for a NullPointerException. A binding is therefore built only when every view was found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.priberix.chewyforvets.R;
import com.priberix.chewyforvets.ui.main.views.clients.PimsErrorsView;

/**
 * Binding of client_details_fragment, the order's client details step: the client card, the shipping address and Continue.
 */
public final class ClientDetailsFragmentBinding implements ViewBinding {
    /**
     * The root passed to bind, cast to ConstraintLayout. A layout with another root type fails
     * with ClassCastException in bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout toolbarContainer;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView progressTitle;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final CardView clientDetailsCard;

    @NonNull
    public final TextView clientName;

    @NonNull
    public final TextView clientEmail;

    @NonNull
    public final TextView clientPhoneNumberTitle;

    @NonNull
    public final TextView clientPhoneNumber;

    @NonNull
    public final TextView clientShippingAddressTitle;

    @NonNull
    public final TextView clientShippingAddress;

    /**
     * changeShippingAddressButton and refreshUserButton are typed as plain Button, while
     * saveAndContinueButton is a MaterialButton. bind's assignments check each found view against
     * these types, so changing a view's class in the layout means changing its field type too.
     */
    @NonNull
    public final Button changeShippingAddressButton;

    @NonNull
    public final PimsErrorsView pimsErrors;

    @NonNull
    public final Button refreshUserButton;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final MaterialButton saveAndContinueButton;

    /**
     * Private, so the only way to get a binding is through bind, directly or via inflate, and bind
     * passes only non-null views.
     */
    private ClientDetailsFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout toolbarContainer, @NonNull Toolbar toolbar, @NonNull TextView progressTitle, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull ScrollView scrollView, @NonNull CardView clientDetailsCard, @NonNull TextView clientName, @NonNull TextView clientEmail, @NonNull TextView clientPhoneNumberTitle, @NonNull TextView clientPhoneNumber, @NonNull TextView clientShippingAddressTitle, @NonNull TextView clientShippingAddress, @NonNull Button changeShippingAddressButton, @NonNull PimsErrorsView pimsErrors, @NonNull Button refreshUserButton, @NonNull ProgressBar progressBar, @NonNull MaterialButton saveAndContinueButton) {
        this.rootView = rootView;
        this.toolbarContainer = toolbarContainer;
        this.toolbar = toolbar;
        this.progressTitle = progressTitle;
        this.swipeRefresh = swipeRefresh;
        this.scrollView = scrollView;
        this.clientDetailsCard = clientDetailsCard;
        this.clientName = clientName;
        this.clientEmail = clientEmail;
        this.clientPhoneNumberTitle = clientPhoneNumberTitle;
        this.clientPhoneNumber = clientPhoneNumber;
        this.clientShippingAddressTitle = clientShippingAddressTitle;
        this.clientShippingAddress = clientShippingAddress;
        this.changeShippingAddressButton = changeShippingAddressButton;
        this.pimsErrors = pimsErrors;
        this.refreshUserButton = refreshUserButton;
        this.progressBar = progressBar;
        this.saveAndContinueButton = saveAndContinueButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ClientDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout attributes from the XML are ignored until it is added
        // to a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClientDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflation keeps the returned view as the layout's root rather than parent,
        // which is what bind casts. parent, if given, still supplies the root's layout params
        // before addView attaches it.
        View root = inflater.inflate(R.layout.client_details_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClientDetailsFragmentBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it is the id of the missing
        // view. For example, if toolbar_container and toolbar are found but progress_title is
        // absent, id is R.id.progress_title and the message names it.
        int id;
        // The block ends in a return, so each break jumps past it. Reaching the lines below always
        // means a view was missing.
        missingId: {
            id = R.id.toolbar_container;
            AppBarLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
            // A null stops the lookups at once and later ids are never tried, so the error reports
            // only the first missing view in this order.
            if (toolbarContainer == null) break missingId;
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break missingId;
            id = R.id.progress_title;
            TextView progressTitle = ViewBindings.findChildViewById(rootView, id);
            if (progressTitle == null) break missingId;
            id = R.id.swipe_refresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) break missingId;
            id = R.id.scroll_view;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) break missingId;
            id = R.id.client_details_card;
            CardView clientDetailsCard = ViewBindings.findChildViewById(rootView, id);
            if (clientDetailsCard == null) break missingId;
            id = R.id.client_name;
            TextView clientName = ViewBindings.findChildViewById(rootView, id);
            if (clientName == null) break missingId;
            id = R.id.client_email;
            TextView clientEmail = ViewBindings.findChildViewById(rootView, id);
            if (clientEmail == null) break missingId;
            id = R.id.client_phone_number_title;
            TextView clientPhoneNumberTitle = ViewBindings.findChildViewById(rootView, id);
            if (clientPhoneNumberTitle == null) break missingId;
            id = R.id.client_phone_number;
            TextView clientPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (clientPhoneNumber == null) break missingId;
            id = R.id.client_shipping_address_title;
            TextView clientShippingAddressTitle = ViewBindings.findChildViewById(rootView, id);
            if (clientShippingAddressTitle == null) break missingId;
            id = R.id.client_shipping_address;
            TextView clientShippingAddress = ViewBindings.findChildViewById(rootView, id);
            if (clientShippingAddress == null) break missingId;
            id = R.id.change_shipping_address_button;
            Button changeShippingAddressButton = ViewBindings.findChildViewById(rootView, id);
            if (changeShippingAddressButton == null) break missingId;
            id = R.id.pims_errors;
            PimsErrorsView pimsErrors = ViewBindings.findChildViewById(rootView, id);
            if (pimsErrors == null) break missingId;
            id = R.id.refresh_user_button;
            Button refreshUserButton = ViewBindings.findChildViewById(rootView, id);
            if (refreshUserButton == null) break missingId;
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) break missingId;
            id = R.id.save_and_continue_button;
            MaterialButton saveAndContinueButton = ViewBindings.findChildViewById(rootView, id);
            if (saveAndContinueButton == null) break missingId;
            // Reached only when all seventeen lookups returned non-null. The views are passed in
            // the same order as the constructor's parameters.
            return new ClientDetailsFragmentBinding((ConstraintLayout) rootView, toolbarContainer, toolbar, progressTitle, swipeRefresh, scrollView, clientDetailsCard, clientName, clientEmail, clientPhoneNumberTitle, clientPhoneNumber, clientShippingAddressTitle, clientShippingAddress, changeShippingAddressButton, pimsErrors, refreshUserButton, progressBar, saveAndContinueButton);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message
        // reads like package:id/client_email rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

