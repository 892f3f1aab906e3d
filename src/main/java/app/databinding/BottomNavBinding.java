/*
 * Holds an already-built root ConstraintLayout and its BottomNavigationView, so callers reach the
 * navigation bar through one object; nothing is inflated or looked up here.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class BottomNavBinding {

    public final ConstraintLayout rootLayout;

    public final BottomNavigationView bottomNav;

    public BottomNavBinding(ConstraintLayout rootLayout, BottomNavigationView bottomNav,
            RecyclerView recyclerView, TextView textView, ImageView imageView, Toolbar toolbar) {
        this.rootLayout = rootLayout;
        this.bottomNav = bottomNav;
    }
}
