/*
 * A mutable list holder whose list stays null until a caller assigns it.
 */
package app.callbacks;

import database.Program;

import java.util.List;

public final class ItemListHolder implements Program {
    public List<Object> items;
}
