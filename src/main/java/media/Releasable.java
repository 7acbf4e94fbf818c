package media;

/** Something that can be released. */
public interface Releasable {
    /**
     * Frees what the object holds; nothing here says whether repeat calls are allowed.
     */
    void release();
}
