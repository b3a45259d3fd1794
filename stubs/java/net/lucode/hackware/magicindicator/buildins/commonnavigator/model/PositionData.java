// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), written from the app's calls:
// where one title view sits in the title strip, for the indicator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

/**
 * Only frame bounds are kept; the library's PositionData also carries content bounds.
 */
public class PositionData {
    public int mLeft;
    public int mTop;
    public int mRight;
    public int mBottom;
}
