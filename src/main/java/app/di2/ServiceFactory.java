/*
 * Builds one of two service objects on demand from a single injected provider, chosen by the kind
 * fixed at construction.
 */
package app.di2;

import javax.inject.Provider;
import app.adapter2.DelegatingFetcher;
import app.adapter2.Fetcher;
import app.flowmap.FlowMapper;
import app.mapper2.ModelMappers;
import app.session2.SessionSource;

import java.util.Objects;

public final class ServiceFactory implements Provider {
    public final int kind;
    public final ModelMappers module;
    public final Provider provider;

    @Override // javax.inject.Provider
    public final Object get() {
        // Kind 0 wraps a SessionSource in a FlowMapper; any other value wraps a Fetcher in a
        // DelegatingFetcher, so the provider's value must match the kind or the cast fails.
        switch (kind) {
            case 0: {
                // The provider is queried on every call, so each get builds a fresh wrapper.
                SessionSource source = (SessionSource) provider.get();
                Objects.requireNonNull(module);
                ModelMappers.checkNotNull(source, "addressService");
                return new FlowMapper(source);
            }
            default: {
                Fetcher fetcher = (Fetcher) provider.get();
                Objects.requireNonNull(module);
                ModelMappers.checkNotNull(fetcher, "chaseGetKeyService");
                return new DelegatingFetcher(fetcher);
            }
        }
    }

    public ServiceFactory(ModelMappers module, Provider provider, int kind) {
        this.kind = kind;
        this.module = module;
        this.provider = provider;
    }
}
