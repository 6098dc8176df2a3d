/*
 * Lists languages with their name and native name, and shows a mark icon on the one whose code
 * equals selectedCode. Rows are item_language views held in a LanguageViewHolder. Each row's
 * layout gets a LanguageRowClickListener for its own language.
 */
package app.bluetooth;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bluetooth.connect.auto.pairing.bluetooth.scanner.R;

import app.model.LanguageItem;
import app.recycler.DiscoveryController;
import app.recycler.ItemViewHolder;

import java.util.ArrayList;

public final class LanguageAdapter extends DiscoveryController {
    /**
     * Starts empty, and callers fill this public list, whose size getItemCount returns.
     */
    public final ArrayList<LanguageItem> languages = new ArrayList<>();
    public final AnalyticsLogger listener;
    /**
     * Compared with equals on every bind, so it must be non-null before rows are bound. It is not
     * final, so the caller can change it and then rebind the rows.
     */
    public String selectedCode;

    public LanguageAdapter(Context context, String str) {
        this.selectedCode = str;
        // The context must implement AnalyticsLogger, or this cast throws ClassCastException when
        // the adapter is built.
        this.listener = (AnalyticsLogger) context;
    }

    @Override // app.recycler.DiscoveryController
    public final int getItemCount() {
        return this.languages.size();
    }

    @Override // app.recycler.DiscoveryController
    public final void onBindViewHolder(ItemViewHolder holder, int position) {
        LanguageViewHolder languageViewHolder = (LanguageViewHolder) holder;
        LanguageItem language = this.languages.get(position);
        String str = language.name;
        languageViewHolder.countryName.setText(str);
        languageViewHolder.nativeName.setText(language.nativeName);
        // Mark the currently selected language
        if (languageViewHolder.adapter.selectedCode.equals(language.code)) {
            languageViewHolder.selectIcon.setVisibility(View.VISIBLE);
        } else {
            // Holders are recycled, so the icon is hidden explicitly; otherwise a reused row could
            // keep the mark from the language it showed before.
            languageViewHolder.selectIcon.setVisibility(View.GONE);
        }
        languageViewHolder.layout.setOnClickListener(new LanguageRowClickListener(languageViewHolder, 2, language));
    }

    @Override // app.recycler.DiscoveryController
    public final ItemViewHolder onCreateViewHolder(RecyclerView recyclerView, int viewType) {
        return new LanguageViewHolder(this, LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_language, recyclerView, false));
    }
}
