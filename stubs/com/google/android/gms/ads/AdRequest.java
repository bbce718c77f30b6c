// Stand-in for Google's ads SDK (not served by any registry): only what this extension uses.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public class AdRequest
{
    public static final String DEVICE_ID_EMULATOR = "emulator";

    private final List<String> _testDevices;

    private AdRequest( List<String> testDevices )
    {
        _testDevices = testDevices;
    }

    /**
     * Here any added id counts; the SDK serves test ads only to listed devices.
     */
    boolean isTest()
    {
        return !_testDevices.isEmpty();
    }

    public static class Builder
    {
        private final List<String> _testDevices = new ArrayList<String>();

        public Builder addTestDevice( String deviceId )
        {
            _testDevices.add( deviceId );
            return this;
        }

        public AdRequest build()
        {
            return new AdRequest( new ArrayList<String>( _testDevices ) );
        }
    }
}
