// Stand-in for the browser's font-size setting (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package core.framework.browser.font;

import app.base.feature.config.FontSizeHelper;

/** The same setting as the font-size menu's. */
public class FontSizeSettings {
    public static int getFontSizeLevel() {
        return FontSizeHelper.getFontSizeIndex();
    }
}
