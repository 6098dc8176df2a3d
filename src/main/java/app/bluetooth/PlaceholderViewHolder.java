package app.bluetooth;

import android.view.View;

import app.recycler.ItemViewHolder;

/**
 * Holder of a static page (onboarding). The constructor is protected and the class final, so only
 * this package can create one.
 */
public final class PlaceholderViewHolder extends ItemViewHolder {
    protected PlaceholderViewHolder(View view) {
        super(view);
    }
}
