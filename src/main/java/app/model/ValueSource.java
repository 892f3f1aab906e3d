package app.model;

/**
     * Ein Interface für eine typisierte <i>Source</i>.
     *
     * @param <V> Datentyp der <i>Source</i>.
     */
    public interface ValueSource<V> extends Source<V> {

    }
