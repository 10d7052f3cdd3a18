/*
 * Derives a SessionFactoryContract from a RandomNumbersGeneratorContract using
 * CoreModule.provideSessionGenerator. The generator provider stays unresolved until get(), which
 * resolves it, calls the static method, and returns the module's result once it has passed the
 * null check. The payload generator factory consumes this type, so session creation sits between
 * random numbers and payloads.
 */
package com.garsatia.core.di.modules;

import com.garsatia.core.util.rng.RandomNumbersGeneratorContract;
import com.garsatia.core.util.session.SessionFactoryContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class CoreModule_ProvideSessionGeneratorFactory implements Factory<SessionFactoryContract> {
  private final CoreModule module;

  private final Provider<RandomNumbersGeneratorContract> randomNumbersGeneratorProvider;

  public CoreModule_ProvideSessionGeneratorFactory(CoreModule module,
      Provider<RandomNumbersGeneratorContract> randomNumbersGeneratorProvider) {
    this.module = module;
    this.randomNumbersGeneratorProvider = randomNumbersGeneratorProvider;
  }

  @Override
  public SessionFactoryContract get() {
    // Calling get() twice means two generator lookups and two module calls; whether the generator
    // is shared depends on its provider's scope.
    return provideSessionGenerator(module, randomNumbersGeneratorProvider.get());
  }

  public static CoreModule_ProvideSessionGeneratorFactory create(CoreModule module,
      Provider<RandomNumbersGeneratorContract> randomNumbersGeneratorProvider) {
    return new CoreModule_ProvideSessionGeneratorFactory(module, randomNumbersGeneratorProvider);
  }

  /**
   * Static form for a caller holding a RandomNumbersGeneratorContract. The result goes through
   * Preconditions.checkNotNullFromProvides before return.
   */
  public static SessionFactoryContract provideSessionGenerator(CoreModule instance,
      RandomNumbersGeneratorContract randomNumbersGenerator) {
    SessionFactoryContract sessionGenerator = instance.provideSessionGenerator(randomNumbersGenerator);
    Preconditions.checkNotNullFromProvides(sessionGenerator);
    return sessionGenerator;
  }
}
