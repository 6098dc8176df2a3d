// Stand-in for Google Mobile Ads' LoadAdError; field a is the error code (getCode()).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public final int a;

    public LoadAdError(int code, String message) {
        super(code, message);
        this.a = code;
    }
}
