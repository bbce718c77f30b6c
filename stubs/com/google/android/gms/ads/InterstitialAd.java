// Stand-in for Google's ads SDK (not served by any registry): only what this extension uses.
// A loaded interstitial shows once, as a full-screen placeholder dialog; dismissing it closes the ad.
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

public class InterstitialAd
{
    public InterstitialAd( Context context )
    {
        _context = context;
    }

    public void setAdUnitId( String adUnitId )
    {
        _adUnitId = adUnitId;
    }

    public void setAdListener( AdListener listener )
    {
        _listener = listener;
    }

    public void loadAd( final AdRequest request )
    {
        // Unlike the SDK, which throws IllegalStateException if no ad unit id was set, this stub
        // loads without that check; isLoaded turns true only once the listener runs this Runnable.
        _listener.answer( _adUnitId, new Runnable()
        {
            @Override
            public void run()
            {
                _request = request;
            }
        } );
    }

    public boolean isLoaded()
    {
        return _request != null;
    }

    public void show()
    {
        if (_request == null)
            return;

        BaseAdView placeholder = new BaseAdView( _context );
        placeholder.fill( _request );
        _request = null;

        Dialog dialog = new Dialog( _context, android.R.style.Theme_Black_NoTitleBar_Fullscreen );
        dialog.setContentView( placeholder );
        dialog.setOnDismissListener( new DialogInterface.OnDismissListener()
        {
            @Override
            public void onDismiss( DialogInterface dialogInterface )
            {
                _listener.onAdClosed();
            }
        } );
        dialog.show();
        _listener.onAdOpened();
    }

    private final Context _context;
    private String _adUnitId;
    private AdListener _listener;
    private AdRequest _request;
}
