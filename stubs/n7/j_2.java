/* Stand-in for Material's dropdown-menu end icon delegate (renamed n7.j_2; Material is not on the class path): only
   the members ActivityTouchListener's unused default kind uses. */
package n7;

public class j_2 {
    /** Time of the last popup toggle, in ms. */
    public long o;
    /** Set after a toggle; cleared when the last one is older than 300 ms. */
    public boolean m;

    /** Shows or hides the dropdown popup. */
    public void u() {
    }
}
