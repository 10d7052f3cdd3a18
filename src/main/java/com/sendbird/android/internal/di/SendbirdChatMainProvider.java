/*
 * Holds three shared lambda instances built with selectors 0, 26 and 27, where the selector alone
 * decides which branch each interface method of the lambda class runs.
 */
package com.sendbird.android.internal.di;

public final class SendbirdChatMainProvider {
    public final SendbirdChatMainProviderLambda webSocketClientProvider = new SendbirdChatMainProviderLambda(0);
    public final SendbirdChatMainProviderLambda requestQueueProvider = new SendbirdChatMainProviderLambda(26);
    public final SendbirdChatMainProviderLambda apiClientProvider = new SendbirdChatMainProviderLambda(27);
}
