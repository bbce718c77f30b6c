// Stand-in for Google's ads SDK (not served by any registry): only what this extension uses.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.BaseAdView;

public class PublisherAdView extends BaseAdView
{
    public PublisherAdView( Context context )
    {
        super( context );
    }

    // The placeholder takes the first size.
    public void setAdSizes( AdSize... sizes )
    {
        setSize( sizes[0] );
    }

    public void loadAd( PublisherAdRequest request )
    {
        loadAd( request.request );
    }
}
