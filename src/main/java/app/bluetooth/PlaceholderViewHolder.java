package app.bluetooth;

import app.recycler.ItemViewHolder;

/**
 * Holder with no item view. The constructor is protected and the class final, so only this package
 * can create one.
 */
public final class PlaceholderViewHolder extends ItemViewHolder {
    protected PlaceholderViewHolder() {
        super(null);
    }
}
