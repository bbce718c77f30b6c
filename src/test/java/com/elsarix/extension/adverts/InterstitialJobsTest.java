/*
 * Drives the AdMob interstitial through the context's functions, on a fresh AirHost for each test.
 * It covers loading, readiness, showing as a dialog, dismissal, and the status event each step
 * sends. The last test initialises again with "doubleclick" and checks that all its interstitial
 * functions answer false and send no events.
 */
package com.elsarix.extension.adverts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.elsarix.extension.adverts.events.InterstitialEvent;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/**
 * The interstitial jobs, through the extension's context and its functions.
 */
@RunWith( RobolectricTestRunner.class )
public class InterstitialJobsTest
{
    private AirHost _air;

    @Before
    public void initialise()
    {
        _air = new AirHost();
        _air.call( "initialise", "admob", "unit" );
    }

    @Test
    public void loadShowAndCloseThenLoadANewAd()
    {
        assertTrue( _air.call( "interstitials_isSupported" ).getAsBool() );
        // The "device" test details make the dialog shown next read "Test Ad".
        _air.call( "interstitials_load", "unit", "device" );
        assertTrue( _air.call( "interstitials_isReady" ).getAsBool() );

        assertTrue( _air.call( "interstitials_show" ).getAsBool() );
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue( dialog.isShowing() );
        assertEquals( "Test Ad", AirHost.find( dialog.getWindow().getDecorView(), TextView.class ).getText() );

        dialog.dismiss();
        _air.idle();
        // Dismissing the dialog uses up the ad. isReady turns false and an
        // "interstitial:dismissed" event follows, so a new load is needed.
        assertFalse( _air.call( "interstitials_isReady" ).getAsBool() );

        _air.call( "interstitials_load", "unit", "" );
        assertTrue( _air.call( "interstitials_isReady" ).getAsBool() );
        assertEquals( Arrays.asList( "interstitial:loaded ", "interstitial:dismissed ", "interstitial:loaded " ), _air.events );
    }

    @Test
    public void loadWhileAnAdIsHeldIsIgnored()
    {
        _air.call( "interstitials_load", "unit", "" );
        // A load while an ad is still held adds nothing, so only one loaded event is recorded.
        _air.call( "interstitials_load", "other unit", "device" );
        assertEquals( Arrays.asList( "interstitial:loaded " ), _air.events );
    }

    @Test
    public void loadWithAnEmptyUnitIdEndsInErrorThenANewLoadStarts() throws Exception
    {
        _air.call( "interstitials_load", "", "" );
        // The level is the JSON that InterstitialEvent.formatErrorForEvent builds from code 1 and
        // an empty message.
        assertEquals( Arrays.asList( "interstitial:error {\"errorCode\":1,\"message\":\"\"}" ), _air.events );

        _air.call( "interstitials_load", "unit", "" );
        assertTrue( _air.call( "interstitials_isReady" ).getAsBool() );

        // JSONObject.quote escapes the inner quotes, so the level parses back to the same text.
        JSONObject level = new JSONObject( InterstitialEvent.formatErrorForEvent( 2, "a \"quoted\" message" ) );
        assertEquals( "a \"quoted\" message", level.getString( "message" ) );
    }

    @Test
    public void showBeforeReadyAnswersFalse()
    {
        // With no load, show answers false and opens no dialog.
        assertFalse( _air.call( "interstitials_show" ).getAsBool() );
        assertNull( ShadowDialog.getLatestDialog() );
    }

    @Test
    public void doubleClickInterstitialsAnswerFalse()
    {
        _air.call( "initialise", "doubleclick", "unit" );
        _air.call( "interstitials_load", "unit", "" );
        for (String name : new String[] { "interstitials_isSupported", "interstitials_isReady", "interstitials_show", "interstitials_hide" })
            assertFalse( name, _air.call( name ).getAsBool() );
        assertTrue( _air.events.isEmpty() );
    }
}
