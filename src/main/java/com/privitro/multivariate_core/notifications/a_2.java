package com.privitro.multivariate_core.notifications;

/**
 * Called before a notification channel is made; like CompatHelpers.doNothing it has no effect.
 */
public final class a_2 {
    public static void k() {
    }
}
