/*
 * Builds one of two repository objects on demand from the values of two injected providers, chosen
 * by the kind fixed at construction.
 */
package app.di2;

import javax.inject.Provider;
import app.draft.ops.OrderServiceImpl;
import app.mapper2.ModelMappers;
import app.practice2.PracticeRepository;
import app.profile2.EventSource;
import app.profile2.ProfileApi;
import staffapi.SearchRemoteApi;
import staffapi.StaffSessionApi;

import java.util.Objects;

public final class OrderPracticeFactory implements Provider {
    public final int kind;
    public final ModelMappers module;
    public final Provider firstProvider;
    public final Provider secondProvider;

    @Override // javax.inject.Provider
    public final Object get() {
        // Kind 0 yields an OrderServiceImpl; any other value, not just 1, yields a
        // PracticeRepository.
        switch (kind) {
            case 0: {
                // Both providers are queried on every call, so each get returns a new instance; a
                // provider value of the wrong type fails here with a ClassCastException.
                SearchRemoteApi searchApi = (SearchRemoteApi) firstProvider.get();
                StaffSessionApi sessionApi = (StaffSessionApi) secondProvider.get();
                // The module is checked only after both providers have run, so both provider calls
                // happen even when a null module then throws NullPointerException.
                Objects.requireNonNull(module);
                ModelMappers.checkNotNull(searchApi, "orderService");
                ModelMappers.checkNotNull(sessionApi, "orderStore");
                return new OrderServiceImpl(searchApi, sessionApi);
            }
            default: {
                ProfileApi profileApi = (ProfileApi) firstProvider.get();
                EventSource eventSource = (EventSource) secondProvider.get();
                Objects.requireNonNull(module);
                ModelMappers.checkNotNull(profileApi, "practiceService");
                ModelMappers.checkNotNull(eventSource, "practiceStore");
                return new PracticeRepository(profileApi, eventSource);
            }
        }
    }

    public OrderPracticeFactory(ModelMappers module, Provider firstProvider, Provider secondProvider, int kind) {
        this.kind = kind;
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }
}
