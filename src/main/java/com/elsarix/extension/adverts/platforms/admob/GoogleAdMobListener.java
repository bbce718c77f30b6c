/*
 * Turns AdMob ad callbacks into the same advert status events the banners send. On each load it
 * also asks a given RelativeLayout to lay out again so the loaded ad is measured.
 */
package com.elsarix.extension.adverts.platforms.admob;

import android.widget.RelativeLayout;

import com.elsarix.extension.adverts.AdvertsContext;
import com.elsarix.extension.adverts.platforms.events.AdvertEvent;
import com.google.android.gms.ads.AdListener;

public class GoogleAdMobListener extends AdListener
{

    /**
     * layout must be non-null, since onAdLoaded uses it without a check, while a null context only
     * suppresses events.
     */
    public GoogleAdMobListener( AdvertsContext context, RelativeLayout layout )
    {
        _context = context;
        _layout  = layout;
    }

    ///////////////////////////////////////////////////////////////
    //          AD LISTENER EVENTS
    ///////////////////////////////////////////////////////////////

    @Override
    public void onAdClosed()
    {
        if (_context != null)
            _context.dispatchStatusEventAsync( AdvertEvent.ADVERT_USER_EVENT_DISMISSED, "" );
    }


    @Override
    public void onAdFailedToLoad( int errorCode )
    {
        if (_context != null)
            _context.dispatchStatusEventAsync( AdvertEvent.ADVERT_EVENT_ERROR, String.format("%d", errorCode ) );
    }


    @Override
    public void onAdLeftApplication()
    {
        if (_context != null)
            _context.dispatchStatusEventAsync( AdvertEvent.ADVERT_USER_EVENT_LEAVE, "" );
    }


    @Override
    public void onAdOpened()
    {
        if (_context != null)
            _context.dispatchStatusEventAsync( AdvertEvent.ADVERT_USER_EVENT_PRESENT, "" );
    }


    @Override
    public void onAdLoaded()
    {
        // The layout is asked to re-measure even when there is no context to notify.
        _layout.requestLayout();

        if (_context != null)
            _context.dispatchStatusEventAsync( AdvertEvent.ADVERT_EVENT_RECEIVED_AD, "" );
    }


    ///////////////////////////////////////////////////////////////
    //          PRIVATE VARIABLES
    ///////////////////////////////////////////////////////////////

    private AdvertsContext _context;
    private RelativeLayout _layout;

}
