/*
 * Holds seven Object fields that serve either as providers for building a SyncService or as the
 * views of a product card. The provider constructor fills six fields from its arguments and the
 * seventh with ConfigHolder's Defaults instance, and get resolves all seven into a new SyncService
 * on each call. The two view constructors place a card's seven views into the same fields in two
 * different patterns. bind uses the first of these after finding six child views by id.
 */
package app.binding;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.priberix.chewyforvets.R;

import java.util.concurrent.Executor;

import inject.Provider;
import app.mapper3.ModelMappers;
import network.HttpClient;
import data.OrderRepository;
import data.SyncService;
import parser.ResponseParser;
import logging.AppLogger;
import config.ConfigHolder;
import config.RequestConfig;

public final class ProductCardBinding implements Provider {
    public final Object contextProvider;

    public final Object httpClientProvider;

    public final Object responseParserProvider;

    public final Object orderRepositoryProvider;

    public final Object executorProvider;

    public final Object loggerProvider;

    public final Object configProvider;

    /**
     * Arguments are kept as given. get relies on each being a Provider whose get returns the type
     * it is cast to there.
     */
    public ProductCardBinding(
            Provider contextProvider,
            Provider httpClientProvider,
            Provider responseParserProvider,
            Provider orderRepositoryProvider,
            Provider executorProvider,
            Provider loggerProvider
    ) {
        // The config field never comes from an argument in this constructor; it always gets this
        // Defaults instance, which get later casts to Provider.
        ConfigHolder configHolder = ConfigHolder.Defaults.INSTANCE;
        this.contextProvider = contextProvider;
        this.httpClientProvider = httpClientProvider;
        this.responseParserProvider = responseParserProvider;
        this.orderRepositoryProvider = orderRepositoryProvider;
        this.executorProvider = executorProvider;
        this.loggerProvider = loggerProvider;
        configProvider = configHolder;
    }

    // The view binding forms reuse the shared fields to hold the card's views.
    public ProductCardBinding(
            CardView root,
            ConstraintLayout card,
            ImageView icon,
            TextView name,
            TextView outOfStock,
            TextView price,
            TextView viewDetails
    ) {
        // This is the mapping bind uses: the CardView root lands in loggerProvider, the inner
        // ConstraintLayout in contextProvider and the icon in configProvider. The name,
        // out-of-stock, price and view-details texts go to httpClientProvider,
        // responseParserProvider, orderRepositoryProvider and executorProvider.
        this.loggerProvider = root;
        this.contextProvider = card;
        this.configProvider = icon;
        this.httpClientProvider = name;
        this.responseParserProvider = outOfStock;
        this.orderRepositoryProvider = price;
        this.executorProvider = viewDetails;
    }

    public ProductCardBinding(
            ConstraintLayout root,
            TextView firstText,
            CardView card,
            TextView secondText,
            TextView thirdText,
            View view,
            TextView fourthText
    ) {
        // Here the ConstraintLayout is the root and goes to contextProvider, the CardView goes to
        // loggerProvider and the plain View goes to configProvider. The four texts fill the
        // remaining fields in parameter order.
        this.contextProvider = root;
        this.httpClientProvider = firstText;
        this.loggerProvider = card;
        this.responseParserProvider = secondText;
        this.orderRepositoryProvider = thirdText;
        this.configProvider = view;
        this.executorProvider = fourthText;
    }

    @Override
    public Object get() {
        // Arguments are evaluated left to right, so the providers are asked once each, in field
        // order from context to config.
        return new SyncService((Context) ((Provider) contextProvider).get(), (HttpClient) ((Provider) httpClientProvider).get(), (ResponseParser) ((Provider) responseParserProvider).get(), (OrderRepository) ((Provider) orderRepositoryProvider).get(), (Executor) ((Provider) executorProvider).get(), (AppLogger) ((Provider) loggerProvider).get(), (RequestConfig) ((Provider) configProvider).get());
    }

    /**
     * Checks six ids in the order card, icon, name, out_of_stock, price, view_details. id keeps
     * the one being checked, so the exception names the first view not found. The root is cast to
     * CardView rather than looked up.
     */
    public static ProductCardBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.card;
            ConstraintLayout card = ModelMappers.findDescendantView(rootView, id);
            if (card == null) break missingId;
            id = R.id.icon;
            ImageView icon = ModelMappers.findDescendantView(rootView, id);
            if (icon == null) break missingId;
            id = R.id.name;
            TextView name = ModelMappers.findDescendantView(rootView, id);
            if (name == null) break missingId;
            id = R.id.out_of_stock;
            TextView outOfStock = ModelMappers.findDescendantView(rootView, id);
            if (outOfStock == null) break missingId;
            id = R.id.price;
            TextView price = ModelMappers.findDescendantView(rootView, id);
            if (price == null) break missingId;
            id = R.id.view_details;
            TextView viewDetails = ModelMappers.findDescendantView(rootView, id);
            if (viewDetails == null) break missingId;
            return new ProductCardBinding((CardView) rootView, card, icon, name, outOfStock, price, viewDetails);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
