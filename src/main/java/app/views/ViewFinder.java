package app.views;

import android.view.View;
import android.view.ViewGroup;

/**
 * The view-binding lookup: finds a view with the given id among the descendants of a root's
 * children, or returns null.
 */
public final class ViewFinder {

    private ViewFinder() {
    }

    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup rootViewGroup = (ViewGroup) rootView;
        int childCount = rootViewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            T view = rootViewGroup.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
