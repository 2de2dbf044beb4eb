/*
 * Holds one final reference per view of the order details screen, set once by the public
 * constructor and never reassigned, so a binding stays tied to the view tree it was built from. It
 * has no static factory and does no lookups or null checks of its own, unlike the inflate-and-bind
 * classes in this package, so whatever the caller passes becomes the field. Its only method,
 * getRoot, returns the ConstraintLayout passed first, which is what the ViewBinding contract hands
 * back as the screen's content.
 */
package databinding;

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

import com.priberix.chewyforvets.ui.main.views.orders.OrderStatusView;

/**
 * Views of R.layout.order_details_fragment that OrderDetailsFragment keeps; the fragment looks
 * them up itself and hands them to the constructor.
 */
public final class OrderDetailsFragmentBinding implements ViewBinding {
    /**
     * Kept private so callers reach it only through getRoot, where it is typed as ConstraintLayout
     * rather than plain View.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView mivelia;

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
    public final TextView chewyId;

    @NonNull
    public final TextView clientName;

    @NonNull
    public final TextView clientNameHeader;

    @NonNull
    public final TextView dateCreated;

    /**
     * Stored beside discountText but not tied to it, so changing the visibility of one leaves the
     * other as it was; the shipping, subtotal, taxes and total rows below keep the same
     * container-plus-text pairing.
     */
    @NonNull
    public final LinearLayout discountContainer;

    @NonNull
    public final TextView discountText;

    @NonNull
    public final TextView email;

    @NonNull
    public final TextView emailHeader;

    /**
     * Held by its concrete app type rather than View, so callers can use OrderStatusView's own
     * methods without a cast.
     */
    @NonNull
    public final OrderStatusView orderStatusView;

    @NonNull
    public final CardView paymentCard;

    @NonNull
    public final ImageView paymentCardIcon;

    @NonNull
    public final TextView paymentInformationHeader;

    @NonNull
    public final LinearLayout petsContainer;

    @NonNull
    public final TextView petsHeader;

    @NonNull
    public final TextView prescriptionHeader;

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

    @NonNull
    public final LinearLayout shippingContainer;

    @NonNull
    public final TextView shippingText;

    @NonNull
    public final LinearLayout subtotalContainer;

    @NonNull
    public final TextView subtotalText;

    /**
     * Independent of progressBar, since the binding links no two views, so the refresh indicator
     * and the progress bar each have to be shown or hidden on their own.
     */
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

    public OrderDetailsFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView mivelia,
            @NonNull TextView billingAddress,
            @NonNull TextView billingAddressHeader,
            @NonNull TextView cardExpiration,
            @NonNull TextView cardName,
            @NonNull TextView cardNumber,
            @NonNull TextView chewyId,
            @NonNull TextView clientName,
            @NonNull TextView clientNameHeader,
            @NonNull TextView dateCreated,
            @NonNull LinearLayout discountContainer,
            @NonNull TextView discountText,
            @NonNull TextView email,
            @NonNull TextView emailHeader,
            @NonNull OrderStatusView orderStatusView,
            @NonNull CardView paymentCard,
            @NonNull ImageView paymentCardIcon,
            @NonNull TextView paymentInformationHeader,
            @NonNull LinearLayout petsContainer,
            @NonNull TextView petsHeader,
            @NonNull TextView prescriptionHeader,
            @NonNull LinearLayout prescriptionsContainer,
            @NonNull ProgressBar progressBar,
            @NonNull ScrollView scrollView,
            @NonNull TextView shippingAddress,
            @NonNull TextView shippingAddressHeader,
            @NonNull LinearLayout shippingContainer,
            @NonNull TextView shippingText,
            @NonNull LinearLayout subtotalContainer,
            @NonNull TextView subtotalText,
            @NonNull SwipeRefreshLayout swipeRefresh,
            @NonNull LinearLayout taxesContainer,
            @NonNull TextView taxesText,
            @NonNull Toolbar toolbar,
            @NonNull LinearLayout totalContainer,
            @NonNull TextView totalText) {
        this.rootView = rootView;
        this.mivelia = mivelia;
        this.billingAddress = billingAddress;
        this.billingAddressHeader = billingAddressHeader;
        this.cardExpiration = cardExpiration;
        this.cardName = cardName;
        this.cardNumber = cardNumber;
        this.chewyId = chewyId;
        this.clientName = clientName;
        this.clientNameHeader = clientNameHeader;
        this.dateCreated = dateCreated;
        this.discountContainer = discountContainer;
        this.discountText = discountText;
        this.email = email;
        this.emailHeader = emailHeader;
        this.orderStatusView = orderStatusView;
        this.paymentCard = paymentCard;
        this.paymentCardIcon = paymentCardIcon;
        this.paymentInformationHeader = paymentInformationHeader;
        this.petsContainer = petsContainer;
        this.petsHeader = petsHeader;
        this.prescriptionHeader = prescriptionHeader;
        this.prescriptionsContainer = prescriptionsContainer;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
        this.shippingAddress = shippingAddress;
        this.shippingAddressHeader = shippingAddressHeader;
        this.shippingContainer = shippingContainer;
        this.shippingText = shippingText;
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
     * Narrows ViewBinding.getRoot's return type to ConstraintLayout, so callers get the layout's
     * real class without casting; the same object comes back on every call.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
