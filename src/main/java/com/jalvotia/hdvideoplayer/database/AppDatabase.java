/*
 * Supplies one process-wide Room database named "favDB" that exposes the video DAO.
 */
package com.jalvotia.hdvideoplayer.database;

import android.content.Context;
import android.util.Log;

import app.database.VideoDao;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {

    public static AppDatabase instance;
    public static final Object lock = new Object();


    public abstract VideoDao videoDao(); // Method to get the VideoDao


    public static AppDatabase getInstance(Context context) {
        // Built on the first call only, with the application context, so the database never holds
        // a reference to the caller's activity.
        if (instance == null) {
            synchronized (lock) {
                Log.d("AppDatabase", "Creating new database instance");
                instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "favDB")
                        .build();
            }
        }
        Log.d("AppDatabase", "Getting the database instance");
        return instance;
    }
}
