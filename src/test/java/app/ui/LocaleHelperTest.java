package app.ui;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocaleHelperTest {
    @Test
    public void chosenLanguageIsSavedAndApplied() {
        Context app = RuntimeEnvironment.getApplication();
        Context localized = LocaleHelper.setLocale(app, "fr");
        assertEquals("fr", localized.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("fr", app.getSharedPreferences("preferences", 0).getString("Locale", null));
    }
}
