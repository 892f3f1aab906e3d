/*
 * Process-wide static lists of VideoItem, both starting empty, readable and replaceable by any
 * code.
 */
package app.ui;

import model.VideoItem;

import java.util.ArrayList;
import java.util.List;

public class SelectionHolder {
    public static ArrayList<VideoItem> selectedItems = new ArrayList<>();
    public static List<VideoItem> visibleItems = new ArrayList<>();
}
