// Stand-in for the Google Mobile Ads internal flag registry (adsutil.FlagRegistry).
package adsutil;

import android.content.Context;

public final class FlagRegistry {
    public static final String INIT_ON_BACKGROUND_THREAD = "gads:init:init_on_bg_thread";

    public static void initialize(Context context) {
    }
}
