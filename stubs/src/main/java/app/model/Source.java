// Stand-in for the typed source interface of the library that ValueSource comes from (a marker).
package app.model;

public interface Source<V> {
}
