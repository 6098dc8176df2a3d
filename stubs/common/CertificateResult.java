// Stand-in for the GMS Google-certificates result parcel, ParcelCreator type 21: only the constructor ParcelCreator uses.
package common;


public final class CertificateResult {
  public final boolean allowed;
  public final String errorMessage;
  public final int statusValue;
  public final int firstPartyStatus;

  public CertificateResult(boolean allowed, String errorMessage, int statusValue, int firstPartyStatus) {
    this.allowed = allowed;
    this.errorMessage = errorMessage;
    this.statusValue = statusValue;
    this.firstPartyStatus = firstPartyStatus;
  }
}
