/*
 * Shows a theme picker dialog, styled as a transparent bottom sheet, with light, dark and
 * system-default choices. When the view is built, the stored "themeHint" preference decides which
 * radio button starts checked. The cancel and apply buttons are wired to shared listener classes,
 * each given this fragment and an integer code. The apply listener also gets the radio group and
 * the util instance.
 */
package app.theme.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.DialogFragment;

import com.bluetooth.connect.auto.pairing.bluetooth.scanner.R;

import util.BluetoothStateUtil;

import app.bluetooth.receivers.ActivityClickListener;

import app.bluetooth.ActionClickListener;

public class ThemeDialogFragment extends DialogFragment {
    /** Called by the apply listener before the new night mode is set: the dialog closes. */
    public final void refreshTheme() {
        dismiss();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same effect as setting style 0 with the transparent bottom sheet theme
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetDialog);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the dialog fragment attaches the returned view
        // itself.
        View root = inflater.inflate(R.layout.theme_dialog, container, false);
        RadioButton light = root.findViewById(R.id.light_radio);
        RadioButton dark = root.findViewById(R.id.dark_radio);
        RadioButton systemDefault = root.findViewById(R.id.system_default);
        RadioGroup radioGroup = root.findViewById(R.id.radio_group);
        Button cancel = root.findViewById(R.id.btn_cancel_id);
        Button apply = root.findViewById(R.id.btn_apply_id);

        BluetoothStateUtil bluetoothStateUtil = BluetoothStateUtil.getInstance(getActivity());
        // themeHint: 0 = system default, 1 = light, anything else = dark
        if (BluetoothStateUtil.sharedPreferences.getInt("themeHint", 0) == 0) {
            systemDefault.setChecked(true);
        } else if (BluetoothStateUtil.sharedPreferences.getInt("themeHint", 0) == 1) {
            light.setChecked(true);
        } else{
            dark.setChecked(true);
        }

        cancel.setOnClickListener(new ActivityClickListener(this, 3));

        // The listener receives the radio group itself rather than the button that is checked now.
        apply.setOnClickListener(new ActionClickListener(this, radioGroup, bluetoothStateUtil, 2));

        return root;
    }
}
