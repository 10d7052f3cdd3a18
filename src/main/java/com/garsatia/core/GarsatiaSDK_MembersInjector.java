/*
 * Sets the seven dependency fields of a GarsatiaSDK object from seven providers, in a fixed order.
 * The providers are handed in once, through the constructor or create, and kept. Each
 * injectMembers call asks every provider for a value and writes it into the instance's field
 * through the matching static inject method. Those static methods are public so that a component
 * holding a value can write it without going through this injector, as DaggerCoreComponent does.
 * The fields are assigned directly, so they must stay visible within the com.garsatia.core
 * package.
 */
package com.garsatia.core;

import com.garsatia.core.repository.EventTrackerContract;
import com.garsatia.core.repository.RequestContract;
import com.garsatia.core.util.coroutines.BaseCoroutineContext;
import com.garsatia.core.util.deviceid.DeviceIdFacadeContract;
import com.garsatia.core.util.fingerprint.FingerprintFactoryContract;
import com.garsatia.core.util.payload.PayloadFactoryContract;
import com.garsatia.core.util.rng.RandomNumbersGeneratorContract;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class GarsatiaSDK_MembersInjector implements MembersInjector<GarsatiaSDK> {
  // One provider per injected field; get() is called on each at injection time, not when this
  // injector is built, so a provider may be lazy or hand back a new object on every call.
  private final Provider<BaseCoroutineContext> coroutineContextProvider;

  private final Provider<EventTrackerContract> eventTrackerProvider;

  private final Provider<FingerprintFactoryContract> fingerprintGeneratorProvider;

  private final Provider<PayloadFactoryContract> payloadGeneratorProvider;

  private final Provider<DeviceIdFacadeContract> deviceIdWrapperProvider;

  private final Provider<RandomNumbersGeneratorContract> randomNumbersGeneratorProvider;

  private final Provider<RequestContract> fingerprintRequestProvider;

  public GarsatiaSDK_MembersInjector(
      Provider<BaseCoroutineContext> coroutineContextProvider,
      Provider<EventTrackerContract> eventTrackerProvider,
      Provider<FingerprintFactoryContract> fingerprintGeneratorProvider,
      Provider<PayloadFactoryContract> payloadGeneratorProvider,
      Provider<DeviceIdFacadeContract> deviceIdWrapperProvider,
      Provider<RandomNumbersGeneratorContract> randomNumbersGeneratorProvider,
      Provider<RequestContract> fingerprintRequestProvider) {
    this.coroutineContextProvider = coroutineContextProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.fingerprintGeneratorProvider = fingerprintGeneratorProvider;
    this.payloadGeneratorProvider = payloadGeneratorProvider;
    this.deviceIdWrapperProvider = deviceIdWrapperProvider;
    this.randomNumbersGeneratorProvider = randomNumbersGeneratorProvider;
    this.fingerprintRequestProvider = fingerprintRequestProvider;
  }

  public static MembersInjector<GarsatiaSDK> create(
      Provider<BaseCoroutineContext> coroutineContextProvider,
      Provider<EventTrackerContract> eventTrackerProvider,
      Provider<FingerprintFactoryContract> fingerprintGeneratorProvider,
      Provider<PayloadFactoryContract> payloadGeneratorProvider,
      Provider<DeviceIdFacadeContract> deviceIdWrapperProvider,
      Provider<RandomNumbersGeneratorContract> randomNumbersGeneratorProvider,
      Provider<RequestContract> fingerprintRequestProvider) {
    // Only stores the providers and fetches nothing; because all seven provider types differ,
    // passing arguments in the wrong order fails to compile rather than filling the wrong field.
    return new GarsatiaSDK_MembersInjector(coroutineContextProvider, eventTrackerProvider, fingerprintGeneratorProvider, payloadGeneratorProvider, deviceIdWrapperProvider, randomNumbersGeneratorProvider, fingerprintRequestProvider);
  }

  @Override
  public void injectMembers(GarsatiaSDK instance) {
    // Each get() runs just before its assignment, so a provider that throws leaves the earlier
    // fields set and the later ones at their old values; calling again on the same instance
    // overwrites every field.
    injectCoroutineContextProvider(instance, coroutineContextProvider.get());
    injectEventTracker(instance, eventTrackerProvider.get());
    injectFingerprintGenerator(instance, fingerprintGeneratorProvider.get());
    injectPayloadGenerator(instance, payloadGeneratorProvider.get());
    injectDeviceIdWrapper(instance, deviceIdWrapperProvider.get());
    injectRandomNumbersGenerator(instance, randomNumbersGeneratorProvider.get());
    injectFingerprintRequest(instance, fingerprintRequestProvider.get());
  }

  public static void injectCoroutineContextProvider(GarsatiaSDK instance,
      BaseCoroutineContext coroutineContextProvider) {
    // There is no null check, so whatever the caller passes, null included, is stored as given.
    instance.coroutineContextProvider = coroutineContextProvider;
  }

  public static void injectEventTracker(GarsatiaSDK instance, EventTrackerContract eventTracker) {
    instance.eventTracker = eventTracker;
  }

  public static void injectFingerprintGenerator(GarsatiaSDK instance,
      FingerprintFactoryContract fingerprintGenerator) {
    instance.fingerprintGenerator = fingerprintGenerator;
  }

  public static void injectPayloadGenerator(GarsatiaSDK instance,
      PayloadFactoryContract payloadGenerator) {
    instance.payloadGenerator = payloadGenerator;
  }

  public static void injectDeviceIdWrapper(GarsatiaSDK instance,
      DeviceIdFacadeContract deviceIdWrapper) {
    instance.deviceIdWrapper = deviceIdWrapper;
  }

  public static void injectRandomNumbersGenerator(GarsatiaSDK instance,
      RandomNumbersGeneratorContract randomNumbersGenerator) {
    instance.randomNumbersGenerator = randomNumbersGenerator;
  }

  public static void injectFingerprintRequest(GarsatiaSDK instance,
      RequestContract fingerprintRequest) {
    instance.fingerprintRequest = fingerprintRequest;
  }
}
