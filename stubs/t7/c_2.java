// Stand-in for UMP's OnConsentInfoUpdateFailureListener (renamed t7.c_2).
package t7;

public interface c_2 {
    void a(x3.g_2 formError);
}
