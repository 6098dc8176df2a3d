// Stand-in for the two size checks that play-services-basement's SafeParcelReader keeps private (its readFloat,
// readLongObject and the like make them before reading a fixed-width value); ParcelCreator makes them itself.
package safeparcel;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ParseException;

public final class FieldSizes {
  private FieldSizes() {}

  /** Reads the field's size from its header and requires it to be expected. */
  public static void requireSize(Parcel in, int header, int expected) { checkSize(in, SafeParcelReader.readSize(in, header), expected); }

  /** Requires a field size read earlier to be expected. */
  public static void checkSize(Parcel in, int size, int expected) {
    if (size != expected) {
      throw new ParseException("Expected size " + expected + " got " + size + " (0x" + Integer.toHexString(size) + ")", in);
    }
  }
}
