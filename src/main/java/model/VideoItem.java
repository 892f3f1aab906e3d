/*
 * Holds one video's path, id, name and display texts, and serves both as the Room entity of table
 * VIDEO and as the object the lists serialize for the player. The constructor sets every column
 * except favourite, which stays false until a caller sets it. The id column is the primary key, so
 * the table keeps one row per video id.
 */
package model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One video of the library: a row of the favourites table VIDEO and the item the lists hand to
 * the player as Gson JSON.
 */
@Entity(tableName = "VIDEO")
public class VideoItem {

    @PrimaryKey
    @ColumnInfo(name = "mediaid")
    public int id;

    @ColumnInfo(name = "url")
    public String url;

    @ColumnInfo(name = "name")
    public String name;

    @ColumnInfo(name = "duration")
    public String duration;

    @ColumnInfo(name = "resuolation")
    public String resolution;

    @ColumnInfo(name = "size")
    public String size;

    @ColumnInfo(name = "date")
    public String date;

    @ColumnInfo(name = "favourite")
    public boolean favourite;

    public VideoItem(String path, int id, String name, String duration, String resolution, String size, String date) {
        // The path argument is kept in the url column.
        this.url = path;
        this.id = id;
        this.name = name;
        this.duration = duration;
        this.resolution = resolution;
        this.size = size;
        this.date = date;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSize() {
        return size;
    }

    public String getDate() {
        return date;
    }
}
