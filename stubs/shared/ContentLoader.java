// Stand-in for the Play services flag loader (an internal, not served): the content provider it
// reads key/value rows from.
package shared;

import android.content.ContentResolver;
import android.net.Uri;

public class ContentLoader {

    public static final String[] projection = {"key", "value"};

    public final ContentResolver resolver;
    public final Uri uri;

    public ContentLoader(ContentResolver resolver, Uri uri) {
        this.resolver = resolver;
        this.uri = uri;
    }
}
