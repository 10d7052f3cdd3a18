/*
 * Supplies PayloadGenerator instances through Dagger: get() pulls a SessionFactoryContract from
 * the stored provider and hands it to newInstance, which builds a new generator on every call.
 */
package com.garsatia.core.util.payload;

import com.garsatia.core.util.session.SessionFactoryContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayloadGenerator_Factory implements Factory<PayloadGenerator> {
  private final Provider<SessionFactoryContract> sessionGeneratorProvider;

  public PayloadGenerator_Factory(Provider<SessionFactoryContract> sessionGeneratorProvider) {
    this.sessionGeneratorProvider = sessionGeneratorProvider;
  }

  public static PayloadGenerator_Factory create(
      Provider<SessionFactoryContract> sessionGeneratorProvider) {
    return new PayloadGenerator_Factory(sessionGeneratorProvider);
  }

  public static PayloadGenerator newInstance(SessionFactoryContract sessionGenerator) {
    return new PayloadGenerator(sessionGenerator);
  }

  @Override
  public PayloadGenerator get() {
    // The provider is queried on each call, so each PayloadGenerator gets whatever session factory
    // the provider yields at that moment.
    return newInstance(sessionGeneratorProvider.get());
  }
}
