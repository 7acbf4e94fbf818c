package media;

/** A media extractor. */
public interface Extractor {}
