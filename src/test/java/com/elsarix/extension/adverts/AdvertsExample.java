/*
 * Runs the extension end to end as an AIR app would, taking the platform, account id and test
 * device from system properties. It initialises, waits for the advertising ID, then shows,
 * refreshes and hides a banner. It then loads, shows and dismisses an interstitial. Nothing is
 * asserted: because print is set, each status event is printed as it arrives, next to the printed
 * results.
 */
package com.elsarix.extension.adverts;

import android.app.Dialog;
import android.widget.TextView;

import com.google.android.gms.ads.BaseAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The example: what an AIR app does with the extension, run under Robolectric.
 * mvn -q test -Dtest=AdvertsExample -Dplatform=admob -DaccountId=example-unit -DtestDevice=device
 */
@RunWith( RobolectricTestRunner.class )
public class AdvertsExample
{
    @Test
    public void run() throws Exception
    {
        String platform = System.getProperty( "platform", "doubleclick" );
        String accountId = System.getProperty( "accountId", "example-unit" );
        String testDevice = System.getProperty( "testDevice", "" );

        AirHost air = new AirHost();
        air.print = true;

        air.call( "initialise", platform, accountId );
        // Polls until the background lookup has filled the ID, or until about 500 tries have
        // passed.
        System.out.println( "advertisingId: " + air.advertisingId() );

        // Asks for x 0 and y 10, centred horizontally (5) and at the bottom (2).
        air.call( "banner_show", 0, 10, 5, 2, testDevice );
        printBanner( air );
        air.call( "banner_refresh" );
        air.call( "banner_hide" );
        // find returns only views that are showing, so once banner_hide has removed the banner
        // this prints "banner: none".
        printBanner( air );

        System.out.println( "interstitials_isSupported: " + air.call( "interstitials_isSupported" ).getAsBool() );
        air.call( "interstitials_load", accountId, testDevice );
        System.out.println( "interstitials_isReady: " + air.call( "interstitials_isReady" ).getAsBool() );
        System.out.println( "interstitials_show: " + air.call( "interstitials_show" ).getAsBool() );
        // Null when show opened no dialog, for example when no ad was ready or the platform is
        // doubleclick, whose interstitial functions answer false.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null)
        {
            System.out.println( "interstitial: " + AirHost.find( dialog.getWindow().getDecorView(), TextView.class ).getText() );
            dialog.dismiss();
            // Runs the looper so the dismissal's callbacks land before isReady is asked again.
            air.idle();
        }
        System.out.println( "interstitials_isReady: " + air.call( "interstitials_isReady" ).getAsBool() );
    }

    private static void printBanner( AirHost air )
    {
        BaseAdView banner = air.banner();
        System.out.println( banner == null ? "banner: none" : String.format( "banner: %s at [%d,%d][%d,%d]",
                AirHost.find( banner, TextView.class ).getText(), banner.getLeft(), banner.getTop(), banner.getRight(), banner.getBottom() ) );
    }
}
