/*
 * Pairs the row's CardView root with its eight child views, all fixed through the public
 * constructor; getRoot returns the card so the holder can use it as the item view.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priberix.chewyforvets.ui.main.views.orders.OrderStatusView;

/**
 * Binding of orders_view_item, the order row; OrderViewHolder looks the views up.
 */
public final class OrdersViewItemBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView client;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView date;

    /**
     * Typed as plain View, so only View members such as background or visibility are reachable
     * without a cast.
     */
    @NonNull
    public final View edge;

    @NonNull
    public final TextView numOfItems;

    @NonNull
    public final TextView orderNumber;

    @NonNull
    public final OrderStatusView orderStatusView;

    @NonNull
    public final TextView pet;

    public OrdersViewItemBinding(@NonNull CardView rootView, @NonNull TextView client,
                                 @NonNull ConstraintLayout container, @NonNull TextView date,
                                 @NonNull View edge, @NonNull TextView numOfItems,
                                 @NonNull TextView orderNumber, @NonNull OrderStatusView orderStatusView,
                                 @NonNull TextView pet) {
        this.rootView = rootView;
        this.client = client;
        this.container = container;
        this.date = date;
        this.edge = edge;
        this.numOfItems = numOfItems;
        this.orderNumber = orderNumber;
        this.orderStatusView = orderStatusView;
        this.pet = pet;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }
}
