package media;

/** Something that can be released by calling j(). */
public interface Releasable {
    void j();
}
