/*
 * Declares the Room queries on the VIDEO favourites table, which is keyed by mediaid; VideoDaoImpl
 * carries them out. Rows can be looked up and deleted either by mediaid or by url.
 */
package app.database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import model.VideoItem;

/**
 * Access to the favourites table VIDEO: a row is a video the user marked as favourite.
 */
@Dao
public interface VideoDao {
    @Query("SELECT * FROM VIDEO")
    List<VideoItem> getAllVideos();

    @Query("SELECT EXISTS(SELECT 1 FROM VIDEO WHERE mediaid = ?)")
    boolean existsById(int id);

    @Query("SELECT EXISTS(SELECT 1 FROM VIDEO WHERE url = ?)")
    boolean existsByPath(String path);

    /**
     * Tests only that a row exists for the mediaid; the stored favourite column is not consulted.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM VIDEO WHERE mediaid = ?)")
    boolean isFavourite(int id);

    /**
     * With REPLACE, inserting a video whose mediaid is already stored overwrites that row instead
     * of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(VideoItem video);

    @Delete
    void delete(VideoItem video);

    @Query("DELETE FROM VIDEO WHERE url = ?")
    void deleteByPath(String path);

    @Query("DELETE FROM VIDEO WHERE mediaid = ?")
    void deleteById(int id);

    @Query("DELETE FROM VIDEO WHERE mediaid = ?")
    void deleteAt(int id);

    /**
     * Yields null when no row has that mediaid.
     */
    @Query("SELECT * FROM VIDEO WHERE mediaid = ?")
    VideoItem getAt(int id);

    /**
     * Each item is matched by its mediaid; an item with no stored row changes nothing.
     */
    @Update
    void updateAll(List<VideoItem> videos);
}
