/*
 * Reads SafeParcel-encoded objects back through ParcelCreator, whose int argument picks the class
 * built: 17 gives ServiceRequest, 19 Feature, 28 UserAttribute, 16
 * ConnectionTelemetryConfiguration, 9 Status, and both 99 and -1 give AppMetadata. Most tests
 * write chosen field ids by hand with SafeParcelWriter inside an object header, so they can leave
 * fields out, add unknown ids or write explicit nulls and see which defaults the reader keeps. One
 * test instead round-trips a ServiceRequest through ParcelCreator.writeParams.
 */
package parcel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.gms.common.internal.ServiceRequest;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import common.ConnectionResult;

import java.util.Arrays;

import measurement.AppMetadata;
import measurement.UserAttribute;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ParcelCreatorTest {

  /** Writes one SafeParcel object with body, rewinds, and reads it back with ParcelCreator(type). */
  private static Object read(int type, java.util.function.Consumer<Parcel> body) {
    Parcel parcel = Parcel.obtain();
    // beginObjectHeader returns where the header starts so that finishObjectHeader can go back and
    // write the object's length once the fields are in.
    int start = SafeParcelWriter.beginObjectHeader(parcel);
    body.accept(parcel);
    SafeParcelWriter.finishObjectHeader(parcel, start);
    // Rewinds to the header; the reader relies on the header's length to find the object's end.
    parcel.setDataPosition(0);
    Object result = new ParcelCreator(type).createFromParcel(parcel);
    // Landing exactly on dataSize shows the reader consumed the whole object, unknown ids
    // included, and read nothing past it.
    assertEquals("read to the object's end", parcel.dataSize(), parcel.dataPosition());
    parcel.recycle();
    return result;
  }

  @Test
  public void writeParamsReadsBackAsType17() {
    Bundle extras = new Bundle();
    extras.putString("k", "v");
    Scope[] scopes = {new Scope("https://www.googleapis.com/auth/drive")};
    Feature[] features = {new Feature("feature", 2, 7L)};
    ServiceRequest request = new ServiceRequest(6, 12, 3, "com.example", null, scopes, extras, new Account("a@b.c", "com.google"),
        features, null, true, 4, false, "tag");
    Parcel parcel = Parcel.obtain();
    // The request goes out through writeParams and comes back through type 17, so this checks that
    // writer and reader agree on every field id.
    ParcelCreator.writeParams(request, parcel, 0);
    parcel.setDataPosition(0);

    ServiceRequest back = (ServiceRequest) new ParcelCreator(17).createFromParcel(parcel);
    assertEquals(6, back.version);
    assertEquals(12, back.serviceId);
    assertEquals(3, back.clientVersion);
    assertEquals("com.example", back.callingPackage);
    assertNull(back.accountBinder);
    assertEquals("https://www.googleapis.com/auth/drive", back.scopes[0].getScopeUri());
    assertEquals("v", back.extras.getString("k"));
    assertEquals("a@b.c", back.account.name);
    assertEquals("feature", back.defaultFeatures[0].getName());
    assertEquals(7L, back.defaultFeatures[0].getVersion());
    // A null array is not written, so the reader keeps its default.
    assertSame(ServiceRequest.DEFAULT_FEATURES, back.apiFeatures);
    assertTrue(back.requiresSignIn);
    assertEquals(4, back.connectionType);
    assertEquals("tag", back.attributionTag);
    parcel.recycle();
  }

  @Test
  public void featureTakesItsArgumentsAndDefaultVersion() {
    Feature feature = (Feature) read(19, p -> {
      SafeParcelWriter.writeString(p, 1, "name", false);
      SafeParcelWriter.writeInt(p, 2, 9);
    });
    assertEquals("name", feature.getName());
    // An absent id 3 leaves version at -1, so getVersion() gives oldVersion from id 2.
    assertEquals(9L, feature.getVersion());
  }

  @Test
  public void userAttributeReadsBoxedValuesAndSkipsUnknownIds() {
    UserAttribute attribute = (UserAttribute) read(28, p -> {
      SafeParcelWriter.writeString(p, 2, "level", false);
      SafeParcelWriter.writeLongObject(p, 4, 42L, false);
      // With writeNull true, a null Float is still written as an empty field, which the reader
      // must turn into null.
      SafeParcelWriter.writeFloatObject(p, 5, null, true);
      // An unknown id sits before a known one, so the reader has to skip exactly its length for id
      // 8 to come out as 1.5.
      SafeParcelWriter.writeString(p, 40, "unknown id", false);
      SafeParcelWriter.writeDoubleObject(p, 8, 1.5, false);
    });
    assertEquals("level", attribute.name);
    assertEquals(Long.valueOf(42L), attribute.longValue);
    assertNull(attribute.floatValue);
    assertEquals(Double.valueOf(1.5), attribute.doubleValue);
  }

  @Test
  public void telemetryConfigReadsNestedParcelableAndIntArrays() {
    ConnectionTelemetryConfiguration config = (ConnectionTelemetryConfiguration) read(16, p -> {
      // In this RootTelemetryConfiguration the fourth argument, 5, comes back from
      // getBatchPeriodMillis and the second, true, from getMethodInvocationTelemetryEnabled.
      SafeParcelWriter.writeParcelable(p, 1, new RootTelemetryConfiguration(1, true, false, 5, 10), 0, false);
      SafeParcelWriter.writeIntArray(p, 4, new int[] {1, 2, 3}, false);
      SafeParcelWriter.writeInt(p, 5, 8);
    });
    // zza() is basement's only accessor of the nested root configuration.
    assertEquals(5, config.zza().getBatchPeriodMillis());
    assertTrue(config.zza().getMethodInvocationTelemetryEnabled());
    assertArrayEquals(new int[] {1, 2, 3}, config.getMethodInvocationMethodKeyAllowlist());
    // No disallowlist is written, so it stays null rather than becoming an empty array.
    assertNull(config.getMethodInvocationMethodKeyDisallowlist());
    assertEquals(8, config.getMaxMethodInvocationsLogged());

    // Status and ConnectionResult both parcel a PendingIntent, and the explicit FLAG_IMMUTABLE
    // keeps creation valid on Android versions that require a mutability flag.
    PendingIntent intent = PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0, new Intent(),
        PendingIntent.FLAG_IMMUTABLE);
    Status status = (Status) read(9, p -> {
      SafeParcelWriter.writeInt(p, 1, 16);
      SafeParcelWriter.writeString(p, 2, "resolution needed", false);
      SafeParcelWriter.writeParcelable(p, 3, intent, 0, false);
      // Nested at id 4, this ConnectionResult must come back whole through
      // status.getConnectionResult(), with error code 4 and its message.
      SafeParcelWriter.writeParcelable(p, 4, new ConnectionResult(1, 4, intent, "sign in"), 0, false);
    });
    assertEquals(4, status.getConnectionResult().getErrorCode());
    assertEquals("sign in", status.getConnectionResult().getErrorMessage());
  }

  @Test
  public void unknownTypeReadsAppMetadataWithItsDefaults() {
    // Type 99 gives an AppMetadata; only ids 2, 21, 23 and 33 are written, so the later checks on
    // measurementEnabled, consentPercent, consentState and versionCode see the reader's defaults.
    AppMetadata metadata = (AppMetadata) read(99, p -> {
      SafeParcelWriter.writeString(p, 2, "com.example", false);
      SafeParcelWriter.writeBooleanObject(p, 21, true, false);
      SafeParcelWriter.writeStringList(p, 23, Arrays.asList("purchase", "_s"), false);
      SafeParcelWriter.writeInt(p, 33, 1);
    });
    assertEquals("com.example", metadata.packageName);
    assertTrue(metadata.personalizationAllowed);
    assertEquals(Arrays.asList("purchase", "_s"), metadata.safelistedEvents);
    assertTrue(metadata.measurementEnabled);
    assertEquals(100, metadata.consentPercent);
    assertEquals("", metadata.consentState);
    // -2147483648 is Integer.MIN_VALUE widened to long, the value left when versionCode is not
    // written.
    assertEquals(-2147483648L, metadata.versionCode);
    // newArray with -1 also gives an AppMetadata array, here of length 2.
    assertTrue(new ParcelCreator(-1).newArray(2) instanceof AppMetadata[]);
  }
}
