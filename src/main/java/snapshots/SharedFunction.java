/*
 * A stateless single-argument function whose behaviour depends on kind. The shared static
 * instances cover the common kinds. invoke dispatches on kind. It delegates to findParentView for
 * kinds 9 and 11, to isNull for kinds 5 and 15, and to handleCorruption for kinds 13 and 14. Other
 * kinds either check the argument and return Unit, look up a view-tree tag, filter a coroutine
 * context element by type, or return the argument unchanged.
 */
package snapshots;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;

import androidx.lifecycle.SavedStateHandlesViewModel;
import androidx.lifecycle.LifecycleOwner;

import com.bluetooth.connect.auto.pairing.bluetooth.scanner.R;
import com.google.android.gms.common.util.ProcessUtils;

import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;

/* Stateless single-argument function whose behaviour is chosen by kind. */
public final class SharedFunction extends Lambda implements Function1 {
    /**
     * Kind 6 returns CollectionsKt.emptyList() for every Context.
     */
    public static final SharedFunction contextConfigMapper = new SharedFunction(6);
    /**
     * Kind 7 formats an entry as two spaces, the key's name, " = " and the value. For example,
     * key name "x" with value 5 gives "  x = 5".
     */
    public static final SharedFunction entryFormatter = new SharedFunction(7);
    /**
     * Kind 8 returns a new SavedStateHandlesViewModel on every call.
     */
    public static final SharedFunction defaultFactory = new SharedFunction(8);
    /**
     * Logs a corruption of the sessions DataStore, tagged with the process name, and returns new
     * MutablePreferences(true).
     */
    public static final SharedFunction sessionsCorruptionHandler = new SharedFunction(13);
    /**
     * Same as the sessions handler, but uses the settings message and the "SessionsSettings" tag.
     */
    public static final SharedFunction settingsCorruptionHandler = new SharedFunction(14);
    /**
     * Returns the line unchanged after rejecting null.
     */
    public static final SharedFunction stringIdentity = new SharedFunction(16);
    /**
     * Keeps the element only when it is a CoroutineDispatcher and returns null for any other
     * element.
     */
    public static final SharedFunction typeFilterFirst = new SharedFunction(17);
    /**
     * Keeps the element only when it is an ExecutorCoroutineDispatcher and returns null for any
     * other element.
     */
    public static final SharedFunction typeFilterSecond = new SharedFunction(18);
    public final int kind;

    public SharedFunction(int i) {
        super(1);
        this.kind = i;
    }

    /**
     * Kinds 9 and 11 both call this method. The two branches differ only in the parameter name
     * used in the null-check message. A parent that is not itself a View, such as the window root,
     * gives null.
     */
    public final View findParentView(View view) {
        switch (this.kind) {
            case 9:
                Intrinsics.checkNotNullParameter(view, "currentView");
                ViewParent parent = view.getParent();
                if (parent instanceof View) {
                    return (View) parent;
                }
                return null;
            default:
                Intrinsics.checkNotNullParameter(view, "view");
                ViewParent parent2 = view.getParent();
                if (parent2 instanceof View) {
                    return (View) parent2;
                }
                return null;
        }
    }

    /**
     * Kind 5 delegates to NullCheck.isNull. Every other kind reports whether the argument is null.
     */
    public final Boolean isNull(Object obj) {
        // Kinds 5 and 15 call this method. Only kind 5 rejects a null argument before delegating.
        switch (this.kind) {
            case 5:
                Intrinsics.checkNotNullParameter(obj, "it");
                return NullCheck.isNull(obj);
            default:
                return Boolean.valueOf(obj == null);
        }
    }

    /**
     * Kind 13 handles the sessions DataStore. Every other kind that reaches this method uses the
     * settings branch.
     */
    public final androidx.datastore.preferences.core.MutablePreferences handleCorruption(androidx.datastore.core.CorruptionException exception) {
        String str = "";
        switch (this.kind) {
            case 13: {
                Intrinsics.checkNotNullParameter(exception, "ex");
                StringBuilder sb = new StringBuilder("CorruptionException in sessions DataStore in ");
                int sdk = Build.VERSION.SDK_INT;
                // The process name comes from Process on API 33 and above, and from Application on
                // 28 to 32, falling back to ProcessUtils.getMyProcessName(). Below 28 only that is
                // tried. If every source fails, the message ends with an empty name.
                if (sdk >= 33) {
                    str = android.os.Process.myProcessName();
                    Intrinsics.checkNotNullExpressionValue(str, "myProcessName()");
                } else {
                    String processName;
                    // The short-circuit means that below API 28, Application.getProcessName is
                    // never called, because that method exists only from API 28.
                    if (sdk < 28 || (processName = Application.getProcessName()) == null) {
                        processName = ProcessUtils.getMyProcessName();
                        if (processName != null) {
                            str = processName;
                        }
                    } else {
                        str = processName;
                    }
                }
                sb.append(str);
                sb.append('.');
                Log.w("FirebaseSessionsRepo", sb.toString(), exception);
                // Both kinds return MutablePreferences(true). The log text and tag are the only
                // difference.
                return new androidx.datastore.preferences.core.MutablePreferences(true);
            }
            default: {
                Intrinsics.checkNotNullParameter(exception, "ex");
                StringBuilder sb2 = new StringBuilder("CorruptionException in settings DataStore in ");
                int sdk = Build.VERSION.SDK_INT;
                if (sdk >= 33) {
                    str = android.os.Process.myProcessName();
                    Intrinsics.checkNotNullExpressionValue(str, "myProcessName()");
                } else {
                    String processName;
                    if (sdk < 28 || (processName = Application.getProcessName()) == null) {
                        processName = ProcessUtils.getMyProcessName();
                        if (processName != null) {
                            str = processName;
                        }
                    } else {
                        str = processName;
                    }
                }
                sb2.append(str);
                sb2.append('.');
                Log.w("SessionsSettings", sb2.toString(), exception);
                return new androidx.datastore.preferences.core.MutablePreferences(true);
            }
        }
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            // Kinds 0 to 3 do no work beyond the checkNotNullParameter call and return Unit.INSTANCE.
            case 0:
                Intrinsics.checkNotNullParameter((SnapshotIdSet) obj, "it");
                return Unit.INSTANCE;
            case 1:
                Intrinsics.checkNotNullParameter((u.d_2) obj, "$this$null");
                return Unit.INSTANCE;
            case 2:
                NodeCoordinator coordinator = (NodeCoordinator) obj;
                Intrinsics.checkNotNullParameter(coordinator, "coordinator");
                return Unit.INSTANCE;
            case 3:
                NodeCoordinator coordinator2 = (NodeCoordinator) obj;
                Intrinsics.checkNotNullParameter(coordinator2, "coordinator");
                return Unit.INSTANCE;
            case 4:
                androidx.activity.result.d_2.v(obj);
                Intrinsics.checkNotNullParameter(null, "it");
                throw null;
            case 5:
                return isNull(obj);
            case 6:
                Intrinsics.checkNotNullParameter((Context) obj, "it");
                return CollectionsKt.emptyList();
            case 7:
                Map.Entry entry = (Map.Entry) obj;
                Intrinsics.checkNotNullParameter(entry, "entry");
                return "  " + ((androidx.datastore.preferences.core.Preferences.Key) entry.getKey()).getName() + " = " + entry.getValue();
            case 8:
                Intrinsics.checkNotNullParameter((androidx.lifecycle.viewmodel.CreationExtras) obj, "$this$initializer");
                return new SavedStateHandlesViewModel();
            case 9:
                return findParentView((View) obj);
            case 10:
                View view = (View) obj;
                Intrinsics.checkNotNullParameter(view, "viewParent");
                // Reads only the tag stored on this view and does not walk up to its parents. A
                // missing tag, or one that is not a LifecycleOwner, gives null.
                Object tag = view.getTag(R.id.view_tree_lifecycle_owner);
                LifecycleOwner lifecycleOwner = tag instanceof LifecycleOwner ? (LifecycleOwner) tag : null;
                return lifecycleOwner;
            case 11:
                return findParentView((View) obj);
            case 12:
                View view2 = (View) obj;
                Intrinsics.checkNotNullParameter(view2, "view");
                // As in kind 10, only this view's tag is read, and a value of another type gives
                // null.
                Object tag2 = view2.getTag(R.id.view_tree_saved_state_registry_owner);
                androidx.savedstate.SavedStateRegistryOwner savedStateOwner = tag2 instanceof androidx.savedstate.SavedStateRegistryOwner ? (androidx.savedstate.SavedStateRegistryOwner) tag2 : null;
                return savedStateOwner;
            case 13:
                return handleCorruption((androidx.datastore.core.CorruptionException) obj);
            case 14:
                return handleCorruption((androidx.datastore.core.CorruptionException) obj);
            case 15:
                return isNull(obj);
            case 16:
                Intrinsics.checkNotNullParameter((String) obj, "line");
                return obj;
            case 17:
                kotlin.coroutines.CoroutineContext.Element element = (kotlin.coroutines.CoroutineContext.Element) obj;
                return element instanceof kotlinx.coroutines.CoroutineDispatcher ? (kotlinx.coroutines.CoroutineDispatcher) element : null;
            case 18:
                kotlin.coroutines.CoroutineContext.Element element2 = (kotlin.coroutines.CoroutineContext.Element) obj;
                return element2 instanceof ExecutorCoroutineDispatcher ? (ExecutorCoroutineDispatcher) element2 : null;
            case 19:
                // Returns the argument as is, null included, without any check.
                return obj;
            default:
                // Any other kind returns null. The cast requires a Throwable or null, and any
                // other argument throws ClassCastException.
                Throwable throwable = (Throwable) obj;
                return null;
        }
    }
}
