/*
 * Routes the callbacks of one ServiceConnection to one of five clients, chosen by type: 0, 1, 2
 * and 3 each cast target to a fixed class, and every other value is treated as
 * SessionLifecycleClient, so target must match type or the cast throws ClassCastException. On
 * connect, each branch stores the service handle on the target, posts work to the target's
 * handler, or builds a Messenger and sends queued messages. On disconnect, the same branch clears
 * that state or posts its disconnect work. type and target are fixed at construction and never
 * change.
 */
package app.connection

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import android.os.Messenger
import android.util.Log

import androidx.room.IMultiInstanceInvalidationService

import com.bluetooth.connect.auto.pairing.bluetooth.scanner.activities.BluetoothMouseActivity
import com.bluetooth.connect.auto.pairing.bluetooth.scanner.hidservice.HidService
import com.google.android.gms.internal.measurement.d5_2
import com.google.android.gms.internal.play_billing.e_2
import com.google.android.gms.internal.play_billing.g_2
import com.google.android.gms.internal.play_billing.i5_2
import com.google.android.gms.internal.play_billing.k3_2
import com.google.android.gms.internal.play_billing.q1_2

import java.util.ArrayList
import java.util.Objects

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import playcore.ServiceConnectedRunnable
import playcore.ServiceConnectionManager
import playcore.ServiceDisconnectedRunnable

import sessions.SendQueuedMessages
import sessions.SessionLifecycleClient

import x3.a0_2
import x3.x_2

internal class MultiServiceConnection(
    val target: Any,
    val type: Int,
) : ServiceConnection {
    // The third argument is ignored.
    @Suppress("UNUSED_PARAMETER")
    constructor(target: Any, type: Int, constructorNumber: Int) : this(target, type)

    /**
     * Every branch ends in Unit, so the when expression, and so the override, returns Unit
     * whatever type is.
     */
    override fun onServiceConnected(componentName: ComponentName?, serviceImpl: IBinder?) = when (type) {
        0 -> {
            target as k3_2
            // With a null binder the field keeps its old value, unlike type 1, which sets its
            // field to null.
            if (serviceImpl != null) {
                // queryLocalInterface returns the service object directly when it lives in this
                // process; otherwise asInterface wraps the binder in a proxy.
                val local = serviceImpl.queryLocalInterface("androidx.room.IMultiInstanceInvalidationService")
                target.service = if (local !is IMultiInstanceInvalidationService) {
                    IMultiInstanceInvalidationService.Stub.asInterface(serviceImpl)
                } else local
            }
            Unit
        }
        1 -> {
            q1_2.e("BillingClientTesting", "Billing Override Service connected.")
            (target as x_2).B = if (serviceImpl != null) {
                val local = serviceImpl.queryLocalInterface("com.google.android.apps.play.billingtestcompanion.aidl.IBillingOverrideService")
                if (local is g_2) local else e_2(serviceImpl)
            } else {
                null
            }
            (target as x_2).A = 2
            val apiSuccess: i5_2? = a0_2.d(26)
            // Throws NullPointerException with this message if a0_2.d returned null, after B and A
            // have already been set.
            Objects.requireNonNull(apiSuccess, "ApiSuccess should not be null")
            ((target as x_2).g as d5_2).l(apiSuccess)
            Unit
        }
        2 -> {
            // A null binder or a binder of another class leaves no service, but the binding stands.
            val localBinder = serviceImpl as? HidService.LocalBinder
            (target as BluetoothMouseActivity).hidService = localBinder?.service
            (target as BluetoothMouseActivity).hidServiceBound = true
            Unit
        }
        3 -> {
            (target as ServiceConnectionManager).logger.info("ServiceConnectionImpl.onServiceConnected(%s)", componentName)
            (target as ServiceConnectionManager).handler().post(ServiceConnectedRunnable(this, serviceImpl))
            Unit
        }
        else -> {
            Log.d("SessionLifecycleClient", "Connected to SessionLifecycleService. Queue size ${(target as SessionLifecycleClient).queuedMessages.size}")
            (target as SessionLifecycleClient).service = Messenger(serviceImpl)
            // service is set before the queue is drained, so the drained items go out through the
            // new Messenger.
            val list = ArrayList<Any?>()
            (target as SessionLifecycleClient).queuedMessages.drainTo(list)
            // The queued items are sent from a new coroutine on backgroundDispatcher, so this
            // callback returns before they go out.
            CoroutineScope((target as SessionLifecycleClient).backgroundDispatcher).launch(block = SendQueuedMessages((target as SessionLifecycleClient), list, null) as suspend CoroutineScope.() -> Unit)
            Unit
        }
    }

    override fun onServiceDisconnected(name: ComponentName?) = when (type) {
        0 -> {
            (target as k3_2).service = null
            Unit
        }
        1 -> {
            q1_2.f("BillingClientTesting", "Billing Override Service disconnected.")
            (target as x_2).B = null
            (target as x_2).A = 0
            Unit
        }
        2 -> {
            (target as BluetoothMouseActivity).hidService = null
            (target as BluetoothMouseActivity).hidServiceBound = false
            Unit
        }
        3 -> {
            (target as ServiceConnectionManager).logger.info("ServiceConnectionImpl.onServiceDisconnected(%s)", name)
            (target as ServiceConnectionManager).handler().post(ServiceDisconnectedRunnable(this, 1))
            Unit
        }
        else -> {
            Log.d("SessionLifecycleClient", "Disconnected from SessionLifecycleService")
            (target as SessionLifecycleClient).service = null
            Unit
        }
    }
}
