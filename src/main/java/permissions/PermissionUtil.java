package permissions;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Runtime permission check, answering like ContextCompat.checkSelfPermission.
 */
public final class PermissionUtil {
    private PermissionUtil() {
    }

    public static int checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
