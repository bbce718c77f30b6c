/*
 * Forwards the SDK callbacks of a GoogleAdMobInterstitial to the context as interstitial events.
 * On close or load failure it first clears the owner's ad so another load can proceed.
 */
package com.elsarix.extension.adverts.platforms.admob;

import com.elsarix.extension.adverts.AdvertsContext;
import com.elsarix.extension.adverts.events.InterstitialEvent;
import com.google.android.gms.ads.AdListener;

public class GoogleAdMobInterstitialListener extends AdListener
{
    @Override
    public void onAdClosed()
    {
        // With no context nothing happens, not even clearing the owner.
        if (_context != null)
        {
            // The owner is cleared before the event is dispatched, so a load issued in response
            // creates a new ad.
            _interstitial.handleDismiss();
            _context.dispatchStatusEventAsync( "interstitial:dismissed", "" );
        }
    }


    @Override
    public void onAdFailedToLoad( int errorCode )
    {
        if (_context != null)
        {
            _interstitial.handleDismiss();
            // The error text is built by InterstitialEvent.formatErrorForEvent from the code and
            // an empty message.
            _context.dispatchStatusEventAsync( "interstitial:error", InterstitialEvent.formatErrorForEvent( errorCode, "") );
        }
    }


    /**
     * Leaving the application and opening the ad send no event here.
     */
    @Override
    public void onAdLeftApplication()
    {
    }


    /**
     * Let people know that the interstitial has been created ready to show ads.
     */
    @Override
    public void onAdLoaded()
    {
        if (_context != null)
        {
            _context.dispatchStatusEventAsync( "interstitial:loaded", "" );
        }
    }


    @Override
    public void onAdOpened()
    {
    }


    public GoogleAdMobInterstitialListener( GoogleAdMobInterstitial interstitial, AdvertsContext context )
    {
        this._interstitial = interstitial;
        this._context = context;
    }

    private AdvertsContext _context;
    private GoogleAdMobInterstitial _interstitial;
}
