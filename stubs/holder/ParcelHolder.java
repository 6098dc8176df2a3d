// Stand-in for a two-field Mobile Ads parcel (text, value) that ParcelCreator type 3 builds: only the constructor ParcelCreator uses.
package holder;


public final class ParcelHolder {
  public final String text;
  public final int value;

  public ParcelHolder(String text, int value) {
    this.text = text;
    this.value = value;
  }
}
