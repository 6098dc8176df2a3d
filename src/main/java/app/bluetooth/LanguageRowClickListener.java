package app.bluetooth;

import android.view.View;

import app.model.LanguageItem;

/**
 * Click listener of the app's rows; kind 2 is a language row: it becomes the ticked one and the
 * screen is told the choice.
 */
public final class LanguageRowClickListener implements View.OnClickListener {
    public final Object holder;
    public final int kind;
    public final Object item;

    public LanguageRowClickListener(Object holder, int kind, Object item) {
        this.holder = holder;
        this.kind = kind;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind == 2) {
            LanguageAdapter adapter = ((LanguageViewHolder) this.holder).adapter;
            LanguageItem language = (LanguageItem) this.item;
            adapter.selectedCode = language.code;
            adapter.notifyDataSetChanged();
            adapter.listener.onLanguageSelected(language);
        }
    }
}
