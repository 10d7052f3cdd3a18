/*
 * Builds EventTracker objects from five injected values. get() asks every provider for a value on
 * each call and passes the values to newInstance, so each call yields a new tracker. The API key
 * and the customer id are both Strings and are told apart only by their position. Swapping them in
 * the constructor or in create would still compile but would pass the wrong values.
 */
package com.garsatia.core.repository;

import android.content.Context;

import com.garsatia.core.util.deviceid.DeviceIdFacadeContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventTracker_Factory implements Factory<EventTracker> {
  private final Provider<String> apiKeyProvider;

  private final Provider<String> customerIdProvider;

  private final Provider<Context> contextProvider;

  private final Provider<DeviceIdFacadeContract> deviceIdWrapperProvider;

  private final Provider<RequestContract> garsatiaRequestProvider;

  public EventTracker_Factory(
      Provider<String> apiKeyProvider, Provider<String> customerIdProvider,
      Provider<Context> contextProvider,
      Provider<DeviceIdFacadeContract> deviceIdWrapperProvider,
      Provider<RequestContract> garsatiaRequestProvider) {
    this.apiKeyProvider = apiKeyProvider;
    this.customerIdProvider = customerIdProvider;
    this.contextProvider = contextProvider;
    this.deviceIdWrapperProvider = deviceIdWrapperProvider;
    this.garsatiaRequestProvider = garsatiaRequestProvider;
  }

  @Override
  public EventTracker get() {
    // The provider order here must match newInstance: API key, customer id, context, device id
    // wrapper, then request.
    return newInstance(apiKeyProvider.get(), customerIdProvider.get(), contextProvider.get(), deviceIdWrapperProvider.get(), garsatiaRequestProvider.get());
  }

  public static EventTracker_Factory create(
      Provider<String> apiKeyProvider, Provider<String> customerIdProvider,
      Provider<Context> contextProvider,
      Provider<DeviceIdFacadeContract> deviceIdWrapperProvider,
      Provider<RequestContract> garsatiaRequestProvider) {
    return new EventTracker_Factory(apiKeyProvider, customerIdProvider, contextProvider, deviceIdWrapperProvider, garsatiaRequestProvider);
  }

  /**
   * Passes its arguments unchanged to the EventTracker constructor, in the same order.
   */
  public static EventTracker newInstance(String apiKey, String customerId, Context context,
      DeviceIdFacadeContract deviceIdWrapper, RequestContract garsatiaRequest) {
    return new EventTracker(apiKey, customerId, context, deviceIdWrapper, garsatiaRequest);
  }
}
