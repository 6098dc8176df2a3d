// Stand-in for UMP's OnConsentInfoUpdateSuccessListener (renamed t7.d_2).
package t7;

public interface d_2 {
    void b();
}
