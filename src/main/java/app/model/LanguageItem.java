package app.model;

/**
 * One language row: English name, locale code and the name in that language.
 */
public final class LanguageItem {
    public final String name;
    public final String code;
    public final String nativeName;
    public final boolean isSelected;

    public LanguageItem(String name, String code, String nativeName, boolean isSelected) {
        this.name = name;
        this.code = code;
        this.nativeName = nativeName;
        this.isSelected = isSelected;
    }
}
