package media;

import android.net.Uri;
import java.util.Map;

/** Gives the extractors for a media uri. */
public interface ExtractorsFactory {
    /**
     * Returns the extractors for the uri; the map is a raw type.
     */
    Extractor[] extract(Uri uri, Map map);
}
