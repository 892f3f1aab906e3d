// Stand-in for androidx.sqlite's SupportSQLiteProgram as Room's QueryInterceptorProgram implements it.
// ItemListHolder keeps only the bound-argument list, none of the program methods, so here it is a marker.
package database;

public interface Program {
}
