/* Stand-in for Material's date picker dialog fragment (renamed l_2; Material is not on the class path): only the
   members ActivityClickListener's unused kind 4 calls. */
package com.google.android.material.datepicker;

public class l_2 {
    public static int W0;

    /** dismiss() */
    public void Q() {
    }
}
