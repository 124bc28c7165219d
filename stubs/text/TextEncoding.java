package text;

import java.nio.charset.Charset;
import kotlin.text.Charsets;

/** Stand-in for the minified name text.TextEncoding: kotlin.text.Charsets (charset is Charsets.UTF_8). */
public final class TextEncoding {
    private TextEncoding() {}

    public static final Charset charset = Charsets.UTF_8;
}
