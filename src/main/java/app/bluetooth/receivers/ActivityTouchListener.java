package app.bluetooth.receivers;

import android.view.MotionEvent;
import android.view.View;

import com.bluetooth.connect.auto.pairing.bluetooth.scanner.activities.BluetoothMouseActivity;
import com.bluetooth.connect.auto.pairing.bluetooth.scanner.hidservice.HidService;

import app.ui.DropdownMenuController;

import kotlin.jvm.internal.Intrinsics;

/**
 * Index 0 forwards pointer moves, 1 forwards vertical moves, and any other index handles up events
 * for the DropdownMenuController target.
 */
public final class ActivityTouchListener implements View.OnTouchListener {
    public final int index;
    public final Object target;
    // Last touch point of the pad: HID mouse reports carry movement, not positions.
    public int lastX;
    public int lastY;

    public ActivityTouchListener(Object obj, int i) {
        this.index = i;
        this.target = obj;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.index) {
            case 0:
                BluetoothMouseActivity activity = (BluetoothMouseActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // A new stroke starts from the touched point.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    this.lastX = (int) motionEvent.getX();
                    this.lastY = (int) motionEvent.getY();
                }
                // Only moves are forwarded, and only while the HID service is bound.
                if (activity.hidServiceBound && motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                    // View-relative float coordinates are truncated to int, so 12.7 becomes 12.
                    int x = (int) motionEvent.getX();
                    int y = (int) motionEvent.getY();
                    activity.vibrate();
                    HidService hidService = activity.hidService;
                    if (hidService != null) {
                        // The movement since the last point goes in the second and third
                        // arguments, and the fourth is 0.
                        hidService.sendMouseEvent(0, x - this.lastX, y - this.lastY, 0);
                    }
                    this.lastX = x;
                    this.lastY = y;
                }
                // Returning true consumes every event, so the view's own click handling never
                // runs.
                return true;
            case 1:
                BluetoothMouseActivity activity2 = (BluetoothMouseActivity) this.target;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    this.lastY = (int) motionEvent.getY();
                }
                if (activity2.hidServiceBound && motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                    int y2 = (int) motionEvent.getY();
                    activity2.vibrate();
                    HidService hidService2 = activity2.hidService;
                    if (hidService2 != null) {
                        // Only the y movement is sent, in the fourth argument, with the second and
                        // third set to 0.
                        hidService2.sendMouseEvent(0, 0, 0, y2 - this.lastY);
                    }
                    this.lastY = y2;
                }
                return true;
            default:
                DropdownMenuController controller = (DropdownMenuController) this.target;
                // Other actions are ignored.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    long activeFor = System.currentTimeMillis() - controller.dropdownPopupActivatedAt;
                    // If more than 300 ms have passed since dropdownPopupActivatedAt, or the clock
                    // went backwards, dropdownPopupDirty is cleared before showHideDropdown() runs.
                    // Ups at 1000 and 1250 ms give 250, so dropdownPopupDirty keeps its value.
                    if (activeFor < 0 || activeFor > 300) {
                        controller.dropdownPopupDirty = false;
                    }
                    controller.showHideDropdown();
                    controller.dropdownPopupDirty = true;
                    controller.dropdownPopupActivatedAt = System.currentTimeMillis();
                    // Returning false leaves the event for the view's own handling.
                    return false;
                }
                return false;
        }
    }
}
