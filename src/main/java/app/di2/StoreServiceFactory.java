/*
 * Builds one of three store or repository objects on demand from the values of two injected
 * providers, chosen by the kind fixed at construction. Each call to get queries both providers
 * again and constructs a new object, so nothing is cached here.
 */
package app.di2;

import javax.inject.Provider;
import accountapi.AccountRemoteApi;
import accountapi.ContactsSyncApi;
import app.items.ItemsStore;
import app.mapper2.ModelMappers;
import app.order.api.DraftOrderStore;
import app.order.api.OrderApi;
import app.product.ProductRepositoryImpl;
import app.user.repository.UserRepository;
import data.csv.CsvOrderLoader;

import java.io.InputStream;
import java.util.Objects;

public final class StoreServiceFactory implements Provider {
    public final int kind;
    public final ModelMappers module;
    public final Provider firstProvider;
    public final Provider secondProvider;

    @Override // javax.inject.Provider
    public final Object get() {
        // Kind 0 makes a CsvOrderLoader, kind 1 a ProductRepositoryImpl, and any other value,
        // including negatives, a UserRepository.
        switch (kind) {
            case 0: {
                // The stream comes from the provider and is handed to the loader; nothing here
                // reads or closes it.
                InputStream stream = (InputStream) firstProvider.get();
                ItemsStore store = (ItemsStore) secondProvider.get();
                // In every branch the module null check runs only after both provider values are
                // fetched and cast, so a wrong-typed value fails first with ClassCastException.
                Objects.requireNonNull(module);
                ModelMappers.checkNotNull(stream, "eltaRaInputStream");
                ModelMappers.checkNotNull(store, "sigCodeStore");
                return new CsvOrderLoader(stream, store);
            }
            case 1: {
                DraftOrderStore store = (DraftOrderStore) firstProvider.get();
                OrderApi api = (OrderApi) secondProvider.get();
                Objects.requireNonNull(module);
                ModelMappers.checkNotNull(store, "productStore");
                ModelMappers.checkNotNull(api, "productService");
                return new ProductRepositoryImpl(store, api);
            }
            default: {
                AccountRemoteApi remoteApi = (AccountRemoteApi) firstProvider.get();
                ContactsSyncApi syncApi = (ContactsSyncApi) secondProvider.get();
                Objects.requireNonNull(module);
                ModelMappers.checkNotNull(remoteApi, "userService");
                ModelMappers.checkNotNull(syncApi, "userStore");
                return new UserRepository(remoteApi, syncApi);
            }
        }
    }

    public StoreServiceFactory(ModelMappers module, Provider firstProvider, Provider secondProvider, int kind) {
        this.kind = kind;
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }
}
