package app.report;

import android.net.Uri;

/**
 * A report travels as one name=value line per field (ReportConfig.upload). The free-text detail
 * values (B44, B47, B49) may hold line breaks, so they are percent-encoded into one line.
 */
final class FieldEncoder {

    static String encode(String value) {
        return Uri.encode(value);
    }

}
