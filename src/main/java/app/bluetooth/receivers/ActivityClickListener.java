/*
 * Handles a view click by running one of several screen or widget actions, picked by the integer
 * given at construction. One class serves many buttons. Each instance pairs a target object with a
 * type code, and onClick casts the target to the class that code expects, so a mismatched pair
 * fails with a ClassCastException only when the button is clicked. Codes 0 to 2 close or go back
 * from device screens, 3 and 4 dismiss a dialog or date picker, 5 clears an input field, 6 runs an
 * action, and every other value toggles password masking.
 */
package app.bluetooth.receivers;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bluetooth.connect.auto.pairing.bluetooth.scanner.activities.BluetoothPairedDeviceActivity;
import com.bluetooth.connect.auto.pairing.bluetooth.scanner.activities.DeviceInfoActivity;
import com.bluetooth.connect.auto.pairing.bluetooth.scanner.activities.DeviceInfoDetailScreen;

import app.theme.dialog.ThemeDialogFragment;
import com.google.android.material.datepicker.MaterialDatePicker;
import app.ui.ActionController;
import app.ui.InputController;
import app.ui.PasswordFieldController;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityClickListener implements View.OnClickListener {
    /**
     * The object the click acts on. Its runtime class must match the cast for the chosen type; for
     * example, type 5 needs an InputController and type 3 a ThemeDialogFragment.
     */
    public final Object target;
    /**
     * Selects the switch branch. Any value outside 0 to 6 falls into the password toggle branch.
     */
    public final int type;

    public ActivityClickListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                BluetoothPairedDeviceActivity bluetoothPairedDeviceActivity = (BluetoothPairedDeviceActivity) this.target;
                // Casting lets a null target through, so this check is where a null target fails,
                // with a NullPointerException, before closeScreen is reached.
                Intrinsics.checkNotNullParameter(bluetoothPairedDeviceActivity, "this$0");
                bluetoothPairedDeviceActivity.backCallback.closeScreen();
                break;
            case 1:
                DeviceInfoActivity deviceInfoActivity = (DeviceInfoActivity) this.target;
                Intrinsics.checkNotNullParameter(deviceInfoActivity, "this$0");
                deviceInfoActivity.backCallback.closeScreen();
                break;
            case 2:
                DeviceInfoDetailScreen deviceInfoDetailScreen = (DeviceInfoDetailScreen) this.target;
                Intrinsics.checkNotNullParameter(deviceInfoDetailScreen, "this$0");
                // Unlike cases 0 and 1, this screen goes back through its callback's
                // handleOnBackPressed rather than closeScreen.
                deviceInfoDetailScreen.backCallback.handleOnBackPressed();
                break;
            case 3:
                ThemeDialogFragment themeDialogFragment = (ThemeDialogFragment) this.target;
                themeDialogFragment.dismiss();
                break;
            case 4:
                MaterialDatePicker datePickerController = (MaterialDatePicker) this.target;
                datePickerController.dismiss();
                throw null;
            case 5:
                InputController inputController = (InputController) this.target;
                EditText editText = inputController.inputField;
                // With no input field bound, the click does nothing at all, and onClear is not
                // called either.
                if (editText != null) {
                    Editable text = editText.getText();
                    // The text is cleared in place on the field's own Editable, so onClear runs
                    // only after the field is already empty.
                    if (text != null) {
                        text.clear();
                    }
                    inputController.onClear();
                    break;
                }
                break;
            case 6:
                ((ActionController) this.target).execute();
                break;
            default:
                PasswordFieldController passwordFieldController = (PasswordFieldController) this.target;
                TextView textView = passwordFieldController.passwordView;
                if (textView != null) {
                    // The cursor position is saved before the transformation is swapped so it can
                    // be put back afterwards; -1, meaning no selection, skips the restore.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView textView2 = passwordFieldController.passwordView;
                    // The field counts as masked only when its current transformation is a
                    // PasswordTransformationMethod. A masked field gets null and shows plain text;
                    // anything else, including a null transformation, gets masked.
                    if (((textView2 == null || !(textView2.getTransformationMethod() instanceof PasswordTransformationMethod)) ? 0 : 1) != 0) {
                        passwordFieldController.passwordView.setTransformationMethod(null);
                    } else {
                        passwordFieldController.passwordView.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        // Example: with the cursor at 4 in a 6-character password, the cursor is
                        // set back to 4 after the toggle.
                        passwordFieldController.passwordView.setSelection(selectionEnd);
                    }
                    // onToggle runs only after the new masking state has been applied.
                    passwordFieldController.onToggle();
                    break;
                }
                break;
        }
    }
}
