// Stand-in for the Mobile Ads server-side verification options parcel (ParcelCreator type 5): only the constructor ParcelCreator uses.
package reward;


public final class RewardOptions {
  public final String userId;
  public final String customData;

  public RewardOptions(String userId, String customData) {
    this.userId = userId;
    this.customData = customData;
  }
}
