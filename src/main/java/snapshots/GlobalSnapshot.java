package snapshots;

import java.util.ArrayList;
import java.util.List;

public final class GlobalSnapshot extends Snapshot {
    public GlobalSnapshot() {
        synchronized (GlobalSnapshotManager.lock) {
            ArrayList arrayList = null;
            // The observers are copied while holding the lock, so later changes to the shared list
            // do not affect the copy.
            if (!GlobalSnapshotManager.applyObservers.isEmpty()) {
                List list = GlobalSnapshotManager.applyObservers;
                v9.a_2.g(list, "<this>");
                arrayList = new ArrayList(list);
            }
            // A combined callback is only built when there is no single observer; it is not kept.
            if (arrayList != null && (da.c_2) (arrayList.size() == 1 ? arrayList.get(0) : null) == null) {
                new CallbackAdapter(arrayList, 0);
            }
        }
    }
}
