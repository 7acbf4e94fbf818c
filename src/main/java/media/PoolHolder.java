package media;

/** A pool of the given size. */
public class PoolHolder {
    public final int size;

    /**
     * The size is fixed at construction; nothing here checks it.
     */
    public PoolHolder(int size) { this.size = size; }
}
