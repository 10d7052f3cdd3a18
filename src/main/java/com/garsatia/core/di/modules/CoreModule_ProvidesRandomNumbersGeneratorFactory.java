/*
 * Supplies the RandomNumbersGeneratorContract from CoreModule.providesRandomNumbersGenerator with
 * no inputs; the session generator factory in this package takes this type as its only dependency.
 */
package com.garsatia.core.di.modules;

import com.garsatia.core.util.rng.RandomNumbersGeneratorContract;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class CoreModule_ProvidesRandomNumbersGeneratorFactory implements Factory<RandomNumbersGeneratorContract> {
  private final CoreModule module;

  public CoreModule_ProvidesRandomNumbersGeneratorFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public RandomNumbersGeneratorContract get() {
    // A new module call per get(), so consumers get separate generators unless the module or a
    // scope reuses one.
    return providesRandomNumbersGenerator(module);
  }

  public static CoreModule_ProvidesRandomNumbersGeneratorFactory create(CoreModule module) {
    return new CoreModule_ProvidesRandomNumbersGeneratorFactory(module);
  }

  public static RandomNumbersGeneratorContract providesRandomNumbersGenerator(CoreModule instance) {
    RandomNumbersGeneratorContract randomNumbersGenerator = instance.providesRandomNumbersGenerator();
    Preconditions.checkNotNullFromProvides(randomNumbersGenerator);
    return randomNumbersGenerator;
  }
}
