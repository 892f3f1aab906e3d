// Stand-in for androidx.sqlite's SupportSQLiteStatement as Room's QueryInterceptorStatement implements it.
// RequestHolder keeps only the interceptor's fields, none of the statement methods, so here it is a marker.
package database;

public interface Statement {
}
