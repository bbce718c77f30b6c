// Stand-in for Google's ads SDK (not served by any registry): only what this extension uses.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class AdListener
{
    public void onAdClosed() {}

    public void onAdFailedToLoad( int errorCode ) {}

    public void onAdLeftApplication() {}

    public void onAdOpened() {}

    public void onAdLoaded() {}

    // Answers a load later on the main looper: an empty ad unit id is an invalid request (1),
    // otherwise the ad is filled and reported loaded.
    void answer( final String adUnitId, final Runnable fill )
    {
        new Handler( Looper.getMainLooper() ).post( new Runnable()
        {
            @Override
            public void run()
            {
                if (adUnitId == null || adUnitId.isEmpty())
                {
                    onAdFailedToLoad( 1 );
                    return;
                }
                fill.run();
                onAdLoaded();
            }
        } );
    }
}
