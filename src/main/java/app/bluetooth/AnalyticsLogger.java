package app.bluetooth;

import app.model.LanguageItem;

/**
 * Listener of the language list (the language screen): told which row the user picked.
 */
public interface AnalyticsLogger {
    void onLanguageSelected(LanguageItem language);
}
