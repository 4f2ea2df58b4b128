/*
 * Wraps an HTML fragment in a complete page for a WebView.
 */
package com.altavan.ui.util;

/**
 * Makes an HTML fragment fit a phone screen in a WebView.
 */
public class HTMLFormat {
    /**
     * A whole page around the fragment: device-width viewport, images no wider than the screen.
     */
    public static String getNewContent(String html) {
        // The fragment goes between the body tags unescaped, and a null html becomes the text
        // "null" through string concatenation.
        return "<html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<style>img{max-width:100%;height:auto}body{margin:0;word-wrap:break-word}</style></head><body>"
                + html + "</body></html>";
    }
}
