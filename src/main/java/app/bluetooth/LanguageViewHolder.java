/*
 * Caches the views of one item_language row: the clickable root layout, the language name, the
 * native name and the selection icon. It keeps the LanguageAdapter that made it, and the bind code
 * reads selectedCode through that adapter.
 */
package app.bluetooth;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bluetooth.connect.auto.pairing.bluetooth.scanner.R;

import app.recycler.ItemViewHolder;

public final class LanguageViewHolder extends ItemViewHolder {
    public final LanguageAdapter adapter;
    public final ConstraintLayout layout;
    public final TextView nativeName;
    public final ImageView selectIcon;
    public final TextView countryName;

    public LanguageViewHolder(LanguageAdapter languageAdapter, View view) {
        super(view);
        this.adapter = languageAdapter;
        this.layout = (ConstraintLayout) view.findViewById(R.id.cl_main_layout_id);
        this.countryName = (TextView) view.findViewById(R.id.tv_country_name_id);
        this.nativeName = (TextView) view.findViewById(R.id.tv_country_native_name_id);
        this.selectIcon = (ImageView) view.findViewById(R.id.iv_select_lang_id);
    }
}
