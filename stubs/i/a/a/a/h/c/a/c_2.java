// Stand-in for MagicIndicator's IPagerIndicator (not served; shrunk name as the caller uses it).
package i.a.a.a.h.c.a;

public interface c_2 {
    void onPageSelected(int position, int count);
}
