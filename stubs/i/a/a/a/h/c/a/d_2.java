// Stand-in for MagicIndicator's IPagerTitleView (not served; shrunk name as the caller uses it).
package i.a.a.a.h.c.a;

public interface d_2 {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
