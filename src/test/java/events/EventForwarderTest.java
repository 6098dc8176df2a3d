/*
 * Drives EventForwarder with each of its two delegates, picked by the second constructor argument,
 * and checks which events reach an AnalyticsClient, under what id and with which bundle contents.
 * The client is a lambda that records every id and bundle in arrival order, so list positions
 * match the forwarded calls.
 */
package events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Bundle;

import base.AnalyticsBridge;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import messaging.AnalyticsClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tracking.EventTracker;

@RunWith(RobolectricTestRunner.class)
public class EventForwarderTest {
  private final List<Integer> ids = new ArrayList<>();
  private final List<Bundle> sent = new ArrayList<>();
  private final AnalyticsClient client = (id, extras) -> {
    ids.add(id);
    sent.add(extras);
  };

  @Test
  public void trackerForwardsOnlyTrackedNamesRenamedFromTheTable() {
    // Only names in the tracker's set pass, so "_e" is dropped; "_s" is sent renamed to
    // "session_start" while "level_up" keeps its name, both under id 2.
    EventForwarder forwarder = new EventForwarder(new EventTracker(new HashSet<>(Arrays.asList("_s", "level_up")), client), 0);
    forwarder.onEvent(1L, new Bundle(), "app", "_s");
    forwarder.onEvent(2L, new Bundle(), "app", "level_up");
    forwarder.onEvent(3L, new Bundle(), "app", "_e");

    assertEquals(Arrays.asList(2, 2), ids);
    assertEquals("session_start", sent.get(0).getString("events"));
    assertEquals("level_up", sent.get(1).getString("events"));
  }

  @Test
  public void bridgeDropsNullOriginAndExcludedNames() {
    // The bridge drops the call with a null origin and the excluded "_ac", sending only the third
    // call under id 3; assertSame below shows the caller's params bundle is nested as is.
    EventForwarder forwarder = new EventForwarder(new AnalyticsBridge(client), 1);
    Bundle params = new Bundle();
    params.putString("item", "x");
    forwarder.onEvent(5L, params, null, "purchase");
    forwarder.onEvent(6L, params, "app", "_ac");
    forwarder.onEvent(7L, params, "app", "purchase");

    assertEquals(Arrays.asList(3), ids);
    assertEquals("purchase", sent.get(0).getString("name"));
    assertEquals(7L, sent.get(0).getLong("timestampInMillis"));
    assertSame(params, sent.get(0).getBundle("params"));
  }
}
