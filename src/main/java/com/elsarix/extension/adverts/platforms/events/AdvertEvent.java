/*
 * Code strings for banner status events. In the tests, "advert:error" carries the failure code as
 * its level, and the other codes carry an empty level.
 */
package com.elsarix.extension.adverts.platforms.events;

/**
 * Status event codes of the banners.
 */
public class AdvertEvent
{
    public static final String ADVERT_EVENT_RECEIVED_AD = "advert:received";
    public static final String ADVERT_EVENT_ERROR = "advert:error";
    public static final String ADVERT_USER_EVENT_DISMISSED = "advert:dismissed";
    public static final String ADVERT_USER_EVENT_LEAVE = "advert:leave";
    public static final String ADVERT_USER_EVENT_PRESENT = "advert:present";
}
