/*
 * Implements the advert platform on AdMob. Banner calls go to one GoogleAdMobBanner and
 * interstitial calls to one GoogleAdMobInterstitial, both made in the constructor on the same
 * context. initialise stores the account id and starts a thread for the advertising ID, which
 * advertisingId later reads from a volatile field. The account id from initialise or banner_load
 * is kept and reused by banner_show, so a show uses whichever of the two ran last.
 */
package com.elsarix.extension.adverts.platforms.admob;

import android.content.Context;
import android.util.Log;

import com.elsarix.extension.adverts.AdvertsContext;
import com.elsarix.extension.adverts.AdvertsExtension;
import com.elsarix.extension.adverts.platforms.AdvertPlatform;
import com.elsarix.extension.adverts.platforms.AdvertPosition;
import com.elsarix.extension.adverts.platforms.Interstitial;
import com.elsarix.extension.adverts.util.FREUtils;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

/**
 * Platform backed by AdMob: one banner and one interstitial.
 */
public class GoogleAdMob implements AdvertPlatform
{

    public static String TAG = AdvertsExtension.ID + "::GoogleAdMob";



    public GoogleAdMob( AdvertsContext context )
    {
        _context      = context;

        _banner       = new GoogleAdMobBanner( _context );
        _interstitial = new GoogleAdMobInterstitial( _context );
    }


    /////////////////////////////////////////////////////////////
    //      TRACKING
    /////////////////////////////////////////////////////////////


    @Override
    public String advertisingId()
    {
        // Empty until the background lookup in initialise finishes.
        return _advertisingId;
    }

    @Override
    public void initialise( String accountId )
    {
        Log.d( TAG, "initialise" );
        _accountId = accountId;

        // Read on the calling thread, before the lookup thread starts; the thread then uses only
        // this context.
        final Context	context = _context.getActivity().getApplicationContext();

        // The advertising ID lookup blocks and may not run on the main thread.
        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                try
                {
                    // On success the field changes from empty to the ID. On failure it stays empty
                    // and an "error" status event is sent. Each initialise starts a new lookup.
                    _advertisingId = AdvertisingIdClient.getAdvertisingIdInfo( context ).getId();
                    FREUtils.log( TAG, String.format( "advertisingId=%s", _advertisingId ) );
                }
                catch (Exception e)
                {
                    FREUtils.handleException( _context, e );
                }
            }
        }).start();
    }


    /////////////////////////////////////////////////////////////
    //      BANNERS
    /////////////////////////////////////////////////////////////


    @Override
    public void banner_load( String accountId, String testDetails )
    {
        FREUtils.log(TAG, String.format("banner_load( %s, %s )", accountId, testDetails));
        // Kept so that a later banner_show requests the same unit.
        _accountId = accountId;
        _banner.load( accountId, testDetails );
    }


    @Override
    public void banner_show( AdvertPosition position, String testDetails )
    {
        FREUtils.log(TAG, String.format("banner_show( %s, %s )", position.toString(), testDetails));
        // Every show loads again before showing, so each show sends a new request. In
        // BannerJobsTest, for example, three shows produce three "advert:received" events.
        _banner.load( _accountId, testDetails );
        _banner.show( position );
    }


    @Override
    public void banner_hide()
    {
        _banner.hide();
    }


    @Override
    public void banner_refresh()
    {
        _banner.refresh();
    }


    /////////////////////////////////////////////////////////////
    //      INTERSTITIALS
    /////////////////////////////////////////////////////////////


    @Override
    public boolean interstitials_isSupported()
    {
        return _interstitial.isSupported();
    }

    @Override
    public void interstitials_load( String accountId, String testDetails )
    {
        FREUtils.log(TAG, String.format("interstitials_load( %s, %s )", accountId, testDetails));
        // Unlike banner_load, this does not touch _accountId; the unit id goes straight to the
        // interstitial.
        _interstitial.load( accountId, testDetails );
    }

    @Override
    public boolean interstitials_isReady()
    {
        return _interstitial.isReady();
    }

    @Override
    public boolean interstitials_show()
    {
        return _interstitial.show();
    }

    @Override
    public boolean interstitials_hide()
    {
        return _interstitial.hide();
    }


    /**** Private variables ****/
    private AdvertsContext   _context;
    private GoogleAdMobBanner   _banner;
    private Interstitial   _interstitial;

    /**
     * Starts empty, so a banner_show with no earlier initialise or banner_load requests an empty
     * unit id.
     */
    private String _accountId = "";

    /**
     * Volatile so that the main thread sees the value written by the lookup thread.
     */
    private volatile String _advertisingId = "";


}
