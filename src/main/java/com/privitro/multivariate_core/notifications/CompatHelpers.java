/*
 * Static one-line wrappers around Android setters and factories for bitmap decode options, menu
 * items, configuration colour mode, the push notification channel and one-shot vibration. The
 * members they touch exist only from API 26, so callers must check the SDK level before calling
 * them.
 */
package com.privitro.multivariate_core.notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.graphics.PorterDuff;
import android.os.VibrationEffect;
import android.view.MenuItem;

public abstract class CompatHelpers {

    public static void clearOutColorSpace(BitmapFactory.Options options) {
        options.outColorSpace = null;
    }

    /**
     * n is the modifier mask for the shortcut, built from KeyEvent.META_* flags.
     */
    public static void setMenuItemAlphabeticShortcut(MenuItem menuItem, char c, int n) {
        menuItem.setAlphabeticShortcut(c, n);
    }

    public static void setMenuItemContentDescription(MenuItem menuItem, CharSequence charSequence) {
        menuItem.setContentDescription(charSequence);
    }

    public static void clearOutConfig(BitmapFactory.Options options) {
        options.outConfig = null;
    }

    public static void prepareMvPushChannel() {
    }

    /**
     * IMPORTANCE_HIGH lets notifications on this channel appear as heads-up. The channel takes
     * effect only after it is passed to NotificationManager.createNotificationChannel.
     */
    public static NotificationChannel createMvPushChannel() {
        // Channel settings are keyed by the id, so changing it creates a separate channel.
        return new NotificationChannel("761", "MV_PUSH", NotificationManager.IMPORTANCE_HIGH);
    }

    /**
     * createOneShot throws IllegalArgumentException unless milliSeconds is greater than zero.
     */
    public static VibrationEffect createOneShotVibration(long milliSeconds) {
        return VibrationEffect.createOneShot(milliSeconds, VibrationEffect.DEFAULT_AMPLITUDE);
    }

    public static void doNothing() {
    }

    /**
     * n is a bitmask made of Configuration.COLOR_MODE_* values.
     */
    public static void setConfigurationColorMode(Configuration configuration, int n) {
        configuration.colorMode = n;
    }

    public static void clearPreferredColorSpace(BitmapFactory.Options options) {
        options.inPreferredColorSpace = null;
    }

    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }

    /**
     * n is the modifier mask for the numeric shortcut, as in the alphabetic one.
     */
    public static void setMenuItemNumericShortcut(MenuItem menuItem, char c, int n) {
        menuItem.setNumericShortcut(c, n);
    }

    public static void setMenuItemIconTintList(MenuItem menuItem, ColorStateList colorStateList) {
        menuItem.setIconTintList(colorStateList);
    }

    public static void setMenuItemIconTintMode(MenuItem menuItem, PorterDuff.Mode mode) {
        menuItem.setIconTintMode(mode);
    }

    public static void setMenuItemTooltipText(MenuItem menuItem, CharSequence charSequence) {
        menuItem.setTooltipText(charSequence);
    }
}
