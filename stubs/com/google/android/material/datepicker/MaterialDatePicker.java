/* Stand-in for Material's date picker dialog fragment (Material is not on the class path): only the members
   ActivityClickListener's unused kind 4 calls. */
package com.google.android.material.datepicker;

public class MaterialDatePicker {
    public void dismiss() {
    }
}
