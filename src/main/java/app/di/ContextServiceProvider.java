/*
 * Builds a ContextService on each provide() call from a context, the primary shared service, a
 * set, settings and consent info, pulling each from its provider afresh rather than caching the
 * result.
 */
package app.di;

import android.content.Context;

import java.util.Set;

public final class ContextServiceProvider implements ProviderFactory {
   public final ValueProvider contextProvider;
   public final ValueProvider moduleProvider;
   public final ValueProvider setProvider;
   public final ValueProvider settingsProvider;
   public final ValueProvider consentProvider;

   public ContextServiceProvider(final ValueProvider contextProvider, final ValueProvider setProvider, final ValueProvider settingsProvider, final ValueProvider consentProvider) {
      SharedProvider shared = GlobalProviders.shared;
      this.contextProvider = contextProvider;
      // moduleProvider always holds the global shared provider rather than an argument, and
      // provide() never reads it.
      this.moduleProvider = shared;
      this.setProvider = setProvider;
      this.settingsProvider = settingsProvider;
      this.consentProvider = consentProvider;
   }

   @Override
   public final ContextService provide() {
      // Each provider is cast to the type it must have; a mismatch throws ClassCastException.
      Context context = ((ContextHolder) this.contextProvider).context();
      SharedService service = SharedServices.primary;
      Checks.requireNonNull(service);
      Set set = ((SetProvider) this.setProvider).provide();
      ServiceSettings settings = (ServiceSettings) this.settingsProvider.provide();
      ConsentInfo consent = (ConsentInfo) this.consentProvider.provide();
      return new ContextService(context, service, set, settings, consent);
   }
}
