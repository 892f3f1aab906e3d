// Stand-in for Crashlytics' CrashlyticsReportJsonTransform: holds the event encoder. This one writes the
// event's text form.
package serialization;

import json.JsonEncoder;

public class ReportJson {
    public static final Object encoder = (JsonEncoder) (value, writer) -> writer.write(String.valueOf(value));
}
