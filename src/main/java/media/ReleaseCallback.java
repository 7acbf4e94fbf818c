package media;

/** Releases an object handed to it. */
public interface ReleaseCallback {
    /**
     * Takes a plain Object, so implementers cast it to the type they expect.
     */
    void release(Object object);
}
