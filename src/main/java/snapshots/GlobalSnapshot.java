package snapshots;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class GlobalSnapshot extends Snapshot {
    // Called with each state written: the single observer, a fan-out over several, or null.
    public final kotlin.jvm.functions.Function1 writeObserver;

    public GlobalSnapshot() {
        kotlin.jvm.functions.Function1 observer = null;
        synchronized (GlobalSnapshotManager.lock) {
            ArrayList arrayList = null;
            // The observers are copied while holding the lock, so later changes to the shared list
            // do not affect the copy.
            if (!GlobalSnapshotManager.applyObservers.isEmpty()) {
                List list = GlobalSnapshotManager.applyObservers;
                Intrinsics.checkNotNullParameter(list, "<this>");
                arrayList = new ArrayList(list);
            }
            // A combined callback is only built when there is no single observer.
            if (arrayList != null && (observer = (kotlin.jvm.functions.Function1) (arrayList.size() == 1 ? arrayList.get(0) : null)) == null) {
                observer = new CallbackAdapter(arrayList, 0);
            }
        }
        this.writeObserver = observer;
    }
}
