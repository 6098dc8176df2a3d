/* Stand-in for Material's dropdown-menu end icon delegate (renamed; Material is not on the class path): only the
   members ActivityTouchListener's unused default kind uses. */
package app.ui;

public class DropdownMenuController {
    /** Time of the last popup toggle, in ms. */
    public long dropdownPopupActivatedAt;
    /** Set after a toggle; cleared when the last one is older than 300 ms. */
    public boolean dropdownPopupDirty;

    /** Shows or hides the dropdown popup. */
    public void showHideDropdown() {
    }
}
