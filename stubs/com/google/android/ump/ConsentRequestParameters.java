// Stand-in for UMP's ConsentRequestParameters and its Builder (no options are set).
package com.google.android.ump;

public class ConsentRequestParameters {
    public final Builder builder;

    ConsentRequestParameters(Builder builder) {
        this.builder = builder;
    }

    public static class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters(this);
        }
    }
}
