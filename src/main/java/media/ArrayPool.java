package media;

/** A pool of the given size. */
public class ArrayPool {
    public final int size;

    /**
     * The size is fixed at construction; nothing here checks it.
     */
    public ArrayPool(int size) { this.size = size; }
}
