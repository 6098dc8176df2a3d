// Stand-in for play-services-basement's SafeParcelReader under the renamed calls ParcelCreator makes: each name hands
// on to the real com.google.android.gms.common.internal.safeparcel.SafeParcelReader (argument order as the caller gives it).
package safeparcel;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ParseException;

import java.util.ArrayList;

public final class SafeParcelReader {
  private SafeParcelReader() {}

  /** validateObjectHeader: returns the position where the object ends. */
  public static int U(Parcel in) { return com.google.android.gms.common.internal.safeparcel.SafeParcelReader.validateObjectHeader(in); }

  public static String g(int header, Parcel in) { return com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createString(in, header); }

  public static int L(int header, Parcel in) { return com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readInt(in, header); }

  public static boolean J(int header, Parcel in) { return com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readBoolean(in, header); }

  public static long M(int header, Parcel in) { return com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readLong(in, header); }

  public static IBinder K(int header, Parcel in) { return com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readIBinder(in, header); }

  public static Bundle d(int header, Parcel in) { return com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createBundle(in, header); }

  public static ArrayList<String> i(int header, Parcel in) { return com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createStringList(in, header); }

  public static <T extends Parcelable> T f(Parcel in, int header, Parcelable.Creator<T> creator) {
    return com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createParcelable(in, header, creator);
  }

  public static <T> T[] j(Parcel in, int header, Parcelable.Creator<T> creator) {
    return com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createTypedArray(in, header, creator);
  }

  /** readSize: the field's size in bytes. */
  public static int N(int header, Parcel in) { return com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readSize(in, header); }

  /** skipUnknownField. */
  public static void R(int header, Parcel in) { com.google.android.gms.common.internal.safeparcel.SafeParcelReader.skipUnknownField(in, header); }

  /** ensureAtEnd: throws ParseException unless the object was read exactly to end. */
  public static void m(int end, Parcel in) { com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ensureAtEnd(in, end); }

  /** Reads the field's size from its header and requires it to be expected. */
  public static void k0(Parcel in, int header, int expected) { c0(in, N(header, in), expected); }

  /** Requires a field size read earlier to be expected. */
  public static void c0(Parcel in, int size, int expected) {
    if (size != expected) {
      throw new ParseException("Expected size " + expected + " got " + size + " (0x" + Integer.toHexString(size) + ")", in);
    }
  }
}
