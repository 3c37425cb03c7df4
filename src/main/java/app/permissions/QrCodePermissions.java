package app.permissions;

import android.Manifest;

import java.util.HashMap;
import java.util.Map;

/**
 * Permissions of ConnectedActivity's QR-code reading (onReadQRCodeClick): the camera, as declared
 * in the manifest.
 */
public final class QrCodePermissions {
    public static final String[] PERMISSIONS = {Manifest.permission.CAMERA};

    /**
     * Lowest API level of the permissions that do not exist on every API level the app runs on;
     * a permission not listed (the camera) exists on all of them.
     */
    public static final Map<String, Integer> MIN_SDK = new HashMap<>();

    private QrCodePermissions() {
    }
}
