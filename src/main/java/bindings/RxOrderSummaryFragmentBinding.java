/*
 * Holds the order summary screen's views so code reaches them by field rather than by id lookup.
 * The owning fragment finds all twenty-nine views and passes them to the constructor, which only
 * stores them; getRoot returns the root layout. Addresses come as a value view plus a header view.
 * Each cost row (shipping, subtotal, taxes, total) comes as a container plus its text view.
 */
package bindings;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.priberix.chewyforvets.ui.main.pages.directory.pets.PetCard;
import com.priberix.chewyforvets.ui.view.BigButtonView;

/**
 * Views of R.layout.rx_order_summary_fragment, the new prescriptions' order summary.
 * RxOrderSummaryFragment looks the views up itself and builds this.
 */
public final class RxOrderSummaryFragmentBinding implements ViewBinding {
    /**
     * Private, and reached only through getRoot, which returns it as the ConstraintLayout it is.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Value text only. Its label is billingAddressHeader, and the shipping address uses the same
     * split.
     */
    @NonNull
    public final TextView billingAddress;

    @NonNull
    public final TextView billingAddressHeader;

    @NonNull
    public final TextView cardExpiration;

    @NonNull
    public final TextView cardName;

    @NonNull
    public final TextView cardNumber;

    @NonNull
    public final TextView clientName;

    @NonNull
    public final TextView editInformation;

    @NonNull
    public final TextView email;

    @NonNull
    public final CardView paymentCard;

    @NonNull
    public final ImageView paymentCardIcon;

    @NonNull
    public final TextView paymentInformationHeader;

    @NonNull
    public final PetCard petCard;

    /**
     * No field covers individual prescriptions; only this container is bound.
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
    public final TextView shippingAddressHeader;

    /**
     * Each cost row has a LinearLayout container field and a TextView field, held separately. This
     * is the shipping row, and subtotal, taxes and total follow the same pattern.
     */
    @NonNull
    public final LinearLayout shippingContainer;

    @NonNull
    public final TextView shippingText;

    /**
     * A BigButtonView, the custom button whose content is BigButtonBinding's row of text, icon and
     * progress spinner.
     */
    @NonNull
    public final BigButtonView submitOrderButton;

    @NonNull
    public final LinearLayout subtotalContainer;

    @NonNull
    public final TextView subtotalText;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final LinearLayout taxesContainer;

    @NonNull
    public final TextView taxesText;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final LinearLayout totalContainer;

    @NonNull
    public final TextView totalText;

    /**
     * After the root, the parameters run in alphabetical order, matching the fields. Fifteen are
     * TextViews, so swapping two at the call site still compiles and binds the wrong text. Nothing
     * is checked here: the caller must have found every view before building this.
     */
    public RxOrderSummaryFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView billingAddress,
            @NonNull TextView billingAddressHeader,
            @NonNull TextView cardExpiration,
            @NonNull TextView cardName,
            @NonNull TextView cardNumber,
            @NonNull TextView clientName,
            @NonNull TextView editInformation,
            @NonNull TextView email,
            @NonNull CardView paymentCard,
            @NonNull ImageView paymentCardIcon,
            @NonNull TextView paymentInformationHeader,
            @NonNull PetCard petCard,
            @NonNull LinearLayout prescriptionsContainer,
            @NonNull ProgressBar progressBar,
            @NonNull ScrollView scrollView,
            @NonNull TextView shippingAddress,
            @NonNull TextView shippingAddressHeader,
            @NonNull LinearLayout shippingContainer,
            @NonNull TextView shippingText,
            @NonNull BigButtonView submitOrderButton,
            @NonNull LinearLayout subtotalContainer,
            @NonNull TextView subtotalText,
            @NonNull SwipeRefreshLayout swipeRefresh,
            @NonNull LinearLayout taxesContainer,
            @NonNull TextView taxesText,
            @NonNull Toolbar toolbar,
            @NonNull LinearLayout totalContainer,
            @NonNull TextView totalText) {
        // These are plain assignments in field order. The fields hold the same view objects the
        // caller passed, so anything done through a field acts on the views shown on screen.
        this.rootView = rootView;
        this.billingAddress = billingAddress;
        this.billingAddressHeader = billingAddressHeader;
        this.cardExpiration = cardExpiration;
        this.cardName = cardName;
        this.cardNumber = cardNumber;
        this.clientName = clientName;
        this.editInformation = editInformation;
        this.email = email;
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
     * Narrows ViewBinding's View return type to ConstraintLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
