/*
 * Callback set that reports when an action is shown, hidden, selected or dismissed.
 */
package app.listeners2;

public interface ActionCallbacks {
    void onDismissed();

    void onHidden();

    void onSelected();

    void onShown();
}
