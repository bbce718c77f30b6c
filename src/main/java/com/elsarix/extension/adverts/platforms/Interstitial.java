package com.elsarix.extension.adverts.platforms;

/**
 * A full-screen advert that is loaded, then shown when ready.
 */
public interface Interstitial
{
    void load( String accountId, String testDetails );

    boolean isSupported();

    boolean isReady();

    boolean show();

    boolean hide();
}
