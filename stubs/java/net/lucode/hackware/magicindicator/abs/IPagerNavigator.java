// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), written from the app's calls:
// what MagicIndicator drives: a navigator view told about the pager's pages.
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    void notifyDataSetChanged();
}
