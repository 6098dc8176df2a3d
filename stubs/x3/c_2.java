// Stand-in for Play Billing's AcknowledgePurchaseResponseListener (renamed x3.c_2).
package x3;

public interface c_2 {
    void onAcknowledgePurchaseResponse(h_2 billingResult);
}
