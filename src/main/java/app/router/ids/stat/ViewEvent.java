package app.router.ids.stat;

/**
 * Page-view statistics events, reported through EventTracker.
 */
public interface ViewEvent {
    /**
     * 祝福详情页展示
     */
    String MINE_BLESSING_DETAIL_SHOW = "mine_blessing_detail_show";
}
