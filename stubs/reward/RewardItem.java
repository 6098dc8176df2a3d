// Stand-in for the Mobile Ads reward item parcel (ParcelCreator type 6): only the constructor ParcelCreator uses.
package reward;


public final class RewardItem {
  public final String rewardType;
  public final int amount;

  public RewardItem(String rewardType, int amount) {
    this.rewardType = rewardType;
    this.amount = amount;
  }
}
