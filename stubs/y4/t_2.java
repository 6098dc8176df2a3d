// Stand-in for Google Mobile Ads' RequestConfiguration.PublisherPrivacyPersonalizationState (renamed y4.t_2).
package y4;

public enum t_2 {
    DEFAULT
}
