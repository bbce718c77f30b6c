/*
 * Wraps one AdMob interstitial behind the Interstitial interface. load builds and requests an ad
 * only when none is held, and isReady and show depend on the SDK reporting it loaded. The paired
 * GoogleAdMobInterstitialListener calls handleDismiss when the ad closes or fails, which clears it
 * so the next load starts a new request.
 */
package com.elsarix.extension.adverts.platforms.admob;

import com.elsarix.extension.adverts.AdvertsContext;
import com.elsarix.extension.adverts.platforms.Interstitial;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class GoogleAdMobInterstitial
        implements Interstitial
{

    public GoogleAdMobInterstitial( AdvertsContext context )
    {
        _context = context;
        // The listener is given this object so its callbacks can clear the held ad.
        _listener = new GoogleAdMobInterstitialListener( this, _context );
    }


    @Override
    public void load( String accountId, String testDetails )
    {
        // Calls while an ad is pending or loaded are ignored, along with their accountId and
        // testDetails; a new request happens only after handleDismiss.
        if (_interstitial == null)
        {
            _interstitial = new InterstitialAd( _context.getActivity() );
            _interstitial.setAdUnitId( accountId );
            _interstitial.setAdListener( _listener );

            AdRequest adRequest;
            if (testDetails.length() != 0)
            {
                adRequest = new AdRequest.Builder()
                        .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                        .addTestDevice(testDetails)
                        .build();
            }
            else
            {
                adRequest = new AdRequest.Builder()
                        .build();
            }
            _interstitial.loadAd( adRequest );
        }
    }

    @Override
    public boolean isSupported()
    {
        return true;
    }

    @Override
    public boolean isReady()
    {
        if (_interstitial != null)
            return _interstitial.isLoaded();
        return false;
    }

    @Override
    public boolean show()
    {
        // show does nothing and returns false until the SDK reports the ad loaded.
        if (isReady())
        {
            _interstitial.show();
            return true;
        }
        return false;
    }

    @Override
    public boolean hide()
    {
        // A shown interstitial is not hidden from here, so this always reports false.
        return false;
    }


    public void handleDismiss()
    {
        if (_interstitial != null)
        {
            // Dropping the reference lets the next load create and request a fresh ad.
            _interstitial = null;
        }
    }


    // Context used to dispatch events to Flash and to add to the display list
    private AdvertsContext _context;
    private GoogleAdMobInterstitialListener _listener;
    // View used to hold ads
    private InterstitialAd _interstitial = null;

}
