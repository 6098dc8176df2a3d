// Stand-in for a Firebase measurement (value, timestamp, text) parcel (not served), ParcelCreator type 27; constructor order as the caller passes it: only the constructor ParcelCreator uses.
package measurement;


public final class TimedValue {
  public final int value;
  public final long timestamp;
  public final String text;

  public TimedValue(int value, long timestamp, String text) {
    this.value = value;
    this.timestamp = timestamp;
    this.text = text;
  }
}
