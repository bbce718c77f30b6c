// Stand-in for Google's ads SDK (not served by any registry): only what this extension uses.
// The banner is a plain placeholder: a solid bar of the ad size with the word "Ad", or "Test Ad"
// (on another colour) when the request named test devices.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class BaseAdView extends FrameLayout
{
    public BaseAdView( Context context )
    {
        super( context );
        _label = new TextView( context );
        _label.setGravity( Gravity.CENTER );
        _label.setTextColor( Color.WHITE );
        addView( _label, new LayoutParams( LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT ) );
    }

    public void setAdUnitId( String adUnitId )
    {
        _adUnitId = adUnitId;
    }

    public void setAdListener( AdListener listener )
    {
        _listener = listener;
    }

    protected void setSize( AdSize size )
    {
        _size = size;
    }

    public void loadAd( final AdRequest request )
    {
        _listener.answer( _adUnitId, new Runnable()
        {
            @Override
            public void run()
            {
                DisplayMetrics metrics = getResources().getDisplayMetrics();
                fill( request );
                setMinimumWidth( _size.width < 0 ? metrics.widthPixels : Math.round( _size.width * metrics.density ) );
                setMinimumHeight( Math.round( _size.height * metrics.density ) );
            }
        } );
    }

    void fill( AdRequest request )
    {
        _label.setText( request.isTest() ? "Test Ad" : "Ad" );
        setBackgroundColor( request.isTest() ? 0xFF424242 : 0xFF1A237E );
    }

    private final TextView _label;
    private String _adUnitId;
    private AdListener _listener;
    private AdSize _size = AdSize.SMART_BANNER;
}
