/*
 * Fills five untyped slots either with providers, from which get() assembles an ApiService, or
 * with views from one of three layouts. get() depends on the Provider constructor. Each call asks
 * the executor, client, store, cache and logger providers for one instance apiece, casts them to
 * the types ApiService takes and returns a new ApiService. The three view constructors fill the
 * same final fields with widgets, so each slot's real type depends on which constructor ran.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.concurrent.Executor;

import api.ApiService;
import http.HttpClient;
import inject.Provider;
import logging.AppLogger;
import parser.ResponseParser;
import repository.OrderRepository;

public final class ApiServiceProvider implements Provider {
    /**
     * Declared as Object because one constructor stores a Provider here and the others store
     * different widget types. Readers must cast according to the constructor used.
     */
    public final Object executor;
    public final Object client;
    public final Object store;
    public final Object cache;
    public final Object logger;

    public ApiServiceProvider(@NonNull Provider executor,
                              @NonNull Provider client, @NonNull Provider store,
                              @NonNull Provider cache, @NonNull Provider logger) {
        this.executor = executor;
        this.client = client;
        this.store = store;
        this.cache = cache;
        this.logger = logger;
    }

    @Override
    public final Object get() {
        // The casts assume the Provider constructor ran; in an instance built from views, the cast
        // to Provider throws ClassCastException. The providers are queried in field order,
        // executor first, on every call.
        Executor executorInstance = (Executor) ((Provider) executor).get();
        HttpClient httpClient = (HttpClient) ((Provider) client).get();
        OrderRepository repository = (OrderRepository) ((Provider) store).get();
        ResponseParser parser = (ResponseParser) ((Provider) cache).get();
        AppLogger appLogger = (AppLogger) ((Provider) logger).get();
        return new ApiService(executorInstance, httpClient, repository, parser, appLogger);
    }

    public ApiServiceProvider(@NonNull ConstraintLayout executor, @NonNull CardView client,
                              @NonNull ImageView logger, @NonNull TextView cache,
                              @NonNull TextView store) {
        this.executor = executor;
        this.client = client;
        this.logger = logger;
        this.cache = cache;
        this.store = store;
    }

    public ApiServiceProvider(@NonNull LinearLayout executor, @NonNull ProgressBar store,
                              @NonNull LinearLayout client, @NonNull TextView cache,
                              @NonNull ImageView logger) {
        this.executor = executor;
        this.store = store;
        this.client = client;
        this.cache = cache;
        this.logger = logger;
    }

    public ApiServiceProvider(@NonNull ConstraintLayout client, @NonNull LinearLayout executor,
                              @NonNull TextView cache, @NonNull Switch store,
                              @NonNull TextView logger) {
        this.client = client;
        this.executor = executor;
        this.cache = cache;
        this.store = store;
        this.logger = logger;
    }
}
