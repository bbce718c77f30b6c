/*
 * Implements the advert platform for DoubleClick with banners only. Each banner call is logged and
 * handed to one DoubleClickBanner created with the context, and each interstitial method reports
 * unsupported or does nothing. initialise records the account id and fetches the advertising id on
 * a background thread. advertisingId returns an empty string until that fetch succeeds, and it
 * stays empty if the fetch fails.
 */
package com.elsarix.extension.adverts.platforms.doubleclick;

import android.content.Context;
import android.util.Log;

import com.elsarix.extension.adverts.AdvertsContext;
import com.elsarix.extension.adverts.AdvertsExtension;
import com.elsarix.extension.adverts.platforms.AdvertPlatform;
import com.elsarix.extension.adverts.platforms.AdvertPosition;
import com.elsarix.extension.adverts.util.FREUtils;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

public class DoubleClick implements AdvertPlatform
{

    /**
     * Log tag, prefixed with the extension id.
     */
    public static String TAG = AdvertsExtension.ID + "::DoubleClick";



    public DoubleClick( AdvertsContext context )
    {
        _context  = context;

        _banner   = new DoubleClickBanner( _context );
    }


    /////////////////////////////////////////////////////////////
    //      TRACKING
    /////////////////////////////////////////////////////////////


    @Override
    public String advertisingId()
    {
        // Read on any thread while the background fetch may be writing it; the field is volatile
        // so the new value is visible once set.
        return _advertisingId;
    }

    @Override
    public void initialise( String accountId )
    {
        Log.d( TAG, "initialise" );
        _accountId = accountId;

        // The application context is taken on the calling thread, through the extension's shared
        // context, before the worker starts.
        final Context	context = AdvertsExtension.context.getActivity().getApplicationContext();

        // getAdvertisingIdInfo blocks and cannot be called on the main thread, so it runs on a
        // separate thread.
        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                try
                {
                    // Just for fetching the Advertising ID
                    AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo( context );
                    _advertisingId = adInfo.getId();
                    FREUtils.log( TAG, String.format( "advertisingId=%s", _advertisingId ) );
                }
                catch (Exception e)
                {
                    // On any failure the exception goes to FREUtils.handleException with the
                    // context and the id stays empty.
                    FREUtils.handleException( _context, e );
                }
            }
        }).start();

    }


    /////////////////////////////////////////////////////////////
    //      BANNERS
    /////////////////////////////////////////////////////////////


    //
    // Load the advert
    // (We then wait for the onAdLoaded delegate to be called before actually displaying it
    public void banner_load( String accountId, String testDetails )
    {
        FREUtils.log(TAG, String.format("banner_load( %s, %s )", accountId, testDetails));
        // The account id is kept so banner_show can reload with it.
        _accountId = accountId;
        _banner.load( accountId, testDetails );
    }


    @Override
    public void banner_show( AdvertPosition position, String testDetails )
    {
        FREUtils.log(TAG, String.format("banner_show( %s, %s )", position.toString(), testDetails));

        // Each show sends a fresh request with the stored account id before positioning, so the
        // view is placed now and placed again when the new ad arrives.
        _banner.load( _accountId, testDetails );
        _banner.show( position );
    }


    @Override
    public void banner_hide()
    {
        FREUtils.log(TAG, "banner_hide()");
        _banner.hide();
    }


    @Override
    public void banner_refresh()
    {
        FREUtils.log( TAG, "banner_refresh()" );
        _banner.refresh();
    }


    /////////////////////////////////////////////////////////////
    //      INTERSTITIALS
    /////////////////////////////////////////////////////////////


    @Override
    public boolean interstitials_isSupported()
    {
        // Interstitials are not offered here; the other interstitial methods do nothing and return
        // false.
        return false;
    }

    @Override
    public void interstitials_load( String accountId, String testDetails )
    {

    }

    @Override
    public boolean interstitials_isReady()
    {
        return false;
    }

    @Override
    public boolean interstitials_show()
    {
        return false;
    }

    @Override
    public boolean interstitials_hide()
    {
        return false;
    }


    /**** Private variables ****/
    private AdvertsContext   _context;
    private DoubleClickBanner   _banner;

    /**
     * Starts empty and is set by initialise or banner_load; banner_show reads it.
     */
    private String _accountId = "";

    private volatile String _advertisingId = "";


}
