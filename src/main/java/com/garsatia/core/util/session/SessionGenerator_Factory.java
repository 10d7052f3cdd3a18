/*
 * Produces SessionGenerator instances backed by a RandomNumbersGeneratorContract: get() asks the
 * stored provider for a random-number source and passes it to newInstance, which constructs the
 * generator.
 */
package com.garsatia.core.util.session;

import com.garsatia.core.util.rng.RandomNumbersGeneratorContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionGenerator_Factory implements Factory<SessionGenerator> {
  private final Provider<RandomNumbersGeneratorContract> randomNumbersGeneratorProvider;

  public SessionGenerator_Factory(
      Provider<RandomNumbersGeneratorContract> randomNumbersGeneratorProvider) {
    this.randomNumbersGeneratorProvider = randomNumbersGeneratorProvider;
  }

  public static SessionGenerator_Factory create(
      Provider<RandomNumbersGeneratorContract> randomNumbersGeneratorProvider) {
    return new SessionGenerator_Factory(randomNumbersGeneratorProvider);
  }

  public static SessionGenerator newInstance(RandomNumbersGeneratorContract randomNumbersGenerator) {
    return new SessionGenerator(randomNumbersGenerator);
  }

  @Override
  public SessionGenerator get() {
    // Nothing is cached here: two get() calls make two separate provider lookups and yield two
    // distinct SessionGenerator objects.
    return newInstance(randomNumbersGeneratorProvider.get());
  }
}
