/*
 * Shows one smart-size banner through a PublisherAdView as an overlay on the activity and reports
 * its lifecycle as status events through the context. load creates the view once and sends a
 * PublisherAdRequest. show stores a position and places the view if one exists, and onAdLoaded
 * places it again at that stored position, so the order of show and ad arrival does not matter.
 * Placement puts the view inside a full-screen RelativeLayout in the activity's content view. hide
 * detaches and drops the view but keeps the wrapper and position for the next load.
 */
package com.elsarix.extension.adverts.platforms.doubleclick;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.elsarix.extension.adverts.AdvertsContext;
import com.elsarix.extension.adverts.platforms.AdvertPosition;
import com.elsarix.extension.adverts.platforms.events.AdvertEvent;
import com.elsarix.extension.adverts.util.FREUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

public class DoubleClickBanner extends AdListener
{

    /**
     * Log tag passed to FREUtils.log by this class.
     */
    public static final String TAG = "DoubleClickBanner";


    /**
     * The context supplies the activity for the views and receives the events; this object is
     * itself the view's AdListener.
     */
    public DoubleClickBanner( AdvertsContext context )
    {
        _context = context;
    }

    //
    // Load the advert
    // (We then wait for the onLoaded delegate to be called before actually displaying it
    public void load( String accountId, String testDetails )
    {
        _accountId = accountId;
        _testDetails = testDetails;

        // The ad unit id is applied only when the view is created, so an accountId given while a
        // view exists reaches it only after hide has cleared it.
        if (_adView == null)
        {
            _adView = new PublisherAdView( _context.getActivity() );
            _adView.setAdSizes(AdSize.SMART_BANNER);
            _adView.setAdUnitId(_accountId);
        }

        PublisherAdRequest adRequest;
        // testDetails must be non-null; empty means an ordinary request, otherwise the emulator
        // and the given device are both marked as test devices.
        if (_testDetails.length() != 0)
        {
            adRequest = new PublisherAdRequest.Builder()
                    .addTestDevice( PublisherAdRequest.DEVICE_ID_EMULATOR)
                    .addTestDevice( _testDetails )
                    .build();
        }
        else
        {
            adRequest = new PublisherAdRequest.Builder()
                    .build();
        }
        // Setting the listener on every call covers a newly created view; loadAd returns at once
        // and the result comes through the callbacks below.
        _adView.setAdListener( this );

        _adView.loadAd(adRequest);
    }


    public void show( AdvertPosition position )
    {
        // Stored even with no view yet, so onAdLoaded can place the banner after a later load.
        _position = position;
        if (_adView != null)
            positionAndResizeView( position );
        else
            FREUtils.log(TAG, "PublisherAdRequest not loaded");
    }


    public void hide()
    {
        if (_adView != null)
        {
            // _position stays set, so after a later load the new view is placed where the old one
            // was.
            // show put the view in the wrapper layout, so it is taken out of that.
            if (_layout != null)
                _layout.removeView( _adView );
            _adView.setVisibility( View.GONE );
            // With the reference cleared, show and refresh do nothing until load runs again, and
            // that load builds a new view.
            _adView = null;
        }
    }


    public void refresh()
    {
        // Only an existing view is reloaded, with the test details from the last load.
        if (_adView != null)
        {
            PublisherAdRequest adRequest;
            if (_testDetails.length() != 0)
            {
                adRequest = new PublisherAdRequest.Builder()
                        .addTestDevice( PublisherAdRequest.DEVICE_ID_EMULATOR)
                        .addTestDevice( _testDetails )
                        .build();
            }
            else
            {
                adRequest = new PublisherAdRequest.Builder()
                        .build();
            }

            _adView.loadAd(adRequest);
        }
    }




    /**
     * PublisherAdView is a front-most view that we position and resize.
     *
     * Position the layout
     * @param position the requested advert position
     */
    private ViewGroup positionAndResizeView( AdvertPosition position )
    {
        // Returns the banner view, or null when there is none.
        FREUtils.log(TAG, "positionAndResizeView()");
        if (_adView != null)
        {
            // android.R.id.content is the FrameLayout holding the activity's content, hence the
            // FrameLayout parameters for the wrapper.
            ViewGroup topLevelLayout = _context.getActivity().findViewById( android.R.id.content );

            // The wrapper is made once and reused; the index checks stop the view or wrapper being
            // added twice when onAdLoaded follows show, since a view that already has a parent
            // cannot be added again.
            if (_layout == null)
            {
                _layout =  new RelativeLayout( _context.getActivity() );
            }

            if (_layout.indexOfChild(_adView) == -1)
            {
                _layout.addView( _adView );
            }

            if (topLevelLayout.indexOfChild(_layout) == -1)
            {
                // Filling the content area gives the alignment rules below the whole screen area
                // to work in.
                FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT );
                topLevelLayout.addView( _layout, frameParams );
            }

            // Adjust the layout parameters of the layout itself
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT );

            // Horizontal 3, 4 and 5 mean left, right and centre; vertical 1, 2 and 5 mean top,
            // bottom and centre; other values add no rule and leave the view at the top-left.
            switch (position.horizontalAlign)
            {
                case 3: // left
                    layoutParams.addRule( RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE );
                    break;

                case 4: // right
                    layoutParams.addRule( RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE );
                    break;

                case 5: // center
                    layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE );
                    break;
            }

            switch (position.verticalAlign)
            {
                case 1: // top
                    layoutParams.addRule( RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE );
                    break;

                case 2: // bottom
                    layoutParams.addRule( RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE );
                    break;

                case 5: // center
                    layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE );
                    break;
            }

            // finally adjust the margins to use our desired position
            layoutParams.setMargins( position.x, position.y, 0, 0 );
            // The margins set above shift the view x pixels from the left and y from the top after
            // alignment, so horizontal 3, vertical 1, x 0 and y 100 puts the banner at the left
            // edge 100 px down.
            _adView.setLayoutParams( layoutParams );
        }
        else
        {
            FREUtils.log(TAG, "ERROR::adView is null?");
        }

        return _adView;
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
        // The error code is sent as decimal text, for example 0 becomes "0".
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
        // Repositioning only happens once show has stored a position; otherwise the loaded view
        // stays unattached until show.
        if (_position != null)
            positionAndResizeView( _position );

        if (_context != null)
            _context.dispatchStatusEventAsync( AdvertEvent.ADVERT_EVENT_RECEIVED_AD, "" );
    }

    ///////////////////////////////////////////////////////////////
    //          PRIVATE VARIABLES
    ///////////////////////////////////////////////////////////////

    // Context used to dispatch events to Flash and to add to the display list
    private AdvertsContext _context;
    // Associated layout for simple layout
    private ViewGroup _layout;
    // View used to hold ads
    private PublisherAdView _adView                 = null;
    // The requested AD position
    private AdvertPosition _position        = null;
    /**
     * Kept from the last load so refresh sends the same kind of request.
     */
    private String _testDetails;
    /**
     * Ad unit id from the last load; it only reaches a view that load creates.
     */
    private String _accountId;

}
