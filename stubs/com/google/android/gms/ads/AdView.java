// Stand-in for Google's ads SDK (not served by any registry): only what this extension uses.
package com.google.android.gms.ads;

import android.content.Context;

public class AdView extends BaseAdView
{
    public AdView( Context context )
    {
        super( context );
    }

    public void setAdSize( AdSize size )
    {
        setSize( size );
    }
}
