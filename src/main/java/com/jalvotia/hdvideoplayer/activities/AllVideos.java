/*
 * Lists the videos that the MediaStore reports on external storage in a RecyclerView, as a
 * one-column list or a two-column grid, ordered by choices saved in the "mData" preferences file.
 * onCreate reads the provider rows into videoList. setupRecyclerView then sorts that list in
 * place, picks the layout manager and binds a new VideoAdapter. Swipes, search text and the
 * options dialog all work against that adapter, that list or those preferences. The dialog's rows
 * get listener objects that share one preferences editor, and the dialog's highlight colours are
 * read back from the same file. attachBaseContext wraps the base context in a locale chosen from a
 * saved language name before the activity builds its views.
 */
package com.jalvotia.hdvideoplayer.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.format.Formatter;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvotia.hdvideoplayer.R;
import com.jalvotia.hdvideoplayer.database.AppDatabase;

import ui.adapter.VideoAdapter;

import app.database.AppExecutors;
import app.favourite.TitleExtractor;
import app.listeners.OnboardingClickListener;
import app.listeners2.AscDescClickListener;
import app.listeners2.GridLayoutClick;
import app.listeners2.LayoutChoiceClickListener2;
import app.listeners2.ListItemRunnable;
import app.listeners2.MultiActionClickListener;
import app.listeners2.OnboardingOrPasteClickListener;
import app.listeners2.SortDescendingListener;
import app.listeners2.SortDialogClick;
import app.listeners2.SortOptionClickListener;
import app.listeners2.SortOrderClick;
import app.listeners2.SortTypeClick;
import app.listeners2.SortTypeListener;
import app.ui.LocaleHelper;
import app.ui.MediaLibrary;
import app.ui.ThemeManager;

import model.VideoItem;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Objects;
import java.util.function.Function;

/**
 * Activity that owns the video list screen; the sort, layout and colour state it reacts to lives
 * in SharedPreferences rather than in fields, so it survives restarts.
 */
public class AllVideos extends AppCompatActivity {
    /**
     * A new instance is made on every setupRecyclerView call; the search listener reaches
     * whichever instance is current through this field, so it must be set before the menu's search
     * box is used.
     */
    public VideoAdapter adapter;


    /**
     * Created once per activity instance, together with the activity.
     */
    public MediaMetadataRetriever retriever = new MediaMetadataRetriever();

    /**
     * Obtained through AppDatabase.getInstance with the application context in onCreate.
     */
    public AppDatabase database;

    /**
     * Application context rather than the activity; it is what VideoAdapter receives as its
     * context argument.
     */
    public Context context;
    /**
     * Handle to the "mData" file; the dialog's shared editor is made from it, while the
     * apply*Colors methods reopen the same file by name.
     */
    public SharedPreferences prefs;



    public RecyclerView recyclerView;

    /**
     * Filled once in onCreate from the provider cursor and sorted in place by setupRecyclerView
     * before it is passed to each new adapter.
     */
    public ArrayList<VideoItem> videoList;
    /**
     * 1 means one-column list and 2 means two-column grid; setupRecyclerView decides the value
     * just before it builds the adapter that receives it.
     */
    public int layoutType = 1;
    /**
     * Passed as the drag-direction flags of the swipe callback, so no drag direction is enabled
     * and items can only be swiped.
     */
    public static final int UNSET = 0x0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first, because findViewById below returns views from it.
        setContentView(R.layout.activity_all_videos);
        ActionBar actionBar = getSupportActionBar();
        // requireNonNull throws at once if the theme gives the activity no action bar, instead of
        // failing later on a null call.
        Objects.requireNonNull(actionBar).setTitle("Videos");


        // Every preference read in this class uses the "mData" file in private mode, except the
        // language, which comes from "preferences" in attachBaseContext.
        prefs = getSharedPreferences("mData",MODE_PRIVATE);


        context = getApplicationContext();
        database = AppDatabase.getInstance(getApplicationContext());

        recyclerView = findViewById(R.id.video_recycler);
        // This vertical manager is only a starting value; setupRecyclerView replaces it with a
        // list or a grid manager according to the saved flag.
        recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        // Fixed size lets RecyclerView skip relayout of itself when item contents change.
        recyclerView.setHasFixedSize(true);




        // Initialize the video list
        videoList = new ArrayList<>();

        Uri collection;
        // On API 29 and above the URI is built for the external volume by name; older releases
        // only have the EXTERNAL_CONTENT_URI constant.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            collection =
                    MediaStore.Video.Media.getContentUri(
                            MediaStore.VOLUME_EXTERNAL
                    );
        } else {
            collection = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        }

        // Each column here must be in the projection, because getColumnIndexOrThrow below throws
        // IllegalArgumentException for any column that was not requested.
        String[] projection = new String[] {
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media._ID,
                MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media.DURATION,
                MediaStore.Video.Media.RESOLUTION,
                MediaStore.Video.Media.SIZE,
                MediaStore.Video.Media.DATE_ADDED,
                MediaStore.Video.Media.BUCKET_DISPLAY_NAME
        };

        // The provider returns rows already in ascending display-name order, which is the order
        // that remains whenever the saved sort option matches neither case in setupRecyclerView.
        String sortOrder = MediaStore.Video.Media.DISPLAY_NAME + " ASC";

        // No selection or arguments are passed, so the query asks for every video row the provider
        // exposes for this collection.
        Cursor cursor = getApplicationContext().getContentResolver().query(
                collection,
                projection,
                null,
                null,
                sortOrder
        );

        // Column indexes are looked up once before the loop, so each row only reads values by
        // position.
        int pathColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
        int idColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID);
        int nameColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME);
        int durationColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION);
        int resolutionColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.RESOLUTION);
        int sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE);
        int dateAddedColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_ADDED);
        int bucketColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_DISPLAY_NAME);

        // moveToNext starts from before the first row and returns false at the end, so an empty
        // result simply leaves videoList empty.
        while (cursor.moveToNext()) {
            String videoPath = cursor.getString(pathColumn);
            int id = cursor.getInt(idColumn);
            String name = cursor.getString(nameColumn);
            // A missing duration reads as 0; size stays the byte count.
            String resolution = cursor.getString(resolutionColumn);
            // getString on the integer SIZE column returns its text form, for example 1048576
            // becomes "1048576", not a formatted value.
            String size = cursor.getString(sizeColumn);
            // DATE_ADDED is stored by MediaStore as seconds since the epoch, and it is kept here
            // as that number in text form.
            String dateAdded = cursor.getString(dateAddedColumn);





            // Only the duration is converted before storage, through MediaLibrary.formatDuration;
            // the path, id, name, resolution, size and date go into the item as read.
            VideoItem item = new VideoItem(
                    videoPath,
                    id,
                    name,
                    MediaLibrary.formatDuration(cursor.getLong(durationColumn)),
                    resolution,
                    size,
                    dateAdded
            );



            videoList.add(item);
        }
        // The cursor is closed once every row has been copied into VideoItem objects, since
        // nothing reads from it afterwards.
        cursor.close();



        // Must run after the loop, because it sorts the list that the loop has just filled and
        // then hands that list to the adapter.
        setupRecyclerView();

        retriever.extractMetadata(0);



        // Swiping an item left or right hands it to a background task
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(UNSET,ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {


            // Returning false means no move is ever accepted; together with the zero drag flags,
            // only swiping does anything.
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {

                return false;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

                // The runnable gets this activity, the swiped holder and 0, and runs on the disk
                // I/O executor rather than on the main thread that delivered the swipe.
                AppExecutors.getInstance().diskIO.execute(new ListItemRunnable(AllVideos.this,viewHolder,0));
            }
        }).attachToRecyclerView(recyclerView);



    }




    /**
     * Can be called again after preferences change; each call re-sorts videoList, resets the
     * layout manager and replaces the adapter, so the screen reflects the latest saved choices.
     */
    public final void setupRecyclerView() {

        // A missing "mFlag" key reads as an empty string, which falls to the grid branch below; on
        // a fresh install the screen therefore opens as a grid.
        String flag = getSharedPreferences("mData",MODE_PRIVATE).getString("mFlag","");


        SharedPreferences sharedPreferences = getSharedPreferences("mData",MODE_PRIVATE);
        // Both keys default to an empty string, so with nothing saved the switch below matches no
        // case and the list keeps the provider's name order.
        String option = sharedPreferences.getString("mSortOption","");
        String ascOrDesc = sharedPreferences.getString("mSortAscDesc","");
        Function<VideoItem,String> videoFun;
        Comparator<VideoItem> videoComparator;
        // Only "mSortName" and "mSortDuration" reorder the list here; any other saved option, such
        // as one for size, date or type, leaves the current order as it is.
        switch (option){

            case "mSortName":
                // Any value other than "Desc", including the empty default, gives ascending order.
                if(!ascOrDesc.equals("Desc")){
                        videoFun = (VideoItem v)-> v.getName();
                         // Comparator.comparing uses String.compareTo, which is case-sensitive, so
                         // for example "Zoo" sorts before "apple".
                         videoComparator = Comparator.comparing(videoFun);

                        videoList.sort(videoComparator);

                }else{
                    videoFun = (VideoItem v)-> v.getName();
                     videoComparator = Comparator.comparing(videoFun);

                    // reversed() flips the same comparator, so descending is the exact mirror of
                    // the ascending name order.
                    videoList.sort(videoComparator.reversed());

                }
                break;

            case "mSortDuration":
                if(!ascOrDesc.equals("Desc")){
                        // The key function held in TitleExtractor.SECOND supplies the compared
                        // value, and its natural order decides the ascending result.
                        videoComparator = Comparator.comparing(TitleExtractor.SECOND);
                        videoList.sort(videoComparator);


                }else{
                    videoComparator = Comparator.comparing(TitleExtractor.SECOND);

                    videoList.sort(videoComparator.reversed());
                }

                break;



        }



        // Exactly "1" selects the list; every other value, including the empty default, selects
        // the grid.
        if(flag.equals("1")){
            layoutType = 1;
            // The list branch only swaps the manager; it leaves padding and item decorations as
            // they already are.
            RecyclerView.LayoutManager verticalLayoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
            recyclerView.setLayoutManager(verticalLayoutManager);


        }else{
                layoutType = 2;
                // Half the spacing dimension is used twice, once as padding and once as each
                // item's offset, so the gaps add up to the full value. Example: a dimension of
                // 16px gives 8, so the outer edge gets 8 padding plus 8 offset, which is 16, and
                // two neighbouring items get 8 plus 8 between them, also 16.
                int spacing = getResources().getDimensionPixelSize(R.dimen.spacing) / 2;
                recyclerView.setPadding(spacing, spacing, spacing, spacing);
                // Turning off clipping lets items and their offsets draw into the padding area
                // while the list scrolls.
                recyclerView.setClipToPadding(false);
                recyclerView.setClipChildren(false);
                // Each call of this branch adds another decoration object to the same
                // RecyclerView.
                recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        outRect.set(spacing, spacing, spacing, spacing);
                    }
                });
                // Two columns; items fill left to right, then row by row, in videoList order.
                RecyclerView.LayoutManager gridLayoutManager = new GridLayoutManager(this,2);
                recyclerView.setLayoutManager(gridLayoutManager);

        }

        // layoutType must already hold 1 or 2 here, because the adapter receives it at
        // construction.
        adapter = new VideoAdapter(context,videoList,layoutType,AllVideos.this);
        recyclerView.setAdapter(adapter);
    }


    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        int id = item.getItemId();

        // Only the myDialog item opens the dialog; every item, this one included, then falls
        // through to the superclass call at the end.
        if(id == R.id.myDialog){

            // A new dialog is built on each selection, so its views and listeners never carry over
            // from an earlier opening.
            Dialog dialog = new Dialog(AllVideos.this,R.style.DialogStyle);

            dialog.setContentView(R.layout.layout_custom_dialog);
            // requireNonNull throws if the dialog has no window, instead of failing on the
            // background call.
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(R.drawable.bg_window);

            ImageView btnClose = dialog.findViewById(R.id.btn_close);

            TextView txtAsc = dialog.findViewById(R.id.txtAsc);
            TextView txtDesc = dialog.findViewById(R.id.txtDesc);
            LinearLayout listView = dialog.findViewById(R.id.listView);
            LinearLayout gridView = dialog.findViewById(R.id.gridView);

            LinearLayout sortSize = dialog.findViewById(R.id.sortSize);
            LinearLayout sortDuration = dialog.findViewById(R.id.sortDuration);
            LinearLayout sortName = dialog.findViewById(R.id.sortName);
            LinearLayout sortDate = dialog.findViewById(R.id.sortDate);
            LinearLayout sortType = dialog.findViewById(R.id.sortType);
            LinearLayout sortAscending = dialog.findViewById(R.id.sortAscending);
            LinearLayout sortDescending = dialog.findViewById(R.id.sortDescending);


            TextView btnDone = dialog.findViewById(R.id.btn_done);
            TextView btnNo = dialog.findViewById(R.id.btn_no);


            // One editor is shared by every row listener below, so changes from different rows go
            // into the same pending edit.
            SharedPreferences.Editor edit = prefs.edit();

            // Colours are applied from saved preferences before any listener is attached, so the
            // dialog opens showing the current layout, sort option and sort order.
            applyViewModeColors(dialog);
            applySortOptionColors(dialog);
            applySortOrderColors(dialog);


            // Each listener is its own object, built with the dialog and, for most rows, this
            // activity, the shared editor and an int argument.
            btnClose.setOnClickListener(new MultiActionClickListener(dialog,0));

            listView.setOnClickListener(new LayoutChoiceClickListener2(AllVideos.this,edit,dialog,0));

            gridView.setOnClickListener(new GridLayoutClick(AllVideos.this,edit,dialog));

            // The four sort-option listeners also receive the ascending and descending text views,
            // so they can act on those labels as well as on the editor.
            sortSize.setOnClickListener(new SortOptionClickListener(AllVideos.this,edit,txtAsc,txtDesc,dialog,0));

            sortDuration.setOnClickListener(new SortOrderClick(this,edit,txtAsc,txtDesc,dialog,0));

            sortName.setOnClickListener(new SortDialogClick(this,edit,txtAsc,txtDesc,dialog,0));

            sortDate.setOnClickListener(new SortTypeClick(this,edit,txtAsc,txtDesc,dialog,0));

            sortType.setOnClickListener(new SortTypeListener(this,edit,txtAsc,txtDesc,dialog));

            sortAscending.setOnClickListener(new AscDescClickListener(AllVideos.this,edit,dialog,0));

            sortDescending.setOnClickListener(new SortDescendingListener(AllVideos.this,edit,dialog));


            // The done button's listener receives this activity and the dialog but not the editor.
            btnDone.setOnClickListener(new OnboardingOrPasteClickListener(AllVideos.this, dialog,0));

            btnNo.setOnClickListener(new OnboardingClickListener(dialog,1));

            // show() returns at once; the dialog is not modal in code, so the choices take effect
            // only through the listeners.
            dialog.show();



        }


        // The superclass result is returned even after the dialog opens, so this method never
        // reports an item as handled by itself.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Highlights the sort-option row whose icon id name is stored under "mColorSortOption" in
     * light blue and paints the other four rows black.
     */
    public void applySortOptionColors(Dialog dialog){

        SharedPreferences prefs = getSharedPreferences("mData",MODE_PRIVATE);
        // The stored value is the id name of the chosen icon, for example "ivDate", and not a
        // colour.
        String color = prefs.getString("mColorSortOption","");


        ImageView ivSize = dialog.findViewById(R.id.ivSize);
        ImageView ivDuration = dialog.findViewById(R.id.ivDuration);
        ImageView ivTitle = dialog.findViewById(R.id.ivTitle);
        ImageView ivDate = dialog.findViewById(R.id.ivDate);
        ImageView ivType = dialog.findViewById(R.id.ivType);

        TextView txtSize = dialog.findViewById(R.id.txtSize);
        TextView txtDuration = dialog.findViewById(R.id.txtDuration);
        TextView txtTitle = dialog.findViewById(R.id.txtTitle);
        TextView txtDate = dialog.findViewById(R.id.txtDate);
        TextView txtType = dialog.findViewById(R.id.txtType);

        // An empty or unknown value matches no case, so every row keeps the colours from the
        // dialog layout.
        switch (color){


            case "ivSize":{

                ivSize.setColorFilter(ContextCompat.getColor(AllVideos.this,android.R.color.holo_blue_light));
                txtSize.setTextColor(ContextCompat.getColor(AllVideos.this,android.R.color.holo_blue_light));
                ivDuration.setColorFilter(ContextCompat.getColor(AllVideos.this,android.R.color.black));
                txtDuration.setTextColor(ContextCompat.getColor(AllVideos.this,android.R.color.black));
                ivTitle.setColorFilter(ContextCompat.getColor(AllVideos.this,android.R.color.black));
                txtTitle.setTextColor(ContextCompat.getColor(AllVideos.this,android.R.color.black));
                ivDate.setColorFilter(ContextCompat.getColor(AllVideos.this,android.R.color.black));
                txtDate.setTextColor(ContextCompat.getColor(AllVideos.this,android.R.color.black));
                ivType.setColorFilter(ContextCompat.getColor(AllVideos.this,android.R.color.black));
                txtType.setTextColor(ContextCompat.getColor(AllVideos.this,android.R.color.black));



            }
            break;

            case "ivDuration":{

                ivDuration.setColorFilter(ContextCompat.getColor(AllVideos.this,android.R.color.holo_blue_light));
                txtDuration.setTextColor(ContextCompat.getColor(AllVideos.this,android.R.color.holo_blue_light));
                ivSize.setColorFilter(ContextCompat.getColor(AllVideos.this,android.R.color.black));
                txtSize.setTextColor(ContextCompat.getColor(AllVideos.this,android.R.color.black));

                ivTitle.setColorFilter(ContextCompat.getColor(AllVideos.this,android.R.color.black));
                txtTitle.setTextColor(ContextCompat.getColor(AllVideos.this,android.R.color.black));
                ivDate.setColorFilter(ContextCompat.getColor(AllVideos.this,android.R.color.black));
                txtDate.setTextColor(ContextCompat.getColor(AllVideos.this,android.R.color.black));
                ivType.setColorFilter(ContextCompat.getColor(AllVideos.this,android.R.color.black));
                txtType.setTextColor(ContextCompat.getColor(AllVideos.this,android.R.color.black));


            }
            break;

            case "ivTitle":{

                ivTitle.setColorFilter(ContextCompat.getColor(AllVideos.this,android.R.color.holo_blue_light));
                txtTitle.setTextColor(ContextCompat.getColor(AllVideos.this,android.R.color.holo_blue_light));
                ivSize.setColorFilter(ContextCompat.getColor(AllVideos.this,android.R.color.black));
                txtSize.setTextColor(ContextCompat.getColor(AllVideos.this,android.R.color.black));
                ivDuration.setColorFilter(ContextCompat.getColor(AllVideos.this,android.R.color.black));
                txtDuration.setTextColor(ContextCompat.getColor(AllVideos.this,android.R.color.black));

                ivDate.setColorFilter(ContextCompat.getColor(AllVideos.this,android.R.color.black));
                txtDate.setTextColor(ContextCompat.getColor(AllVideos.this,android.R.color.black));
                ivType.setColorFilter(ContextCompat.getColor(AllVideos.this,android.R.color.black));
                txtType.setTextColor(ContextCompat.getColor(AllVideos.this,android.R.color.black));


            }
            break;
            case "ivDate":{

                ivDate.setColorFilter(ContextCompat.getColor(AllVideos.this,android.R.color.holo_blue_light));
                txtDate.setTextColor(ContextCompat.getColor(AllVideos.this,android.R.color.holo_blue_light));
                ivSize.setColorFilter(ContextCompat.getColor(AllVideos.this,android.R.color.black));
                txtSize.setTextColor(ContextCompat.getColor(AllVideos.this,android.R.color.black));
                ivDuration.setColorFilter(ContextCompat.getColor(AllVideos.this,android.R.color.black));
                txtDuration.setTextColor(ContextCompat.getColor(AllVideos.this,android.R.color.black));

                ivTitle.setColorFilter(ContextCompat.getColor(AllVideos.this,android.R.color.black));
                txtTitle.setTextColor(ContextCompat.getColor(AllVideos.this,android.R.color.black));
                ivType.setColorFilter(ContextCompat.getColor(AllVideos.this,android.R.color.black));
                txtType.setTextColor(ContextCompat.getColor(AllVideos.this,android.R.color.black));


            }
            break;

            case "ivType":{

                ivType.setColorFilter(ContextCompat.getColor(AllVideos.this,android.R.color.holo_blue_light));
                txtType.setTextColor(ContextCompat.getColor(AllVideos.this,android.R.color.holo_blue_light));
                ivSize.setColorFilter(ContextCompat.getColor(AllVideos.this,android.R.color.black));
                txtSize.setTextColor(ContextCompat.getColor(AllVideos.this,R.color.black));
                ivDuration.setColorFilter(ContextCompat.getColor(AllVideos.this,android.R.color.black));
                txtDuration.setTextColor(ContextCompat.getColor(AllVideos.this,R.color.black));

                ivTitle.setColorFilter(ContextCompat.getColor(AllVideos.this,android.R.color.black));
                txtTitle.setTextColor(ContextCompat.getColor(AllVideos.this,R.color.black));
                ivDate.setColorFilter(ContextCompat.getColor(AllVideos.this,android.R.color.black));
                txtDate.setTextColor(ContextCompat.getColor(AllVideos.this,R.color.black));



            }
            break;





        }







    }

    /**
     * Marks the list or grid choice in the dialog from the "mColorLayout" value, light blue for
     * the chosen option and black for the other.
     */
    public void applyViewModeColors(Dialog dialog){

        SharedPreferences prefs = getSharedPreferences("mData",MODE_PRIVATE);
        String color = prefs.getString("mColorLayout","");

        ImageView ivList = dialog.findViewById(R.id.ivList);
        ImageView ivGrid = dialog.findViewById(R.id.ivGrid);

        TextView txtList = dialog.findViewById(R.id.txtList);
        TextView txtGrid = dialog.findViewById(R.id.txtGrid);

        // With neither "ivList" nor "ivGrid" saved, both options keep the colours from the layout.
        if(color.equals("ivList")){
            ivList.setColorFilter(ContextCompat.getColor(AllVideos.this,android.R.color.holo_blue_light));
            txtList.setTextColor(ContextCompat.getColor(AllVideos.this,android.R.color.holo_blue_light));
            ivGrid.setColorFilter(ContextCompat.getColor(AllVideos.this,android.R.color.black));
            txtGrid.setTextColor(ContextCompat.getColor(AllVideos.this,android.R.color.black));
        }else if(color.equals("ivGrid")){
            ivGrid.setColorFilter(ContextCompat.getColor(AllVideos.this,android.R.color.holo_blue_light));
            txtGrid.setTextColor(ContextCompat.getColor(AllVideos.this,android.R.color.holo_blue_light));
            ivList.setColorFilter(ContextCompat.getColor(AllVideos.this,android.R.color.black));
            txtList.setTextColor(ContextCompat.getColor(AllVideos.this,android.R.color.black));

        }


    }

    /**
     * Shows the saved ascending or descending choice from "mColorAscDesc".
     */
    public void applySortOrderColors(Dialog dialog){

        SharedPreferences prefs = getSharedPreferences("mData",MODE_PRIVATE);
        String color = prefs.getString("mColorAscDesc","");

        ImageView ivAsc = dialog.findViewById(R.id.ivAsc);
        ImageView ivDesc = dialog.findViewById(R.id.ivDesc);

        TextView txtAsc = dialog.findViewById(R.id.txtAsc);
        TextView txtDesc = dialog.findViewById(R.id.txtDesc);

        // Both options are set to black first, so the branch below only has to colour the chosen
        // one; with no saved value both stay black.
        ivAsc.setColorFilter(ContextCompat.getColor(AllVideos.this,android.R.color.black));
        txtAsc.setTextColor(ContextCompat.getColor(AllVideos.this,android.R.color.black));
        ivDesc.setColorFilter(ContextCompat.getColor(AllVideos.this,android.R.color.black));
        txtDesc.setTextColor(ContextCompat.getColor(AllVideos.this,android.R.color.black));

        // The value is compared with the icon id names "ivAsc" and "ivDesc".
        if(color.equals("ivAsc")){
            ivAsc.setColorFilter(ContextCompat.getColor(AllVideos.this,android.R.color.holo_blue_light));
            txtAsc.setTextColor(ContextCompat.getColor(AllVideos.this,android.R.color.holo_blue_light));

        }else if(color.equals("ivDesc")){
            ivDesc.setColorFilter(ContextCompat.getColor(AllVideos.this,android.R.color.holo_blue_light));
            txtDesc.setTextColor(ContextCompat.getColor(AllVideos.this,android.R.color.holo_blue_light));
        }


    }




    /**
     * Runs before onCreate, so the theme and the locale chosen here are in place before any view
     * is inflated.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        // The theme is loaded from the incoming base context, because this activity's own
        // resources are not yet set up.
        ThemeManager.loadTheme(newBase);

        SharedPreferences sharedPreferences = newBase.getSharedPreferences("preferences", MODE_PRIVATE);
        // Reads the "preferences" file, not "mData"; when the key is missing the default "English"
        // matches no case below, becomes -1, and then falls back to "en".
        String language = sharedPreferences.getString("Language","English");

        // -1 marks an unknown language and stays the value only if the switch matches nothing.
        int langIndex = -1;
        if (language != null) {
            // Maps the saved display name to a position from 0 to 41; the strings must match the
            // saved value exactly, including dashes and spacing. Example: "English (US)" gives 7.
            langIndex = switch (language) {
                case "Afrikaans \u2013 Afrikaans" -> 0;
                case "Bengali - \u09ac\u09be\u0982\u09b2\u09be" -> 1;
                case "Catalan \u2013catal\u00e0" -> 2;
                case "Croatian \u2013 Cruatu" -> 3;
                case "Czech \u2013 \u010de\u0161tina" -> 4;
                case "Danish \u2013dansk" -> 5;
                case "Dutch \u2013Nederlands" -> 6;
                case "English (US)" -> 7;
                case "Estonian \u2013 eesti keel" -> 8;
                case "Filipino \u2013 Filipino" -> 9;
                case "Finnish \u2013 Suomalainen" -> 10;
                case "French \u2013 Fran\u00e7ais" -> 11;
                case "German \u2013 Deutsch" -> 12;
                case "Greek \u2013 \u0395\u03bb\u03bb\u03b7\u03bd\u03b9\u03ba\u03ac" -> 13;
                case "Hebrew \u2013 \u05e2\u05b4\u05d1\u05e8\u05b4\u05d9\u05ea" -> 14;
                case "Hindi \u2013 \u0939\u093f\u0928\u094d\u0926\u0940" -> 15;
                case "Hungarian \u2013 Magyar" -> 16;
                case "Icelandic \u2013 \u00edslenskur" -> 17;
                case "Indonesian \u2013 bahasa Indonesia" -> 18;
                case "Italian \u2013Italiano" -> 19;
                case "Japanese \u2013\u65e5\u672c" -> 20;
                case "Korean \u2013 \ud55c\uad6d\uc778" -> 21;
                case "Latvian \u2013 latviski" -> 22;
                case "Lithuanian \u2013 lietuvi\u0173" -> 23;
                case "Malay -Melayu" -> 24;
                case "Norwegian \u2013 norsk" -> 25;
                case "Persian \u2013 \u0641\u0627\u0631\u0633\u06cc" -> 26;
                case "Polish \u2013 Polski" -> 27;
                case "Portuguese \u2013 Portugu\u00eas" -> 28;
                case "Romanian \u2013 Romena" -> 29;
                case "Russian \u2013 \u0420\u0443\u0441\u0441\u043a\u0438\u0439" -> 30;
                case "Slovenian \u2013 Sloven\u0161\u010dina" -> 31;
                case "Spanish -Espa\u00f1ol" -> 32;
                case "Swedish \u2013 svenska" -> 33;
                case "Thai \u2013 \u0e44\u0e17\u0e22" -> 34;
                case "Turkish-T\u00fcrk" -> 35;
                case "Ukrainian \u2013 \u0443\u043a\u0440\u0430\u0457\u043d\u0441\u044c\u043a\u0430" -> 36;
                case "Urdu-\u0627\u0631\u062f\u0648" -> 37;
                case "Vietnamese \u2013 Ti\u1ebfng Vi\u1ec7t" -> 38;
                case "Chinese (Simplified) \u2013 \u4e2d\u56fd\u4eba" -> 39;
                case "Bulgarian \u2013 \u0431\u044a\u043b\u0433\u0430\u0440\u0441\u043a\u0438" -> 40;
                case "Arabic \u2013 \u0639\u0631\u0628\u064a" -> 41;
                default -> -1; // Handle unknown languages
            };

            // Turns the position into a language code. Example: 7 yields "en", and 14 yields "iw".
            String languageCode = switch (langIndex){

                case 0: yield "af"; // afrikaans
                case 1: yield "bn"; // bengali
                case 2: yield "ca"; // catalan
                case 3: yield "hr"; // croatian
                case 4: yield "cs"; // czech
                case 5: yield "da"; // danish
                case 6: yield "nl"; // dutch
                case 7: yield "en";
                case 8: yield "et";
                case 9: yield "fil";
                case 10: yield "fi";
                case 11: yield "fr";
                case 12: yield "de";
                case 13: yield "el";
                case 14: yield "iw";
                case 15: yield "hi";
                case 16: yield "hu";
                case 17: yield "is";
                case 18: yield "in";
                case 19: yield "it";
                case 20: yield "ja";
                case 21: yield "ko";
                case 22: yield "lv";
                case 23: yield "lt";
                case 24: yield "ms";
                case 25: yield "no";
                case 26: yield "fa";
                case 27: yield "pl";
                case 28: yield "pt";
                case 29: yield "ro";
                case 30: yield "ru";
                case 31: yield "sl";
                case 32: yield "es";
                case 33: yield "sv";
                case 34: yield "th";
                case 35: yield "tr";
                case 36: yield "uk";
                case 37: yield "ur";
                case 38: yield "vi";
                case 39: yield "zh";
                case 40: yield "bg";
                case 41: yield "ar";

                // Any position outside 0 to 41, including the -1 for unknown names, yields "en".
                default: yield "en";
            };


            // The locale-wrapped context from LocaleHelper.setLocale becomes this activity's base,
            // so string lookups use the chosen language.
            super.attachBaseContext(LocaleHelper.setLocale(newBase,languageCode));
        }

    }



    //creating or inflating the search menu/item layout
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflates top_menu, which must contain app_bar_search, or findItem below returns null.
        getMenuInflater().inflate(R.menu.top_menu,menu);


        //working with the search menu/item
        MenuItem item = menu.findItem(R.id.app_bar_search);
        // The cast needs the menu item's action view to be an androidx SearchView.
        SearchView searchView = (SearchView) item.getActionView();

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Filtering runs on submit; clearing the text (or closing the search box) shows
                // every video again.
                adapter.videoFilter.filter(query);

                // Returning false lets SearchView also carry out its default submit action after
                // the filter runs.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Only an empty string reaches the filter here, so typing does not filter on its
                // own until the query is submitted.
                if (newText.isEmpty()) {
                    adapter.videoFilter.filter(newText);
                }
                return false;
            }
        });


        // Returning true makes the inflated menu visible.
        return true;
    }

    /**
     * Only calls the superclass; the list is not reloaded or re-sorted on resume.
     */
    @Override
    public void onResume() {

        super.onResume();
    }
}
