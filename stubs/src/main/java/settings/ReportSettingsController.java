// Stand-in for Crashlytics' SettingsController: getSettings().session.maxEvents is the number of complete
// events kept per session (Crashlytics' default, 8).
package settings;

public class ReportSettingsController implements ReportSettings {
    private final Settings settings = new Settings();

    public Settings getSettings() {
        return settings;
    }

    public static class Settings {
        public final Session session = new Session();
    }

    public static class Session {
        public int maxEvents = 8;
    }
}
