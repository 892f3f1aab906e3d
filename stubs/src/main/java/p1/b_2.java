// Stand-in for androidx.sqlite's SupportSQLiteDatabase as Room's QueryInterceptorDatabase implements it
// (obfuscated p1.b_2). TransactionHolder keeps only the interceptor's query callback, none of the database
// methods, so here it is a marker.
package p1;

public interface b_2 {
}
