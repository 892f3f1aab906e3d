package app.model;

/**
     * Ein Interface für typisierte <i>Element</i>.
     *
     * @param <T> Datentyp des <i>Element</i>.
     */
    public interface TypedElement<T> extends Element {
    }
