// Stand-in for MagicIndicator's IPagerNavigator (not served).
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {
    void onPageSelected(int position);
}
