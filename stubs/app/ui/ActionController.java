/* Stand-in for a Material end icon delegate action (renamed; Material is not on the class path): only the member
   ActivityClickListener's unused kind 6 calls. */
package app.ui;

public class ActionController {
    public void execute() {
    }
}
