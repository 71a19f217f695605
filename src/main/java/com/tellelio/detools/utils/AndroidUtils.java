package com.tellelio.detools.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/***
 *
 * Android utility functions
 *
 */
public class AndroidUtils {

    /** Values for which pixel density the device uses */
    public static final int DEVICE_DENSITY_OTHER    = 0;
    public static final int DEVICE_DENSITY_MDPI     = 1;
    public static final int DEVICE_DENSITY_HDPI     = 2;
    public static final int DEVICE_DENSITY_XHDPI    = 3;

    /** Default value for device density scale, as indicated by the DisplayMetrics density
     calculation */
    private static float DEVICE_SCALE   = -1.0f;
    /** Default value for device density, as classified by AndroidUtils density value constants */
    private static int DEVICE_DENSITY   = -1;

    /** Return the float value by which a device pixel should be scaled */
    public static float getDeviceScale(Context context) {
        // -1.0f marks "not read yet". The density is read once and kept for the whole process, so
        // later calls ignore the context they are given.
        if(-1.0f == DEVICE_SCALE) {
            DEVICE_SCALE    = context.getResources().getDisplayMetrics().density;
        }
        return DEVICE_SCALE;
    }

    /** Return float value representing the number of device pixels per 1 device-independent pixel */
    public static float getDeviceIndependentPixel(Context context) {
        // Add .5 so integer casting from returned float can round correctly without using
        // java.lang.Math
        return getDeviceScale(context) + 0.5f;
    }

    /** Indicate which bucket the device pixel density belongs to, based on pre-defined constants */
    public static int getDeviceDensity(Context context) {
        // -1 marks "not classified yet". The bucket is computed once from the cached scale.
        if( -1 == DEVICE_DENSITY ) {
            float scale = getDeviceScale(context);
            // These are exact float comparisons, so only scales of exactly 1.0, 1.5 or 2.0 get a
            // bucket. A scale of 0.75 or 3.0 falls through to DEVICE_DENSITY_OTHER.
            if(1.0f == scale) {
                DEVICE_DENSITY  = DEVICE_DENSITY_MDPI;
            }
            else if(1.5f == scale) {
                DEVICE_DENSITY  = DEVICE_DENSITY_HDPI;
            }
            else if(2.0f == scale) {
                DEVICE_DENSITY  = DEVICE_DENSITY_XHDPI;
            }
            else {
                DEVICE_DENSITY  = DEVICE_DENSITY_OTHER;
            }
        }
        return DEVICE_DENSITY;
    }

    public static int getVersionCode(Context context) {
        // Stays 0 when the package lookup fails, so 0 also means "unknown".
        int version_code    = 0;
        try{
            PackageManager packageManager   = context.getPackageManager();
            PackageInfo packageInfo         = packageManager.getPackageInfo(context.getPackageName(), 0);
            version_code                    = packageInfo.versionCode;
        }
        catch(PackageManager.NameNotFoundException nnfe) {
            nnfe.printStackTrace();
        }
        return version_code;
    }
}
