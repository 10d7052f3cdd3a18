/*
 * Builds a PayloadFactoryContract from a SessionFactoryContract through
 * CoreModule.providePayloadGenerator. Payload generation thus sits on top of session generation,
 * whose factory in this package takes a random number generator; get() resolves the session
 * generator, hands it over, and returns the module's non-null result.
 */
package com.garsatia.core.di.modules;

import com.garsatia.core.util.payload.PayloadFactoryContract;
import com.garsatia.core.util.session.SessionFactoryContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class CoreModule_ProvidePayloadGeneratorFactory implements Factory<PayloadFactoryContract> {
  private final CoreModule module;

  /**
   * Resolved only when get() runs, so an error while building the session generator appears at
   * that point, not at construction.
   */
  private final Provider<SessionFactoryContract> sessionGeneratorProvider;

  public CoreModule_ProvidePayloadGeneratorFactory(CoreModule module,
      Provider<SessionFactoryContract> sessionGeneratorProvider) {
    this.module = module;
    this.sessionGeneratorProvider = sessionGeneratorProvider;
  }

  @Override
  public PayloadFactoryContract get() {
    // No memo: repeated calls repeat both the session lookup and the module call.
    return providePayloadGenerator(module, sessionGeneratorProvider.get());
  }

  public static CoreModule_ProvidePayloadGeneratorFactory create(CoreModule module,
      Provider<SessionFactoryContract> sessionGeneratorProvider) {
    return new CoreModule_ProvidePayloadGeneratorFactory(module, sessionGeneratorProvider);
  }

  /**
   * Static form for a caller that already holds a SessionFactoryContract. The result goes through
   * Preconditions.checkNotNullFromProvides before return.
   */
  public static PayloadFactoryContract providePayloadGenerator(CoreModule instance,
      SessionFactoryContract sessionGenerator) {
    PayloadFactoryContract payloadGenerator = instance.providePayloadGenerator(sessionGenerator);
    Preconditions.checkNotNullFromProvides(payloadGenerator);
    return payloadGenerator;
  }
}
