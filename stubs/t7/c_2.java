// Stand-in for UMP's OnConsentInfoUpdateFailureListener (renamed t7.c_2).
package t7;

public interface c_2 {
    void a(com.google.android.ump.FormError formError);
}
