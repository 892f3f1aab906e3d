package history;

/**
 * One row of visited_pages: the page title and its link.
 */
public class HistoryItem {
    public String title;
    public String link;

    /**
     * Fields start null and are set directly after construction.
     */
    public HistoryItem() {
    }
}
