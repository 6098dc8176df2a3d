/* Stand-in for Material's password-toggle end icon delegate (renamed; Material is not on the class path): only the
   members ActivityClickListener's unused default kind calls. */
package app.ui;

import android.widget.EditText;

public class PasswordFieldController {
    public EditText passwordView;

    public void onToggle() {
    }
}
