package com.elsarix.extension.adverts.platforms;

/**
 * An advert network: what the context's functions call, each under its own name.
 */
public interface AdvertPlatform
{
    String advertisingId();

    void initialise( String accountId );

    void banner_load( String accountId, String testDetails );

    void banner_show( AdvertPosition position, String testDetails );

    void banner_hide();

    void banner_refresh();

    boolean interstitials_isSupported();

    void interstitials_load( String accountId, String testDetails );

    boolean interstitials_isReady();

    boolean interstitials_show();

    boolean interstitials_hide();
}
