/*
 * Runnable posted to the UI thread that forwards a premium state change from BillingManager to its
 * listener. Mode 0 calls onPromptShown and any other mode calls onPromptHidden; it does nothing
 * when the listener is null.
 */
package app.purchase;

public final class ListenerCallback implements Runnable {
    public final int mode;
    public final BillingManager manager;

    public ListenerCallback(BillingManager manager, int mode) {
        this.mode = mode;
        this.manager = manager;
    }

    @Override
    public void run() {
        switch (this.mode){
            default:
                if (this.manager.listener != null) {
                    this.manager.listener.onPromptHidden();
                    return;
                }
                break;
            case 0:
                if (this.manager.listener != null) {
                    this.manager.listener.onPromptShown();
                    return;
                }
                break;
        }

    }
}
