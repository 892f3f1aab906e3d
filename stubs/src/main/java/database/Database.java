// Stand-in for androidx.sqlite's SupportSQLiteDatabase as the merged Room AutoClosingRoomOpenHelper lambdas
// (MultiCallback, NoOpFailureListener, CodecCapabilities, CodecInfoReader, MinSdkProvider) use it:
// execute = execSQL(sql, bindArgs); getStatus/getSummary/getDetails are no-argument getters whose real
// names are not known.
package database;

public interface Database {
    void execute(String sql, Object[] bindArgs);

    Object getStatus();

    Object getSummary();

    Object getDetails();
}
