package events;

import android.os.Bundle;

import tracking.EventTracker;

import base.AnalyticsBridge;

import java.util.Set;

import messaging.AnalyticsClient;

import common.EventListener;

import events.EventNameTables;

import sets.NameSet;

/**
 * Handles a callback based on type. Type 0 treats target as an EventTracker, and any other value
 * treats it as an AnalyticsBridge. The target must match its type, or the casts throw
 * ClassCastException.
 */
public final class EventForwarder implements EventListener {

    public final int type;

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
                Set set = (Set) eventTracker.trackedEvents;
                // Only names in the tracker's set are forwarded. All other events are dropped
                // silently.
                if (set.contains(name)) {
                    Bundle bundle2 = new Bundle();
                    String mappedName = EventNameLookup.replaceName(name, EventNameTables.fromNames, EventNameTables.toNames);
                    // When replaceName returns null, the incoming name is sent unchanged.
                    if (mappedName != null) {
                        name = mappedName;
                    }
                    bundle2.putString("events", name);
                    ((AnalyticsClient) eventTracker.client).send(2, bundle2);
                    break;
                }
                break;
            default:
                // Events with a null origin, and events whose name is excluded, are dropped
                // without sending anything.
                if (origin != null) {
                    NameSet excludedNames = EventFilter.excludedNames;
                    if (!excludedNames.contains(name)) {
                        Bundle bundle3 = new Bundle();
                        bundle3.putString("name", name);
                        bundle3.putLong("timestampInMillis", timestampMillis);
                        bundle3.putBundle("params", bundle);
                        AnalyticsBridge analyticsBridge = (AnalyticsBridge) this.target;
                        ((AnalyticsClient) analyticsBridge.client).send(3, bundle3);
                    }
                }
                break;
        }
    }
}
