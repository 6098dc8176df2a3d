/*
 * Exercises three library pieces. First, MultiServiceConnection hands a binder to three kinds of
 * client and clears it on disconnect. Second, the Topics fetch coroutine turns a platform answer
 * into the androidx response. Third, a gauge Section survives a parcel round trip. For the Topics
 * test the platform TopicsManager is replaced by the shadow below, which records the request and
 * answers with one fixed topic.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.adservices.topics.TopicsManager;
import android.content.Context;
import android.os.Binder;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.OutcomeReceiver;
import android.os.Parcel;

import androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest;
import androidx.privacysandbox.ads.adservices.topics.GetTopicsResponse;
import androidx.privacysandbox.ads.adservices.topics.Topic;

import app.connection.MultiServiceConnection;
import app.coroutines.TopicsFetchCoroutine;
import app.coroutines.TopicsManagerFuturesImpl;
import app.gauge.SectionCreator;
import app.topics.TopicsDataSource;

import com.github.anastr.speedviewlib.components.Section;
import com.github.anastr.speedviewlib.components.Style;
import com.google.android.gms.internal.play_billing.e_2;
import com.google.android.gms.internal.play_billing.k3_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import sessions.SessionLifecycleClient;
import x3.x_2;

/** MultiServiceConnection's clients, the Topics fetch and the gauge section's parcel. */
@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {
    /** The platform Topics service: answers one topic and records the SDK name asked for. */
    @Implements(value = TopicsManager.class, minSdk = 33)
    public static class ShadowTopicsManager {
        /**
         * Static, so the test can read it after the fetch without reaching the shadow instance the
         * framework creates.
         */
        static String sdkAsked;

        /**
         * The empty constructor keeps TopicsManager creation from reaching any real service.
         */
        @Implementation
        protected void __constructor__(Context context) {}

        @Implementation
        protected void getTopics(android.adservices.topics.GetTopicsRequest request, Executor executor,
                OutcomeReceiver<android.adservices.topics.GetTopicsResponse, Exception> receiver) {
            sdkAsked = request.getAdsSdkName();
            // The answer goes through the executor the caller passed, so the caller decides the
            // thread it arrives on.
            executor.execute(() -> receiver.onResult(new android.adservices.topics.GetTopicsResponse.Builder(
                    Arrays.asList(new android.adservices.topics.Topic(2, 5, 10007))).build()));
        }
    }

    @Test
    public void serviceConnectionKeepsEachClientsService() {
        Binder binder = new Binder();
        k3_2 room = new k3_2();
        MultiServiceConnection invalidation = new MultiServiceConnection(room, 0);
        invalidation.onServiceConnected(null, binder); // a remote binder gets a proxy
        // The client's stored service wraps the very binder that was connected, which asBinder
        // shows.
        assertSame(binder, ((android.os.IInterface) room.service).asBinder());
        invalidation.onServiceDisconnected(null);
        assertNull(room.service);

        x_2 billing = new x_2(null, RuntimeEnvironment.getApplication(), null);
        MultiServiceConnection override = new MultiServiceConnection(billing, 1);
        override.onServiceConnected(null, binder);
        // Here the test also expects A to read 2 while connected and 0 after disconnecting.
        assertSame(binder, ((e_2) billing.B).asBinder());
        assertEquals(2, billing.A);
        override.onServiceDisconnected(null);
        assertNull(billing.B);
        assertEquals(0, billing.A);

        // Sessions: messages queued before the service came go out through its Messenger.
        List<Integer> received = new ArrayList<>();
        // The handler runs on the main looper and records each message's what, so delivery shows
        // up only after the looper is drained.
        Messenger service = new Messenger(new Handler(Looper.getMainLooper(), m -> received.add(m.what)));
        // The unconfined dispatcher lets the client's coroutine work start in the calling thread.
        SessionLifecycleClient sessions = new SessionLifecycleClient(Dispatchers.getUnconfined());
        sessions.queuedMessages.add(Message.obtain(null, 7));
        MultiServiceConnection lifecycle = new MultiServiceConnection(sessions, 4);
        lifecycle.onServiceConnected(null, service.getBinder());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(7), received);
        // Sending also empties the queue, so a message queued before the connection goes out only
        // once.
        assertEquals(0, sessions.queuedMessages.size());
        lifecycle.onServiceDisconnected(null);
        assertNull(sessions.service);
    }

    @Test
    @Config(shadows = ShadowTopicsManager.class)
    public void topicsFetchMapsThePlatformTopics() throws Exception {
        // Built through an anonymous subclass around the shadowed TopicsManager.
        TopicsDataSource source = new TopicsDataSource(new TopicsManager(RuntimeEnvironment.getApplication())) {};
        TopicsFetchCoroutine fetch = new TopicsFetchCoroutine(new TopicsManagerFuturesImpl(source), new GetTopicsRequest("sdk.name", true));
        // invoke is a suspend function called from Java, so runBlocking supplies the continuation
        // and waits until the shadow's answer arrives.
        Object response = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> fetch.invoke(continuation));
        assertEquals(new GetTopicsResponse(Arrays.asList(new Topic(2, 5, 10007))), response);
        assertEquals("sdk.name", ShadowTopicsManager.sdkAsked);
    }

    @Test
    public void gaugeSectionReadsBackInWrittenOrder() {
        Section section = new Section(0.1f, 0.6f, 0xFF00FF00, 12f, Style.ROUND);
        section.padding = 3f;
        Parcel parcel = Parcel.obtain();
        section.writeToParcel(parcel, 0);
        // Rewinds to the start; without this the read would begin at the end of the written data.
        parcel.setDataPosition(0);
        // The creator must read fields in the order writeToParcel wrote them. Setting padding
        // after construction checks that a field outside the constructor survives too.
        Section back = new SectionCreator().createFromParcel(parcel);
        assertEquals(0.6f, back.endOffset, 0f);
        assertEquals(0xFF00FF00, back.color);
        assertEquals(Style.ROUND, back.style);
        assertEquals(3f, back.padding, 0f);
    }
}
