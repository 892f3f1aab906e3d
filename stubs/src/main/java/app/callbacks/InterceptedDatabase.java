// Stand-in for Room's query-intercepting database as the merged mapper in ActivityPurchaseHandler uses it.
package app.callbacks;

public class InterceptedDatabase {
    public void notifyQuery() {
    }
}
