/*
 * Routes analytics events to one of two handlers, chosen by type. Type 0 casts the target to
 * EventTracker and forwards only names in its tracked set, renamed through a lookup table when a
 * mapping exists, as message 2. Any other type casts the target to AnalyticsBridge and forwards
 * events whose origin is non-null and whose name is not excluded, as message 3 carrying the name,
 * the timestamp and the parameters.
 */
package events;

import android.os.Bundle;

import tracking.EventTracker;

import base.AnalyticsBridge;

import common.EventListener;

public final class EventForwarder implements EventListener {

    public final int type;

    /**
     * Its runtime class must match type: EventTracker for 0 and AnalyticsBridge for anything else,
     * or the cast in onEvent throws ClassCastException.
     */
    public final Object target;

    public EventForwarder(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final void onEvent(long timestampMillis, Bundle bundle, String origin, String name) {
        switch (this.type) {
            case 0:
                EventTracker eventTracker = (EventTracker) this.target;
                if (eventTracker.trackedEvents.contains(name)) {
                    Bundle extras = new Bundle();
                    String mappedName = EventNameLookup.replaceName(name, EventNameTables.fromNames, EventNameTables.toNames);
                    // A null lookup result keeps the original name, so unmapped tracked events are
                    // still sent.
                    if (mappedName != null) {
                        name = mappedName;
                    }
                    extras.putString("events", name);
                    eventTracker.client.send(2, extras);
                    break;
                }
                break;
            default:
                if (origin != null) {
                    if (!EventFilter.excludedNames.contains(name)) {
                        Bundle extras = new Bundle();
                        extras.putString("name", name);
                        extras.putLong("timestampInMillis", timestampMillis);
                        extras.putBundle("params", bundle);
                        AnalyticsBridge analyticsBridge = (AnalyticsBridge) this.target;
                        analyticsBridge.client.send(3, extras);
                    }
                }
                break;
        }
    }
}
