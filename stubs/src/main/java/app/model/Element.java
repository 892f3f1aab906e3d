// Stand-in for the base element interface of the library that TypedElement comes from (a marker).
package app.model;

public interface Element {
}
