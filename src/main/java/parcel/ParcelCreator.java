/*
 * Decodes SafeParcel-encoded Parcels into thirty types, using one creator class for all of them;
 * the int passed to the constructor picks the type. createFromParcel switches on that int. Each
 * branch reads the object header to learn where the object ends, then walks field headers up to
 * that end, using the low 16 bits of each header as the field id to fill a local or skip the
 * field. It then checks that it stopped exactly at the end and passes the locals to the type's
 * constructor. newArray maps the same ints to arrays of the same types, and both methods send
 * every int outside 0 to 28 to AppMetadata. writeParams is the writing side for ServiceRequest and
 * produces the ids that case 17 reads.
 */
package parcel;

import android.accounts.Account;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ConnectionInfo;
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.ResolveAccountRequest;
import com.google.android.gms.common.internal.ResolveAccountResponse;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.gms.common.internal.ServiceRequest;
import com.google.android.gms.common.internal.TelemetryData;

import holder.ParcelHolder;

import java.util.ArrayList;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import safeparcel.FieldSizes;

import measurement.AppMetadata;
import measurement.BundleParcel;
import measurement.ConditionalProperty;
import measurement.EventParams;
import measurement.EventParcel;
import measurement.TimedValue;
import measurement.UserAttribute;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import common.CertificateCheck;
import common.CertificateQuery;
import common.CertificateResult;
import common.ConnectionResult;

import overlay.OverlayOptions;

import reward.RewardItem;
import reward.RewardOptions;

import version.VersionInfo;

/**
 * Shared creator for many parcelable types; {@link #type} selects which one is read.
 */
public final class ParcelCreator implements Parcelable.Creator {
  /**
   * Set once at construction, this code selects the layout createFromParcel decodes and the array
   * newArray allocates. Codes 0 to 28 each have their own branch, and every other int, negatives
   * included, lands in the AppMetadata branch of both switches. Because it is final, one instance
   * decodes one type for its whole life and keeps no other state between parcels.
   */
  public final int type;

  /**
   * Accepts any int without a range check; for example new ParcelCreator(29) or new
   * ParcelCreator(-1) decodes AppMetadata, exactly as the default branch does.
   */
  public ParcelCreator(int type) {
    this.type = type;
  }

  /**
   * Writes the fields of a ServiceRequest under ids 1 to 8 and 10 to 15. These ids must stay the same ones
   * that case 17 of createFromParcel reads, and id 9 is used by neither. The flags argument goes
   * only to the nested writes for ids 6, 8, 10 and 11.
   */
  public static void writeParams(final ServiceRequest request, final Parcel parcel, final int flags) {
    // The value returned here is handed back to finishObjectHeader after the last field, so every
    // field write must stay between these two calls.
    int start = SafeParcelWriter.beginObjectHeader(parcel);
    // Ids 1 to 3 go out as plain ints. The reader in case 17 dispatches on each header's id, so it
    // would decode these fields in any order, and an id it never sees leaves its int at 0.
    SafeParcelWriter.writeInt(parcel, 1, request.version);
    SafeParcelWriter.writeInt(parcel, 2, request.serviceId);
    SafeParcelWriter.writeInt(parcel, 3, request.clientVersion);
    // With the last argument false, SafeParcelWriter writes nothing at all for a null value, so
    // the field is simply absent and case 17 keeps its own default, which is null for
    // callingPackage and accountBinder.
    SafeParcelWriter.writeString(parcel, 4, request.callingPackage, false);
    SafeParcelWriter.writeIBinder(parcel, 5, request.accountBinder, false);
    // A null scopes array is omitted here and comes back from case 17 as
    // ServiceRequest.DEFAULT_SCOPES, not null, so a null does not survive the round trip.
    SafeParcelWriter.writeTypedArray(parcel, 6, request.scopes, flags, false);
    // Likewise, a null extras Bundle is left out, and case 17 supplies a new empty Bundle in its
    // place.
    SafeParcelWriter.writeBundle(parcel, 7, request.extras, false);
    // The account is written as a nested parcelable whose size is recorded in its field header, so
    // a reader that does not know id 8 can pass over it whole with skipUnknownField.
    SafeParcelWriter.writeParcelable(parcel, 8, request.account, flags, false);
    // Id 9 is passed over. A null defaultFeatures or apiFeatures is omitted and decodes as
    // ServiceRequest.DEFAULT_FEATURES, so after reading, both may point to the same array.
    SafeParcelWriter.writeTypedArray(parcel, 10, request.defaultFeatures, flags, false);
    SafeParcelWriter.writeTypedArray(parcel, 11, request.apiFeatures, flags, false);
    // Booleans travel as 4-byte ints in SafeParcel and are read back at ids 12 and 14 with
    // readBoolean, which treats any nonzero value as true.
    SafeParcelWriter.writeBoolean(parcel, 12, request.requiresSignIn);
    SafeParcelWriter.writeInt(parcel, 13, request.connectionType);
    SafeParcelWriter.writeBoolean(parcel, 14, request.telemetryRequested);
    // The attribution tag has the highest id written, and case 17 reads it at the same id; any id
    // added here has to be added to that branch as well, or the reader will skip it.
    SafeParcelWriter.writeString(parcel, 15, request.attributionTag, false);
    // finishObjectHeader patches the total payload length into the header reserved by
    // beginObjectHeader. validateObjectHeader in createFromParcel later turns that length into the
    // end position that bounds its field loop.
    SafeParcelWriter.finishObjectHeader(parcel, start);
  }

  /**
   * Each branch follows one pattern. validateObjectHeader gives the end of this object, and fields
   * are read one header at a time until that end. Known ids fill local variables and other ids are
   * skipped. ensureAtEnd then checks that the position landed exactly on end, and the locals go to
   * the constructor. A field absent from the parcel keeps its local's initial value, so those
   * initial values are the defaults of each type.
   */
  @Override
  public final Object createFromParcel(Parcel in) {
    // Each case is a self-contained decoder. Unknown field ids inside an object are skipped rather
    // than rejected, so extra fields from a writer do not break reading, while a malformed length
    // still fails at ensureAtEnd.
    switch (this.type) {
      // Decodes an AuthRequest from ids 2 to 11. The seven strings at ids 2 to 8 go to the
      // constructor in id order, and absent fields stay null or false.
      case 0: {
        // Returns the absolute position where this object's data stops; for example, data starting
        // at position 108 with a recorded length of 60 gives end 168, and the loop below stops
        // once it reaches that position.
        int end = SafeParcelReader.validateObjectHeader(in);
        boolean flag = false;
        String first = null;
        String second = null;
        String third = null;
        String fourth = null;
        String fifth = null;
        String sixth = null;
        String seventh = null;
        Intent intent = null;
        IBinder binder = null;
        // Each pass must consume exactly one whole field, header included; a read that took too
        // few or too many bytes would make the next readInt treat payload bytes as a header.
        while (in.dataPosition() < end) {
          int header = in.readInt();
          // Casting to char keeps the low 16 bits, which hold the field id, while the high half
          // holds the size and stays inside header for the read helpers. For example, an int field
          // with id 2 has header 0x00040002, so the switch sees 2 and the helper sees size 4.
          switch ((char) header) {
            case 2:
              // createString reads a length-prefixed string from inside the field; a zero-sized
              // field gives null, the same as leaving the field out.
              first = SafeParcelReader.createString(in, header);
              break;
            case 3:
              second = SafeParcelReader.createString(in, header);
              break;
            case 4:
              third = SafeParcelReader.createString(in, header);
              break;
            case 5:
              fourth = SafeParcelReader.createString(in, header);
              break;
            case 6:
              fifth = SafeParcelReader.createString(in, header);
              break;
            case 7:
              sixth = SafeParcelReader.createString(in, header);
              break;
            case 8:
              seventh = SafeParcelReader.createString(in, header);
              break;
            case 9:
              intent = SafeParcelReader.createParcelable(in, header, Intent.CREATOR);
              break;
            case 10:
              // readIBinder takes the binder object stored in the field, and it is passed on to
              // the constructor as read.
              binder = SafeParcelReader.readIBinder(in, header);
              break;
            case 11:
              flag = SafeParcelReader.readBoolean(in, header);
              break;
            // Ids with no case here, including 1, go to skipUnknownField along with their header.
            default:
              // skipUnknownField advances past the field by the size in its header, so an id this
              // branch does not know costs only that skip and the loop resumes at the next header.
              SafeParcelReader.skipUnknownField(in, header);
              break;
          }
        }
        // Throws if the loop stopped anywhere but end, for instance when the last field's size
        // pointed past the object, so an object whose fields do not add up to its recorded length
        // is rejected instead of returned half read.
        SafeParcelReader.ensureAtEnd(in, end);
        // The Intent from id 9 and the binder from id 10 follow the seven strings, and the flag
        // from id 11 is the last argument.
        return new AuthRequest(first, second, third, fourth, fifth, sixth, seventh, intent, binder, flag);
      }
      // Decodes an AdOverlayInfoParcel; ids 1, 15 and 20 to 23 have no case and are skipped. Most
      // fields are binders or strings that stay null when absent, while the ints, booleans and the
      // long at id 30 default to 0 or false.
      case 1: {
        int end = SafeParcelReader.validateObjectHeader(in);
        long timestamp = 0L;
        boolean customClose = false;
        int orientation = 0;
        int overlayType = 0;
        boolean finalFlag = false;
        AuthRequest authRequest = null;
        IBinder clickBinder = null;
        IBinder listenerBinder = null;
        IBinder viewBinder = null;
        IBinder eventBinder = null;
        String baseUrl = null;
        String html = null;
        IBinder closerBinder = null;
        String url = null;
        VersionInfo versionInfo = null;
        String debugSignals = null;
        OverlayOptions overlayOptions = null;
        IBinder handlerBinder = null;
        String requestId = null;
        String sessionId = null;
        String unitId = null;
        IBinder extraBinder = null;
        IBinder callbackBinder = null;
        IBinder reporterBinder = null;
        // This is the same header loop as in case 0. The position check uses end from this
        // object's own header, so nested objects read inside fields never end it early.
        while (in.dataPosition() < end) {
          int header = in.readInt();
          switch ((char) header) {
            case 2:
              // The nested AuthRequest is read through AuthRequest.CREATOR from inside this field,
              // and createParcelable then sets the position to the end of the field, so the outer
              // loop resumes at the next header even if the nested read stopped short.
              authRequest = SafeParcelReader.createParcelable(in, header, AuthRequest.CREATOR);
              break;
            case 3:
              clickBinder = SafeParcelReader.readIBinder(in, header);
              break;
            case 4:
              listenerBinder = SafeParcelReader.readIBinder(in, header);
              break;
            case 5:
              viewBinder = SafeParcelReader.readIBinder(in, header);
              break;
            case 6:
              eventBinder = SafeParcelReader.readIBinder(in, header);
              break;
            case 7:
              baseUrl = SafeParcelReader.createString(in, header);
              break;
            case 8:
              // readBoolean reads the field's 4-byte int, and any nonzero value becomes true.
              customClose = SafeParcelReader.readBoolean(in, header);
              break;
            case 9:
              html = SafeParcelReader.createString(in, header);
              break;
            case 10:
              closerBinder = SafeParcelReader.readIBinder(in, header);
              break;
            case 11:
              orientation = SafeParcelReader.readInt(in, header);
              break;
            case 12:
              overlayType = SafeParcelReader.readInt(in, header);
              break;
            case 13:
              url = SafeParcelReader.createString(in, header);
              break;
            case 14:
              // VersionInfo here and OverlayOptions at id 17 are nested objects; a field present
              // with size 0 yields null from createParcelable, the same as an absent field.
              versionInfo = SafeParcelReader.createParcelable(in, header, VersionInfo.CREATOR);
              break;
            case 16:
              debugSignals = SafeParcelReader.createString(in, header);
              break;
            case 17:
              overlayOptions = SafeParcelReader.createParcelable(in, header, OverlayOptions.CREATOR);
              break;
            case 18:
              handlerBinder = SafeParcelReader.readIBinder(in, header);
              break;
            case 19:
              requestId = SafeParcelReader.createString(in, header);
              break;
            case 24:
              sessionId = SafeParcelReader.createString(in, header);
              break;
            case 25:
              unitId = SafeParcelReader.createString(in, header);
              break;
            case 26:
              // Ids 26 to 28 are three more binders; in the constructor they come just before
              // finalFlag and the timestamp.
              extraBinder = SafeParcelReader.readIBinder(in, header);
              break;
            case 27:
              callbackBinder = SafeParcelReader.readIBinder(in, header);
              break;
            case 28:
              reporterBinder = SafeParcelReader.readIBinder(in, header);
              break;
            case 29:
              finalFlag = SafeParcelReader.readBoolean(in, header);
              break;
            case 30:
              // The timestamp at id 30 is the highest id read here, and it is the last constructor
              // argument.
              timestamp = SafeParcelReader.readLong(in, header);
              break;
            default:
              SafeParcelReader.skipUnknownField(in, header);
              break;
          }
        }
        SafeParcelReader.ensureAtEnd(in, end);
        // Arguments are in ascending field id order, from the AuthRequest at id 2 first to the
        // timestamp at id 30 last.
        return new AdOverlayInfoParcel(authRequest, clickBinder, listenerBinder, viewBinder, eventBinder, baseUrl, customClose, html, closerBinder, orientation, overlayType,
            url, versionInfo, debugSignals, overlayOptions, handlerBinder, requestId, sessionId, unitId, extraBinder, callbackBinder, reporterBinder, finalFlag, timestamp);
      }
      // Decodes VersionInfo from ids 2 to 6, so the string at id 2 comes first, followed by two
      // ints and then two booleans, with null, 0 and false as defaults.
      case 2: {
        int end = SafeParcelReader.validateObjectHeader(in);
        int majorVersion = 0;
        int minorVersion = 0;
        boolean primaryFlag = false;
        boolean secondaryFlag = false;
        String version = null;
        while (in.dataPosition() < end) {
          int header = in.readInt();
          char field = (char) header;
          // This and the other small cases use an if chain on the field id instead of a switch;
          // the two forms decode the same way, and any unmatched id reaches skipUnknownField.
          if (field == 2) {
            version = SafeParcelReader.createString(in, header);
          } else if (field == 3) {
            majorVersion = SafeParcelReader.readInt(in, header);
          } else if (field == 4) {
            minorVersion = SafeParcelReader.readInt(in, header);
          } else if (field == 5) {
            primaryFlag = SafeParcelReader.readBoolean(in, header);
          } else if (field == 6) {
            secondaryFlag = SafeParcelReader.readBoolean(in, header);
          } else {
            SafeParcelReader.skipUnknownField(in, header);
          }
        }
        SafeParcelReader.ensureAtEnd(in, end);
        return new VersionInfo(version, majorVersion, minorVersion, primaryFlag, secondaryFlag);
      }
      // Decodes ParcelHolder from a string at id 1 and an int at id 2; an empty object yields
      // ParcelHolder(null, 0).
      case 3: {
        int end = SafeParcelReader.validateObjectHeader(in);
        String text = null;
        int value = 0;
        while (in.dataPosition() < end) {
          int header = in.readInt();
          char field = (char) header;
          if (field == 1) {
            text = SafeParcelReader.createString(in, header);
          } else if (field == 2) {
            value = SafeParcelReader.readInt(in, header);
          } else {
            SafeParcelReader.skipUnknownField(in, header);
          }
        }
        SafeParcelReader.ensureAtEnd(in, end);
        return new ParcelHolder(text, value);
      }
      // Decodes OverlayOptions from six booleans, a string at id 4, a float at id 6 and an int at
      // id 7; absent fields become false, null, 0.0f and 0.
      case 4: {
        int end = SafeParcelReader.validateObjectHeader(in);
        float ratio = 0.0f;
        boolean firstFlag = false;
        boolean secondFlag = false;
        boolean thirdFlag = false;
        int mode = 0;
        boolean fourthFlag = false;
        boolean fifthFlag = false;
        boolean sixthFlag = false;
        String label = null;
        while (in.dataPosition() < end) {
          int header = in.readInt();
          switch ((char) header) {
            case 2:
              firstFlag = SafeParcelReader.readBoolean(in, header);
              break;
            case 3:
              secondFlag = SafeParcelReader.readBoolean(in, header);
              break;
            case 4:
              label = SafeParcelReader.createString(in, header);
              break;
            case 5:
              thirdFlag = SafeParcelReader.readBoolean(in, header);
              break;
            case 6:
              // Unlike the other fields, the float is read directly from the parcel.
              // FieldSizes.requireSize receives the header and 4, the byte width of a float,
              // before readFloat consumes exactly those 4 bytes.
              FieldSizes.requireSize(in, header, 4);
              ratio = in.readFloat();
              break;
            case 7:
              mode = SafeParcelReader.readInt(in, header);
              break;
            case 8:
              fourthFlag = SafeParcelReader.readBoolean(in, header);
              break;
            case 9:
              fifthFlag = SafeParcelReader.readBoolean(in, header);
              break;
            case 10:
              sixthFlag = SafeParcelReader.readBoolean(in, header);
              break;
            default:
              SafeParcelReader.skipUnknownField(in, header);
              break;
          }
        }
        SafeParcelReader.ensureAtEnd(in, end);
        // Constructor arguments follow ascending ids 2 to 10, so the label at id 4 sits between
        // the second and third flags, and the ratio at id 6 comes after the third flag.
        return new OverlayOptions(firstFlag, secondFlag, label, thirdFlag, ratio, mode, fourthFlag, fifthFlag, sixthFlag);
      }
      // Decodes RewardOptions from two strings at ids 1 and 2; an empty object gives
      // RewardOptions(null, null).
      case 5: {
        int end = SafeParcelReader.validateObjectHeader(in);
        String userId = null;
        String customData = null;
        while (in.dataPosition() < end) {
          int header = in.readInt();
          char field = (char) header;
          if (field == 1) {
            userId = SafeParcelReader.createString(in, header);
          } else if (field == 2) {
            customData = SafeParcelReader.createString(in, header);
          } else {
            SafeParcelReader.skipUnknownField(in, header);
          }
        }
        SafeParcelReader.ensureAtEnd(in, end);
        return new RewardOptions(userId, customData);
      }
      // Decodes RewardItem from a string at id 1 and an int at id 2, which default to null and 0.
      case 6: {
        int end = SafeParcelReader.validateObjectHeader(in);
        String rewardType = null;
        int amount = 0;
        while (in.dataPosition() < end) {
          int header = in.readInt();
          char field = (char) header;
          if (field == 1) {
            rewardType = SafeParcelReader.createString(in, header);
          } else if (field == 2) {
            amount = SafeParcelReader.readInt(in, header);
          } else {
            SafeParcelReader.skipUnknownField(in, header);
          }
        }
        SafeParcelReader.ensureAtEnd(in, end);
        return new RewardItem(rewardType, amount);
      }
      // Decodes GoogleSignInAccount from ids 1 to 12. The scope list at id 10 is read by hand, and
      // every field goes to the constructor in ascending id order.
      case 7: {
        int end = SafeParcelReader.validateObjectHeader(in);
        long expirationTime = 0L;
        int versionCode = 0;
        String id = null;
        String idToken = null;
        String email = null;
        String displayName = null;
        Uri photoUrl = null;
        String serverAuthCode = null;
        String obfuscatedId = null;
        ArrayList scopes = null;
        String givenName = null;
        String familyName = null;
        while (in.dataPosition() < end) {
          int header = in.readInt();
          switch ((char) header) {
            case 1:
              versionCode = SafeParcelReader.readInt(in, header);
              break;
            case 2:
              id = SafeParcelReader.createString(in, header);
              break;
            case 3:
              idToken = SafeParcelReader.createString(in, header);
              break;
            case 4:
              email = SafeParcelReader.createString(in, header);
              break;
            case 5:
              displayName = SafeParcelReader.createString(in, header);
              break;
            case 6:
              // The photo Uri is a nested parcelable read through Uri.CREATOR, so a zero-sized
              // field yields null, just like an absent one.
              photoUrl = SafeParcelReader.createParcelable(in, header, Uri.CREATOR);
              break;
            case 7:
              serverAuthCode = SafeParcelReader.createString(in, header);
              break;
            case 8:
              // The expiration time is a long, 8 bytes in the field, and it defaults to 0 when
              // absent.
              expirationTime = SafeParcelReader.readLong(in, header);
              break;
            case 9:
              obfuscatedId = SafeParcelReader.createString(in, header);
              break;
            case 10: {
              // A zero-sized field means the list is absent.
              int size = SafeParcelReader.readSize(in, header);
              // Recorded after readSize returns, so it marks where this field's data starts.
              int position = in.dataPosition();
              if (size == 0) {
                scopes = null;
                break;
              }
              // createTypedArrayList reads an element count and then each element through
              // Scope.CREATOR.
              scopes = in.createTypedArrayList(Scope.CREATOR);
              // Jumps to where the field ends according to its header instead of relying on how
              // far createTypedArrayList moved; for example, data starting at 200 with size 40
              // resumes the loop at 240.
              in.setDataPosition(position + size);
              break;
            }
            case 11:
              givenName = SafeParcelReader.createString(in, header);
              break;
            case 12:
              familyName = SafeParcelReader.createString(in, header);
              break;
            default:
              SafeParcelReader.skipUnknownField(in, header);
              break;
          }
        }
        SafeParcelReader.ensureAtEnd(in, end);
        return new GoogleSignInAccount(versionCode, id, idToken, email, displayName, photoUrl, serverAuthCode, expirationTime, obfuscatedId, scopes, givenName, familyName);
      }
      // Decodes a Scope from a version int at id 1 and a URI string at id 2.
      case 8: {
        int end = SafeParcelReader.validateObjectHeader(in);
        int versionCode = 0;
        String scopeUri = null;
        while (in.dataPosition() < end) {
          int header = in.readInt();
          char field = (char) header;
          if (field == 1) {
            versionCode = SafeParcelReader.readInt(in, header);
          } else if (field == 2) {
            scopeUri = SafeParcelReader.createString(in, header);
          } else {
            SafeParcelReader.skipUnknownField(in, header);
          }
        }
        SafeParcelReader.ensureAtEnd(in, end);
        // Scope's public constructor takes only the URI; its version code is always 1.
        return new Scope(scopeUri);
      }
      // Decodes a Status. Absent fields give code 0, a null message and a null PendingIntent, and
      // the constructor chosen depends on whether id 4 was present.
      case 9: {
        int end = SafeParcelReader.validateObjectHeader(in);
        int statusCode = 0;
        String message = null;
        PendingIntent pendingIntent = null;
        // This is the package's own common.ConnectionResult, the type case 18 creates. Because the
        // import takes that simple name, the return below spells out the full name of the other
        // ConnectionResult class.
        ConnectionResult connectionResult = null;
        while (in.dataPosition() < end) {
          int header = in.readInt();
          char field = (char) header;
          if (field == 1) {
            statusCode = SafeParcelReader.readInt(in, header);
          } else if (field == 2) {
            message = SafeParcelReader.createString(in, header);
          } else if (field == 3) {
            pendingIntent = SafeParcelReader.createParcelable(in, header, PendingIntent.CREATOR);
          } else if (field == 4) {
            connectionResult = SafeParcelReader.createParcelable(in, header, ConnectionResult.CREATOR);
          } else {
            SafeParcelReader.skipUnknownField(in, header);
          }
        }
        SafeParcelReader.ensureAtEnd(in, end);
        // Status's public constructor takes basement's ConnectionResult, built from the one read; the Status's
        // PendingIntent is then that result's resolution.
        return connectionResult == null ? new Status(statusCode, message, pendingIntent) : new Status(
            new com.google.android.gms.common.ConnectionResult(connectionResult.statusCode, connectionResult.pendingIntent,
                connectionResult.message), message, statusCode);
      }
      // Decodes TelemetryData from an int at id 1 and a MethodInvocation list at id 2, which is
      // read by hand like the scope list in case 7.
      case 10: {
        int end = SafeParcelReader.validateObjectHeader(in);
        int apiVersion = 0;
        ArrayList invocations = null;
        while (in.dataPosition() < end) {
          int header = in.readInt();
          char field = (char) header;
          if (field == 1) {
            apiVersion = SafeParcelReader.readInt(in, header);
          } else if (field == 2) {
            int size = SafeParcelReader.readSize(in, header);
            int position = in.dataPosition();
            // A zero-sized field gives a null list, not an empty one. Otherwise the position is
            // reset to position plus size, so the next header is read where the field ends.
            if (size == 0) {
              invocations = null;
            } else {
              invocations = in.createTypedArrayList(MethodInvocation.CREATOR);
              in.setDataPosition(position + size);
            }
          } else {
            SafeParcelReader.skipUnknownField(in, header);
          }
        }
        SafeParcelReader.ensureAtEnd(in, end);
        return new TelemetryData(apiVersion, invocations);
      }
      // Decodes MethodInvocation from ids 1 to 9. Most fields default to 0 or null, but latency
      // does not.
      case 11: {
        int end = SafeParcelReader.validateObjectHeader(in);
        // This starts at -1 rather than 0, so a parcel without id 9 yields -1 for latency, while a
        // present id 9 overwrites it even with 0.
        int latency = -1;
        long startTime = 0L;
        long endTime = 0L;
        int methodKey = 0;
        int resultCode = 0;
        int connectionCode = 0;
        int serviceId = 0;
        String moduleId = null;
        String entryPoint = null;
        while (in.dataPosition() < end) {
          int header = in.readInt();
          switch ((char) header) {
            case 1:
              methodKey = SafeParcelReader.readInt(in, header);
              break;
            case 2:
              resultCode = SafeParcelReader.readInt(in, header);
              break;
            case 3:
              connectionCode = SafeParcelReader.readInt(in, header);
              break;
            case 4:
              startTime = SafeParcelReader.readLong(in, header);
              break;
            case 5:
              endTime = SafeParcelReader.readLong(in, header);
              break;
            case 6:
              moduleId = SafeParcelReader.createString(in, header);
              break;
            case 7:
              entryPoint = SafeParcelReader.createString(in, header);
              break;
            case 8:
              serviceId = SafeParcelReader.readInt(in, header);
              break;
            case 9:
              latency = SafeParcelReader.readInt(in, header);
              break;
            default:
              SafeParcelReader.skipUnknownField(in, header);
              break;
          }
        }
        SafeParcelReader.ensureAtEnd(in, end);
        // Arguments follow ascending ids 1 to 9, ending with serviceId from id 8 and latency from
        // id 9.
        return new MethodInvocation(methodKey, resultCode, connectionCode, startTime, endTime, moduleId, entryPoint, serviceId, latency);
      }
      // Decodes ResolveAccountRequest. The Account at id 2 and the GoogleSignInAccount at id 4 are
      // nested parcelables, the latter decoded through GoogleSignInAccount.CREATOR, and both stay
      // null when absent.
      case 12: {
        int end = SafeParcelReader.validateObjectHeader(in);
        int versionCode = 0;
        int sessionId = 0;
        Account account = null;
        GoogleSignInAccount signInAccount = null;
        while (in.dataPosition() < end) {
          int header = in.readInt();
          char field = (char) header;
          if (field == 1) {
            versionCode = SafeParcelReader.readInt(in, header);
          } else if (field == 2) {
            account = SafeParcelReader.createParcelable(in, header, Account.CREATOR);
          } else if (field == 3) {
            sessionId = SafeParcelReader.readInt(in, header);
          } else if (field == 4) {
            signInAccount = SafeParcelReader.createParcelable(in, header, GoogleSignInAccount.CREATOR);
          } else {
            SafeParcelReader.skipUnknownField(in, header);
          }
        }
        SafeParcelReader.ensureAtEnd(in, end);
        return new ResolveAccountRequest(versionCode, account, sessionId, signInAccount);
      }
      // Decodes ResolveAccountResponse from a version at id 1, an account binder at id 2, a nested
      // common.ConnectionResult at id 3 and two booleans at ids 4 and 5.
      case 13: {
        int end = SafeParcelReader.validateObjectHeader(in);
        int versionCode = 0;
        boolean saveDefaultAccount = false;
        boolean fromCrossClientAuth = false;
        IBinder accountBinder = null;
        ConnectionResult connectionResult = null;
        while (in.dataPosition() < end) {
          int header = in.readInt();
          char field = (char) header;
          if (field == 1) {
            versionCode = SafeParcelReader.readInt(in, header);
          } else if (field == 2) {
            accountBinder = SafeParcelReader.readIBinder(in, header);
          } else if (field == 3) {
            connectionResult = SafeParcelReader.createParcelable(in, header, ConnectionResult.CREATOR);
          } else if (field == 4) {
            saveDefaultAccount = SafeParcelReader.readBoolean(in, header);
          } else if (field == 5) {
            fromCrossClientAuth = SafeParcelReader.readBoolean(in, header);
          } else {
            SafeParcelReader.skipUnknownField(in, header);
          }
        }
        SafeParcelReader.ensureAtEnd(in, end);
        return new ResolveAccountResponse(versionCode, accountBinder, connectionResult, saveDefaultAccount, fromCrossClientAuth);
      }
      // Decodes RootTelemetryConfiguration from five fields at ids 1 to 5; an empty object gives
      // all zero and false values.
      case 14: {
        int end = SafeParcelReader.validateObjectHeader(in);
        int version = 0;
        boolean methodInvocationEnabled = false;
        boolean methodTimingEnabled = false;
        int batchPeriod = 0;
        int maxMethodInvocations = 0;
        while (in.dataPosition() < end) {
          int header = in.readInt();
          char field = (char) header;
          if (field == 1) {
            version = SafeParcelReader.readInt(in, header);
          } else if (field == 2) {
            methodInvocationEnabled = SafeParcelReader.readBoolean(in, header);
          } else if (field == 3) {
            methodTimingEnabled = SafeParcelReader.readBoolean(in, header);
          } else if (field == 4) {
            batchPeriod = SafeParcelReader.readInt(in, header);
          } else if (field == 5) {
            maxMethodInvocations = SafeParcelReader.readInt(in, header);
          } else {
            SafeParcelReader.skipUnknownField(in, header);
          }
        }
        SafeParcelReader.ensureAtEnd(in, end);
        return new RootTelemetryConfiguration(version, methodInvocationEnabled, methodTimingEnabled, batchPeriod, maxMethodInvocations);
      }
      // Decodes ConnectionInfo. The Bundle at id 1 and the Feature array at id 2 stay null when
      // absent, and the telemetry configuration at id 4 is a nested object.
      case 15: {
        int end = SafeParcelReader.validateObjectHeader(in);
        Bundle bundle = null;
        int connectionType = 0;
        Feature[] features = null;
        ConnectionTelemetryConfiguration telemetryConfig = null;
        while (in.dataPosition() < end) {
          int header = in.readInt();
          char field = (char) header;
          if (field == 1) {
            bundle = SafeParcelReader.createBundle(in, header);
          } else if (field == 2) {
            // createTypedArray reads a count followed by that many Feature elements decoded
            // through Feature.CREATOR, and a zero-sized field gives null.
            features = SafeParcelReader.createTypedArray(in, header, Feature.CREATOR);
          } else if (field == 3) {
            connectionType = SafeParcelReader.readInt(in, header);
          } else if (field == 4) {
            telemetryConfig = SafeParcelReader.createParcelable(in, header, ConnectionTelemetryConfiguration.CREATOR);
          } else {
            SafeParcelReader.skipUnknownField(in, header);
          }
        }
        SafeParcelReader.ensureAtEnd(in, end);
        return new ConnectionInfo(bundle, features, connectionType, telemetryConfig);
      }
      // Decodes ConnectionTelemetryConfiguration. The nested RootTelemetryConfiguration is at id
      // 1, and the two int arrays at ids 4 and 6 are read by hand with the same size-then-jump
      // pattern as the lists above.
      case 16: {
        int end = SafeParcelReader.validateObjectHeader(in);
        boolean methodInvocationEnabled = false;
        boolean methodTimingEnabled = false;
        int maxMethodInvocations = 0;
        RootTelemetryConfiguration rootConfig = null;
        int[] includedMethods = null;
        int[] excludedMethods = null;
        while (in.dataPosition() < end) {
          int header = in.readInt();
          switch ((char) header) {
            case 1:
              rootConfig = SafeParcelReader.createParcelable(in, header, RootTelemetryConfiguration.CREATOR);
              break;
            case 2:
              methodInvocationEnabled = SafeParcelReader.readBoolean(in, header);
              break;
            case 3:
              methodTimingEnabled = SafeParcelReader.readBoolean(in, header);
              break;
            case 4: {
              int size = SafeParcelReader.readSize(in, header);
              int position = in.dataPosition();
              if (size == 0) {
                includedMethods = null;
                break;
              }
              // createIntArray reads a length and then that many ints, and the jump that follows
              // lands on the field end recorded in the header either way.
              includedMethods = in.createIntArray();
              in.setDataPosition(position + size);
              break;
            }
            case 5:
              maxMethodInvocations = SafeParcelReader.readInt(in, header);
              break;
            case 6: {
              int size = SafeParcelReader.readSize(in, header);
              int position = in.dataPosition();
              if (size == 0) {
                excludedMethods = null;
                break;
              }
              excludedMethods = in.createIntArray();
              in.setDataPosition(position + size);
              break;
            }
            default:
              SafeParcelReader.skipUnknownField(in, header);
              break;
          }
        }
        SafeParcelReader.ensureAtEnd(in, end);
        // Arguments follow ascending ids 1 to 6, so maxMethodInvocations from id 5 sits between
        // the two arrays.
        return new ConnectionTelemetryConfiguration(rootConfig, methodInvocationEnabled, methodTimingEnabled, includedMethods, maxMethodInvocations, excludedMethods);
      }
      // Decodes ServiceRequest, the inverse of writeParams. Id 9 has no case, and the writer never
      // writes it.
      case 17: {
        int end = SafeParcelReader.validateObjectHeader(in);
        // scopes starts as the array held in ServiceRequest.DEFAULT_SCOPES, and both feature variables start as the single
        // array in ServiceRequest.DEFAULT_FEATURES. When ids 6, 10 or 11 are absent, the new object receives those same
        // references. In that case defaultFeatures and apiFeatures can be one and the same array.
        Scope[] scopes = ServiceRequest.DEFAULT_SCOPES;
        // A fresh Bundle is made on each decode, so a request without id 7 gets its own empty
        // extras, while a present id 7 of size zero makes createBundle return null instead.
        Bundle extras = new Bundle();
        Feature[] defaultFeatures = ServiceRequest.DEFAULT_FEATURES;
        Feature[] apiFeatures = defaultFeatures;
        // Ints and booleans default to 0 and false, and the remaining references default to null
        // when their ids are absent.
        int version = 0;
        int serviceId = 0;
        int clientVersion = 0;
        boolean requiresSignIn = false;
        int connectionType = 0;
        boolean telemetryRequested = false;
        String callingPackage = null;
        IBinder accountBinder = null;
        Account account = null;
        String attributionTag = null;
        while (in.dataPosition() < end) {
          int header = in.readInt();
          switch ((char) header) {
            case 1:
              version = SafeParcelReader.readInt(in, header);
              break;
            case 2:
              serviceId = SafeParcelReader.readInt(in, header);
              break;
            case 3:
              clientVersion = SafeParcelReader.readInt(in, header);
              break;
            case 4:
              callingPackage = SafeParcelReader.createString(in, header);
              break;
            case 5:
              accountBinder = SafeParcelReader.readIBinder(in, header);
              break;
            case 6:
              // A present id 6 replaces DEFAULT_SCOPES with a newly read array.
              scopes = SafeParcelReader.createTypedArray(in, header, Scope.CREATOR);
              break;
            case 7:
              extras = SafeParcelReader.createBundle(in, header);
              break;
            case 8:
              account = SafeParcelReader.createParcelable(in, header, Account.CREATOR);
              break;
            case 10:
              // A present id 10 gives defaultFeatures its own array; apiFeatures keeps
              // DEFAULT_FEATURES unless id 11 is present too.
              defaultFeatures = SafeParcelReader.createTypedArray(in, header, Feature.CREATOR);
              break;
            case 11:
              apiFeatures = SafeParcelReader.createTypedArray(in, header, Feature.CREATOR);
              break;
            case 12:
              requiresSignIn = SafeParcelReader.readBoolean(in, header);
              break;
            case 13:
              connectionType = SafeParcelReader.readInt(in, header);
              break;
            case 14:
              telemetryRequested = SafeParcelReader.readBoolean(in, header);
              break;
            case 15:
              attributionTag = SafeParcelReader.createString(in, header);
              break;
            default:
              SafeParcelReader.skipUnknownField(in, header);
              break;
          }
        }
        SafeParcelReader.ensureAtEnd(in, end);
        // Constructor arguments follow ascending field ids with 9 missing, the same order in which
        // writeParams writes them.
        return new ServiceRequest(version, serviceId, clientVersion, callingPackage, accountBinder, scopes, extras,
            account, defaultFeatures, apiFeatures, requiresSignIn, connectionType, telemetryRequested, attributionTag);
      }
      // Decodes common.ConnectionResult, the type also nested in cases 9 and 13, from a version, a
      // status code, a PendingIntent and a message at ids 1 to 4.
      case 18: {
        int end = SafeParcelReader.validateObjectHeader(in);
        int versionCode = 0;
        int statusCode = 0;
        PendingIntent pendingIntent = null;
        String message = null;
        while (in.dataPosition() < end) {
          int header = in.readInt();
          char field = (char) header;
          if (field == 1) {
            versionCode = SafeParcelReader.readInt(in, header);
          } else if (field == 2) {
            statusCode = SafeParcelReader.readInt(in, header);
          } else if (field == 3) {
            pendingIntent = SafeParcelReader.createParcelable(in, header, PendingIntent.CREATOR);
          } else if (field == 4) {
            message = SafeParcelReader.createString(in, header);
          } else {
            SafeParcelReader.skipUnknownField(in, header);
          }
        }
        SafeParcelReader.ensureAtEnd(in, end);
        return new ConnectionResult(versionCode, statusCode, pendingIntent, message);
      }
      // Decodes a Feature; when id 3 is absent, the version stays -1 rather than 0.
      case 19: {
        int end = SafeParcelReader.validateObjectHeader(in);
        String name = null;
        int oldVersion = 0;
        long version = -1L;
        while (in.dataPosition() < end) {
          int header = in.readInt();
          // Ids 1, 2, 3 hold name, oldVersion and version, in the order the constructor below takes
          // them.
          char field = (char) header;
          if (field == 1) {
            name = SafeParcelReader.createString(in, header);
          } else if (field == 2) {
            oldVersion = SafeParcelReader.readInt(in, header);
          } else if (field == 3) {
            // The version at id 3 is a long while oldVersion at id 2 is an int, so their fields
            // carry 8 and 4 bytes respectively.
            version = SafeParcelReader.readLong(in, header);
          } else {
            SafeParcelReader.skipUnknownField(in, header);
          }
        }
        SafeParcelReader.ensureAtEnd(in, end);
        // Arguments follow ids 1 to 3 in ascending order, as basement's public Feature constructor
        // takes them.
        return new Feature(name, oldVersion, version);
      }
      // Decodes CertificateQuery from a package string at id 1, four booleans at ids 2, 3, 5 and
      // 6, and a binder at id 4, all passed in ascending id order.
      case 20: {
        int end = SafeParcelReader.validateObjectHeader(in);
        String callingPackage = null;
        boolean firstFlag = false;
        boolean secondFlag = false;
        IBinder contextBinder = null;
        boolean thirdFlag = false;
        boolean fourthFlag = false;
        while (in.dataPosition() < end) {
          int header = in.readInt();
          switch ((char) header) {
            case 1:
              callingPackage = SafeParcelReader.createString(in, header);
              break;
            case 2:
              firstFlag = SafeParcelReader.readBoolean(in, header);
              break;
            case 3:
              secondFlag = SafeParcelReader.readBoolean(in, header);
              break;
            case 4:
              contextBinder = SafeParcelReader.readIBinder(in, header);
              break;
            case 5:
              thirdFlag = SafeParcelReader.readBoolean(in, header);
              break;
            case 6:
              fourthFlag = SafeParcelReader.readBoolean(in, header);
              break;
            default:
              SafeParcelReader.skipUnknownField(in, header);
              break;
          }
        }
        SafeParcelReader.ensureAtEnd(in, end);
        return new CertificateQuery(callingPackage, firstFlag, secondFlag, contextBinder, thirdFlag, fourthFlag);
      }
      // Decodes CertificateResult from a boolean, a string and two ints at ids 1 to 4, which
      // default to false, null, 0 and 0.
      case 21: {
        int end = SafeParcelReader.validateObjectHeader(in);
        boolean allowed = false;
        String errorMessage = null;
        int statusValue = 0;
        int firstPartyStatus = 0;
        while (in.dataPosition() < end) {
          int header = in.readInt();
          char field = (char) header;
          if (field == 1) {
            allowed = SafeParcelReader.readBoolean(in, header);
          } else if (field == 2) {
            errorMessage = SafeParcelReader.createString(in, header);
          } else if (field == 3) {
            statusValue = SafeParcelReader.readInt(in, header);
          } else if (field == 4) {
            firstPartyStatus = SafeParcelReader.readInt(in, header);
          } else {
            SafeParcelReader.skipUnknownField(in, header);
          }
        }
        SafeParcelReader.ensureAtEnd(in, end);
        return new CertificateResult(allowed, errorMessage, statusValue, firstPartyStatus);
      }
      // Decodes CertificateCheck from a package string, a binder and two booleans at ids 1 to 4.
      case 22: {
        int end = SafeParcelReader.validateObjectHeader(in);
        String callingPackage = null;
        IBinder certificateBinder = null;
        boolean allowTestKeys = false;
        boolean ignoreTestKeys = false;
        while (in.dataPosition() < end) {
          int header = in.readInt();
          char field = (char) header;
          if (field == 1) {
            callingPackage = SafeParcelReader.createString(in, header);
          } else if (field == 2) {
            certificateBinder = SafeParcelReader.readIBinder(in, header);
          } else if (field == 3) {
            allowTestKeys = SafeParcelReader.readBoolean(in, header);
          } else if (field == 4) {
            ignoreTestKeys = SafeParcelReader.readBoolean(in, header);
          } else {
            SafeParcelReader.skipUnknownField(in, header);
          }
        }
        SafeParcelReader.ensureAtEnd(in, end);
        return new CertificateCheck(callingPackage, certificateBinder, allowTestKeys, ignoreTestKeys);
      }
      // Decodes ConditionalProperty from ids 2 to 12. The three EventParcel fields at ids 8, 10
      // and 12 are each decoded through EventParcel.CREATOR and stay null when absent.
      case 23: {
        int end = SafeParcelReader.validateObjectHeader(in);
        long creationTime = 0L;
        long triggerTimeout = 0L;
        long timeToLive = 0L;
        boolean active = false;
        String packageName = null;
        String origin = null;
        UserAttribute userAttribute = null;
        String triggerEventName = null;
        EventParcel timedOutEvent = null;
        EventParcel triggeredEvent = null;
        EventParcel expiredEvent = null;
        while (in.dataPosition() < end) {
          int header = in.readInt();
          switch ((char) header) {
            case 2:
              packageName = SafeParcelReader.createString(in, header);
              break;
            case 3:
              origin = SafeParcelReader.createString(in, header);
              break;
            case 4:
              // The user attribute is decoded through UserAttribute.CREATOR from inside this
              // field.
              userAttribute = SafeParcelReader.createParcelable(in, header, UserAttribute.CREATOR);
              break;
            case 5:
              creationTime = SafeParcelReader.readLong(in, header);
              break;
            case 6:
              active = SafeParcelReader.readBoolean(in, header);
              break;
            case 7:
              triggerEventName = SafeParcelReader.createString(in, header);
              break;
            case 8:
              timedOutEvent = SafeParcelReader.createParcelable(in, header, EventParcel.CREATOR);
              break;
            case 9:
              triggerTimeout = SafeParcelReader.readLong(in, header);
              break;
            case 10:
              triggeredEvent = SafeParcelReader.createParcelable(in, header, EventParcel.CREATOR);
              break;
            case 11:
              timeToLive = SafeParcelReader.readLong(in, header);
              break;
            case 12:
              expiredEvent = SafeParcelReader.createParcelable(in, header, EventParcel.CREATOR);
              break;
            default:
              SafeParcelReader.skipUnknownField(in, header);
              break;
          }
        }
        SafeParcelReader.ensureAtEnd(in, end);
        // Arguments follow ascending ids 2 to 12, with events alternating with their longs:
        // timed-out event, trigger timeout, triggered event, time to live and expired event.
        return new ConditionalProperty(packageName, origin, userAttribute, creationTime, active, triggerEventName, timedOutEvent, triggerTimeout, triggeredEvent, timeToLive, expiredEvent);
      }
      // Decodes BundleParcel from a single Bundle at id 1. Every other id is skipped, and an empty
      // object yields a null bundle.
      case 24: {
        int end = SafeParcelReader.validateObjectHeader(in);
        Bundle bundle = null;
        while (in.dataPosition() < end) {
          int header = in.readInt();
          if ((char) header == 1) {
            // createBundle reads the Bundle stored in the field and gives null if the field has
            // size zero.
            bundle = SafeParcelReader.createBundle(in, header);
          } else {
            SafeParcelReader.skipUnknownField(in, header);
          }
        }
        SafeParcelReader.ensureAtEnd(in, end);
        return new BundleParcel(bundle);
      }
      // Decodes EventParams, whose single Bundle is at id 2, not at id 1 as in case 24, so a
      // Bundle at id 1 is skipped here.
      case 25: {
        int end = SafeParcelReader.validateObjectHeader(in);
        Bundle bundle = null;
        while (in.dataPosition() < end) {
          int header = in.readInt();
          if ((char) header == 2) {
            bundle = SafeParcelReader.createBundle(in, header);
          } else {
            SafeParcelReader.skipUnknownField(in, header);
          }
        }
        SafeParcelReader.ensureAtEnd(in, end);
        return new EventParams(bundle);
      }
      // Decodes EventParcel from a name at id 2, nested EventParams at id 3, an origin at id 4 and
      // a long time at id 5, in that constructor order.
      case 26: {
        int end = SafeParcelReader.validateObjectHeader(in);
        long eventTime = 0L;
        String name = null;
        EventParams params = null;
        String origin = null;
        while (in.dataPosition() < end) {
          int header = in.readInt();
          char field = (char) header;
          if (field == 2) {
            name = SafeParcelReader.createString(in, header);
          } else if (field == 3) {
            params = SafeParcelReader.createParcelable(in, header, EventParams.CREATOR);
          } else if (field == 4) {
            origin = SafeParcelReader.createString(in, header);
          } else if (field == 5) {
            // eventTime is the only long here, and it stays 0 when absent.
            eventTime = SafeParcelReader.readLong(in, header);
          } else {
            SafeParcelReader.skipUnknownField(in, header);
          }
        }
        SafeParcelReader.ensureAtEnd(in, end);
        return new EventParcel(name, params, origin, eventTime);
      }
      // Decodes TimedValue from a string at id 1, a long at id 2 and an int at id 3.
      case 27: {
        int end = SafeParcelReader.validateObjectHeader(in);
        String text = null;
        long timestamp = 0L;
        int value = 0;
        while (in.dataPosition() < end) {
          int header = in.readInt();
          char field = (char) header;
          if (field == 1) {
            text = SafeParcelReader.createString(in, header);
          } else if (field == 2) {
            timestamp = SafeParcelReader.readLong(in, header);
          } else if (field == 3) {
            value = SafeParcelReader.readInt(in, header);
          } else {
            SafeParcelReader.skipUnknownField(in, header);
          }
        }
        SafeParcelReader.ensureAtEnd(in, end);
        // The constructor takes the fields in reverse id order, the int from id 3 first and the
        // string from id 1 last; for example, ids 1="a", 2=5L and 3=7 give TimedValue(7, 5L, "a").
        return new TimedValue(value, timestamp, text);
      }
      // Decodes UserAttribute. The values at ids 4, 5 and 8 are held in a boxed Long, Float and
      // Double, each read by hand, so an absent or zero-sized field stays null instead of becoming
      // 0.
      case 28: {
        int end = SafeParcelReader.validateObjectHeader(in);
        long setTimestamp = 0L;
        int versionCode = 0;
        String name = null;
        Long longValue = null;
        Float floatValue = null;
        String stringValue = null;
        String origin = null;
        Double doubleValue = null;
        while (in.dataPosition() < end) {
          int header = in.readInt();
          switch ((char) header) {
            case 1:
              versionCode = SafeParcelReader.readInt(in, header);
              break;
            case 2:
              name = SafeParcelReader.createString(in, header);
              break;
            case 3:
              setTimestamp = SafeParcelReader.readLong(in, header);
              break;
            case 4: {
              // A size of 0 leaves longValue null. Otherwise FieldSizes.checkSize gets the size
              // and 8, the width of a long, before readLong takes those 8 bytes, which leaves the
              // position at the field's end without a jump.
              int size = SafeParcelReader.readSize(in, header);
              if (size == 0) {
                longValue = null;
                break;
              }
              FieldSizes.checkSize(in, size, 8);
              longValue = in.readLong();
              break;
            }
            case 5: {
              int size = SafeParcelReader.readSize(in, header);
              if (size == 0) {
                floatValue = null;
                break;
              }
              // This follows the same pattern with 4, the width of a float.
              FieldSizes.checkSize(in, size, 4);
              floatValue = in.readFloat();
              break;
            }
            case 6:
              stringValue = SafeParcelReader.createString(in, header);
              break;
            case 7:
              origin = SafeParcelReader.createString(in, header);
              break;
            case 8: {
              int size = SafeParcelReader.readSize(in, header);
              if (size == 0) {
                doubleValue = null;
                break;
              }
              // A double also takes 8 bytes, the same width as the long at id 4.
              FieldSizes.checkSize(in, size, 8);
              doubleValue = in.readDouble();
              break;
            }
            default:
              SafeParcelReader.skipUnknownField(in, header);
              break;
          }
        }
        SafeParcelReader.ensureAtEnd(in, end);
        // Arguments follow ascending ids 1 to 8.
        return new UserAttribute(versionCode, name, setTimestamp, longValue, floatValue, stringValue, origin, doubleValue);
      }
      // Decodes AppMetadata for every type code not matched above. Several defaults differ from
      // the usual zero: four strings start empty, consentPercent starts at 100, two flags start
      // true, and versionCode starts at the smallest int value.
      default: {
        int end = SafeParcelReader.validateObjectHeader(in);
        // These strings are empty rather than null when absent. A present zero-sized field still
        // gives null from createString, so an absent field and a zero-sized field are told apart.
        String consentState = "";
        String deferredLink = "";
        String consentSettings = "";
        String extraConsent = "";
        long sdkVersion = 0L;
        long certHash = 0L;
        long moduleVersion = 0L;
        long installTime = 0L;
        long sessionTimeout = 0L;
        long deviceTime = 0L;
        long attributionId = 0L;
        // consentPercent stays 100 without id 30, and measurementEnabled and ssaidEnabled stay
        // true without ids 9 and 16.
        int consentPercent = 100;
        boolean measurementEnabled = true;
        boolean ssaidEnabled = true;
        boolean firstOpen = false;
        int appType = 0;
        boolean adIdEnabled = false;
        boolean syncEnabled = false;
        int consentSource = 0;
        String packageName = null;
        String appId = null;
        String appVersion = null;
        String installer = null;
        String healthMonitor = null;
        String instanceId = null;
        String adsAppId = null;
        Boolean personalizationAllowed = null;
        ArrayList safelistedEvents = null;
        String adsId = null;
        String firebaseId = null;
        String sessionData = null;
        // -2147483648L equals Integer.MIN_VALUE widened to a long, and it is the value kept when
        // id 11 is absent.
        long versionCode = -2147483648L;
        while (in.dataPosition() < end) {
          int header = in.readInt();
          switch ((char) header) {
            case 2:
              packageName = SafeParcelReader.createString(in, header);
              break;
            case 3:
              appId = SafeParcelReader.createString(in, header);
              break;
            case 4:
              appVersion = SafeParcelReader.createString(in, header);
              break;
            case 5:
              installer = SafeParcelReader.createString(in, header);
              break;
            case 6:
              sdkVersion = SafeParcelReader.readLong(in, header);
              break;
            case 7:
              certHash = SafeParcelReader.readLong(in, header);
              break;
            case 8:
              healthMonitor = SafeParcelReader.createString(in, header);
              break;
            case 9:
              measurementEnabled = SafeParcelReader.readBoolean(in, header);
              break;
            case 10:
              firstOpen = SafeParcelReader.readBoolean(in, header);
              break;
            case 11:
              // versionCode is read as a long, replacing the Integer.MIN_VALUE default.
              versionCode = SafeParcelReader.readLong(in, header);
              break;
            case 12:
              instanceId = SafeParcelReader.createString(in, header);
              break;
            case 13:
              moduleVersion = SafeParcelReader.readLong(in, header);
              break;
            case 14:
              installTime = SafeParcelReader.readLong(in, header);
              break;
            case 15:
              appType = SafeParcelReader.readInt(in, header);
              break;
            case 16:
              ssaidEnabled = SafeParcelReader.readBoolean(in, header);
              break;
            case 18:
              adIdEnabled = SafeParcelReader.readBoolean(in, header);
              break;
            case 19:
              adsAppId = SafeParcelReader.createString(in, header);
              break;
            // A zero-sized field gives null. Otherwise FieldSizes.checkSize gets 4, and the int
            // read is mapped to a Boolean, with nonzero meaning true; for example, 2 gives true
            // and 0 gives false.
            case 21: {
              int size = SafeParcelReader.readSize(in, header);
              if (size == 0) {
                personalizationAllowed = null;
                break;
              }
              FieldSizes.checkSize(in, size, 4);
              personalizationAllowed = in.readInt() != 0;
              break;
            }
            case 22:
              sessionTimeout = SafeParcelReader.readLong(in, header);
              break;
            case 23:
              // createStringList returns the list of strings for id 23, or null when the field has
              // size zero.
              safelistedEvents = SafeParcelReader.createStringList(in, header);
              break;
            case 24:
              adsId = SafeParcelReader.createString(in, header);
              break;
            case 25:
              consentState = SafeParcelReader.createString(in, header);
              break;
            case 26:
              deferredLink = SafeParcelReader.createString(in, header);
              break;
            case 27:
              firebaseId = SafeParcelReader.createString(in, header);
              break;
            case 28:
              syncEnabled = SafeParcelReader.readBoolean(in, header);
              break;
            case 29:
              deviceTime = SafeParcelReader.readLong(in, header);
              break;
            case 30:
              consentPercent = SafeParcelReader.readInt(in, header);
              break;
            case 31:
              consentSettings = SafeParcelReader.createString(in, header);
              break;
            case 32:
              consentSource = SafeParcelReader.readInt(in, header);
              break;
            // Ids 17, 20 and 33 have no case and are skipped like any unknown id.
            case 34:
              attributionId = SafeParcelReader.readLong(in, header);
              break;
            case 35:
              sessionData = SafeParcelReader.createString(in, header);
              break;
            case 36:
              extraConsent = SafeParcelReader.createString(in, header);
              break;
            default:
              SafeParcelReader.skipUnknownField(in, header);
              break;
          }
        }
        SafeParcelReader.ensureAtEnd(in, end);
        // Arguments follow ascending field ids from 2 to 36, leaving out the ids without a case.
        return new AppMetadata(packageName, appId, appVersion, installer, sdkVersion, certHash, healthMonitor, measurementEnabled, firstOpen, versionCode, instanceId, moduleVersion, installTime, appType, ssaidEnabled, adIdEnabled, adsAppId, personalizationAllowed, sessionTimeout, safelistedEvents,
            adsId, consentState, deferredLink, firebaseId, syncEnabled, deviceTime, consentPercent, consentSettings, consentSource, attributionId, sessionData, extraConsent);
      }
    }
  }

  /**
   * Maps the same codes as createFromParcel to arrays of the matching type, with the default again
   * giving AppMetadata. Parcel calls it when reading typed arrays, and the new array holds only
   * nulls; for example, type 19 with size 3 gives a Feature array of three nulls.
   */
  @Override
  public final Object[] newArray(int size) {
    // Each case must name the same class that its createFromParcel branch returns; otherwise,
    // storing decoded elements into the array would throw ArrayStoreException.
    switch (this.type) {
      case 0:
        return new AuthRequest[size];
      case 1:
        return new AdOverlayInfoParcel[size];
      case 2:
        return new VersionInfo[size];
      case 3:
        return new ParcelHolder[size];
      case 4:
        return new OverlayOptions[size];
      case 5:
        return new RewardOptions[size];
      case 6:
        return new RewardItem[size];
      case 7:
        return new GoogleSignInAccount[size];
      case 8:
        return new Scope[size];
      case 9:
        return new Status[size];
      case 10:
        return new TelemetryData[size];
      case 11:
        return new MethodInvocation[size];
      case 12:
        return new ResolveAccountRequest[size];
      case 13:
        return new ResolveAccountResponse[size];
      case 14:
        return new RootTelemetryConfiguration[size];
      case 15:
        return new ConnectionInfo[size];
      case 16:
        return new ConnectionTelemetryConfiguration[size];
      case 17:
        return new ServiceRequest[size];
      case 18:
        return new ConnectionResult[size];
      case 19:
        return new Feature[size];
      case 20:
        return new CertificateQuery[size];
      case 21:
        return new CertificateResult[size];
      case 22:
        return new CertificateCheck[size];
      case 23:
        return new ConditionalProperty[size];
      case 24:
        return new BundleParcel[size];
      case 25:
        return new EventParams[size];
      case 26:
        return new EventParcel[size];
      case 27:
        return new TimedValue[size];
      case 28:
        return new UserAttribute[size];
      default:
        return new AppMetadata[size];
    }
  }
}
