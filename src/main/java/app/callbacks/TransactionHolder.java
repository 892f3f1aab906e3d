/*
 * Holds the Room query callback that the transaction tasks in this package report SQL statements
 * to.
 */
package app.callbacks;

import androidx.room.RoomDatabase;

public final class TransactionHolder implements p1.b_2 {
    public RoomDatabase.QueryCallback database;
}
