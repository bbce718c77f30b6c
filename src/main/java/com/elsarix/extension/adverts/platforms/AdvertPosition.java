package com.elsarix.extension.adverts.platforms;

/**
 * Where a banner goes: x and y are margins in pixels added after the alignment.
 * horizontalAlign is 3 left, 4 right or 5 center; verticalAlign is 1 top, 2 bottom or 5 center.
 */
public class AdvertPosition
{
    public int x;
    public int y;
    public int horizontalAlign;
    public int verticalAlign;

    @Override
    public String toString()
    {
        return String.format( "AdvertPosition[x=%d, y=%d, horizontalAlign=%d, verticalAlign=%d]", x, y, horizontalAlign, verticalAlign );
    }
}
