/*
 * Checks that failing calls arrive as "error" status events instead of escaping as exceptions. A
 * banner_hide before any platform exists fails with a NullPointerException, and an unknown
 * platform name fails with an IllegalArgumentException.
 */
package com.elsarix.extension.adverts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith( RobolectricTestRunner.class )
public class AdvertsContextTest
{
    @Test
    public void failingCallsBecomeErrorEvents()
    {
        AirHost air = new AirHost();
        air.call( "banner_hide" );
        air.call( "initialise", "unknown", "unit" );
        // Events are posted to the main looper, and AirHost.call idles it after each call, so both
        // events are already recorded, in call order.
        assertEquals( 2, air.events.size() );
        assertTrue( air.events.get( 0 ).startsWith( "error java.lang.NullPointerException" ) );
        assertEquals( "error java.lang.IllegalArgumentException: Unknown platform: unknown", air.events.get( 1 ) );
    }
}
