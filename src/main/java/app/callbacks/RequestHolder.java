/*
 * A mutable bundle of a tag, a Room query callback and an item list; kind 0 of DispatchRunnable
 * and MultiRunnable reads all three to call onQuery.
 */
package app.callbacks;

import androidx.room.RoomDatabase;

import database.Statement;

import java.util.List;

public final class RequestHolder implements Statement {
    public String tag;
    public RoomDatabase.QueryCallback listener;
    public List<Object> items;
}
