package models;

/**
 * One device-info category row: its icon and title.
 */
public final class InfoItem {
    public final int iconRes;
    public final String title;

    public InfoItem(int iconRes, String title) {
        this.iconRes = iconRes;
        this.title = title;
    }
}
