// Stand-in for UMP's OnConsentFormDismissedListener (renamed t7.b_2); a null error means success.
package t7;

public interface b_2 {
    void a(com.google.android.ump.FormError formError);
}
