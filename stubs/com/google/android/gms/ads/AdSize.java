// Stand-in for the Mobile Ads SDK's AdSize, which is not served here: a width and height in dp.
package com.google.android.gms.ads;

public final class AdSize {
    /** Full width (-1) and an automatic height (-2), as a smart banner. */
    public static final AdSize SMART_BANNER = new AdSize(-1, -2);

    private final int width;
    private final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
