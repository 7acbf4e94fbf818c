package media;

/** Holds the extractor-set version. */
public class ConstantsHolder {
    public static int VERSION;
}
