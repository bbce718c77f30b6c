// Stand-in for Google's ads SDK (not served by any registry): only what this extension uses.
package com.google.android.gms.ads.doubleclick;

import com.google.android.gms.ads.AdRequest;

public class PublisherAdRequest
{
    public static final String DEVICE_ID_EMULATOR = AdRequest.DEVICE_ID_EMULATOR;

    final AdRequest request;

    private PublisherAdRequest( AdRequest request )
    {
        this.request = request;
    }

    public static class Builder
    {
        private final AdRequest.Builder _builder = new AdRequest.Builder();

        public Builder addTestDevice( String deviceId )
        {
            _builder.addTestDevice( deviceId );
            return this;
        }

        public PublisherAdRequest build()
        {
            return new PublisherAdRequest( _builder.build() );
        }
    }
}
