/*
 * Groups of permissions requested together: camera plus storage read and write for taking or
 * picking images, and phone call for dialling.
 */
package com.example.administrator.dmtest.uti;

import android.Manifest;

public class PermissionConstant {
    public static final String[] PERMISSIONS_OF_IMAGE = {Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static final String[] PERMISSIONS_OF_CALL = {Manifest.permission.CALL_PHONE};
}
