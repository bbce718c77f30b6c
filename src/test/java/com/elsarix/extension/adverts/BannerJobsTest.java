/*
 * Runs every banner test twice, once for "doubleclick" and once for "admob", each time on a fresh
 * AirHost initialised with unit "unit". Each test drives the context's functions, then checks the
 * banner view found in the activity content: its label, position and layout rules, and the status
 * events the host recorded. The banner stub labels the view "Test Ad" when test devices were
 * named, so where() also tells test requests from plain ones.
 */
package com.elsarix.extension.adverts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elsarix.extension.adverts.platforms.admob.GoogleAdMobBanner;
import com.elsarix.extension.adverts.platforms.doubleclick.DoubleClickBanner;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.BaseAdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/**
 * The banner jobs of both platforms, through the extension's context and its functions.
 */
@RunWith( ParameterizedRobolectricTestRunner.class )
public class BannerJobsTest
{
    @ParameterizedRobolectricTestRunner.Parameters( name = "{0}" )
    public static List<Object[]> platforms()
    {
        return Arrays.asList( new Object[][] { { "doubleclick" }, { "admob" } } );
    }

    private final String _platform;
    private AirHost _air;

    public BannerJobsTest( String platform )
    {
        _platform = platform;
    }

    @Before
    public void initialise()
    {
        _air = new AirHost();
        _air.call( "initialise", _platform, "unit" );
    }

    @Test
    public void advertisingIdArrivesOnceTheLookupEnds() throws Exception
    {
        // advertisingId polls until the thread's result arrives; the pattern expects a
        // 36-character id of hex digits and dashes.
        assertTrue( _air.advertisingId().matches( "[0-9a-f-]{36}" ) );
    }

    @Test
    public void bannerShowAlignsWithMarginsAndEndsInReceived()
    {
        // Left (3) and top (1) with margins of 10 and 20 put the banner's top-left corner at
        // [10,20].
        _air.call( "banner_show", 10, 20, 3, 1, "" );
        assertEquals( "Ad [10,20]", where() );
        assertRule( RelativeLayout.ALIGN_PARENT_LEFT );

        _air.call( "banner_show", 0, 0, 4, 2, "device" );
        int height = ((View) _air.banner().getParent()).getHeight();
        // Right (4) and bottom (2): the top is the parent's height minus the 50 pixel banner
        // height, and the left stays 0 because the banner spans the full width.
        assertEquals( "Test Ad [0," + (height - 50) + "]", where() );
        assertRule( RelativeLayout.ALIGN_PARENT_RIGHT );

        _air.call( "banner_show", 0, 0, 5, 5, "" );
        // Centred on both axes, the top is half the free height. For example, a 600 pixel parent
        // gives (600 - 50) / 2 = 275.
        assertEquals( "Ad [0," + (height - 50) / 2 + "]", where() );
        assertRule( RelativeLayout.CENTER_HORIZONTAL );

        // Each show loads anew, so three shows produce three received events, each with an empty
        // level.
        assertEquals( Arrays.asList( "advert:received ", "advert:received ", "advert:received " ), _air.events );
    }

    @Test
    public void bannerShowWithAnEmptyAccountIdEndsInError()
    {
        // Initialising again with an empty id replaces the platform, so the next show requests an
        // empty unit, and the stub fails such a request with code 1.
        _air.call( "initialise", _platform, "" );
        _air.call( "banner_show", 0, 0, 3, 1, "" );
        assertEquals( Arrays.asList( "advert:error 1" ), _air.events );
    }

    @Test
    public void bannerHideRemovesTheBannerUntilTheNextShow()
    {
        _air.call( "banner_show", 0, 0, 3, 1, "" );
        BaseAdView shown = _air.banner();
        _air.call( "banner_hide" );
        assertNull( _air.banner() );
        // Hide detaches the view from its parent rather than only making it invisible.
        assertNull( shown.getParent() );

        _air.call( "banner_refresh" );
        // A refresh while hidden adds no event; the one event is the earlier show's received.
        assertEquals( 1, _air.events.size() );

        _air.call( "banner_show", 0, 0, 3, 1, "" );
        assertNotNull( _air.banner() );
    }

    @Test
    public void bannerRefreshSendsANewRequest()
    {
        _air.call( "banner_show", 0, 0, 3, 1, "" );
        // Refreshing a showing banner requests again and adds a second received event.
        _air.call( "banner_refresh" );
        assertEquals( Arrays.asList( "advert:received ", "advert:received " ), _air.events );
    }

    @Test
    public void bannerLoadFetchesWithoutShowing()
    {
        // banner_load fetches the given unit without adding the view. The later show, which passes
        // no unit id, loads that same unit and fills the banner.
        _air.call( "banner_load", "other unit", "" );
        assertEquals( Arrays.asList( "advert:received " ), _air.events );
        assertNull( _air.banner() );

        _air.call( "banner_show", 0, 0, 3, 1, "" );
        assertEquals( "Ad [0,0]", where() );
    }

    @Test
    public void adCallbacksBecomeStatusEvents()
    {
        // Built directly on the context that AdvertsExtension kept, so their callbacks dispatch to
        // this same host.
        AdListener banner = _platform.equals( "admob" )
                ? new GoogleAdMobBanner( AdvertsExtension.context )
                : new DoubleClickBanner( AdvertsExtension.context );
        banner.onAdOpened();
        banner.onAdLeftApplication();
        banner.onAdClosed();
        banner.onAdFailedToLoad( 3 );
        // Status events are posted to the main looper, so it is run before the recorded events are
        // read.
        _air.idle();
        assertEquals( Arrays.asList( "advert:present ", "advert:leave ", "advert:dismissed ", "advert:error 3" ), _air.events );
    }

    private String where()
    {
        BaseAdView banner = _air.banner();
        return AirHost.find( banner, TextView.class ).getText() + " [" + banner.getLeft() + "," + banner.getTop() + "]";
    }

    private void assertRule( int verb )
    {
        // The layout rule for the alignment must be set on the banner's RelativeLayout parameters.
        assertEquals( RelativeLayout.TRUE, ((RelativeLayout.LayoutParams) _air.banner().getLayoutParams()).getRule( verb ) );
    }
}
