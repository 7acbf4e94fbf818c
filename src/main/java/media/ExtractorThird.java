package media;

/** An extractor with no behaviour of its own. */
public class ExtractorThird implements Extractor {}
