// Stand-in for Google Mobile Ads' RequestConfiguration: only its PublisherPrivacyPersonalizationState enum is used.
package com.google.android.gms.ads;

public class RequestConfiguration {
    public enum PublisherPrivacyPersonalizationState {
        DEFAULT
    }
}
