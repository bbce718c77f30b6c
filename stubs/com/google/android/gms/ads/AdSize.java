// Stand-in for Google's ads SDK (not served by any registry): only what this extension uses.
package com.google.android.gms.ads;

public class AdSize
{
    // Full width, 50 dp high.
    public static final AdSize SMART_BANNER = new AdSize( -1, 50 );

    final int width;
    final int height;

    private AdSize( int width, int height )
    {
        this.width = width;
        this.height = height;
    }
}
