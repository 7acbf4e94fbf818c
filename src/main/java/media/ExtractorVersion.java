package media;

/** Holds the extractor version read by extract. */
public class ExtractorVersion {
    public static int VERSION;
}
