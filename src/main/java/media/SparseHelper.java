package media;

/** An empty helper instance. */
public class SparseHelper {}
