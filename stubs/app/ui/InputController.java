/* Stand-in for Material's clear-text end icon delegate (renamed; Material is not on the class path): only the
   members ActivityClickListener's unused kind 5 calls. */
package app.ui;

import android.widget.EditText;

public class InputController {
    public EditText inputField;

    public void onClear() {
    }
}
