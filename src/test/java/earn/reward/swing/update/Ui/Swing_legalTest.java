/*
 * Checks that the legal screen loads its fixed document URL into the WebView and that the back
 * button finishes the activity.
 */
package earn.reward.swing.update.Ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import earn.reward.swing.AppTest;

import org.junit.Test;
import org.robolectric.Shadows;

public class Swing_legalTest extends AppTest {
    @Test
    public void showsDocumentAndBackCloses() {
        Swing_legal legal = start(Swing_legal.class, null);
        assertEquals("https://docs.google.com/document/d/EXAMPLE-DOCUMENT-ID/edit?usp=sharing", Shadows.shadowOf(legal.webView).getLastLoadedUrl());
        legal.backButton.performClick();
        assertTrue(legal.isFinishing());
    }
}
