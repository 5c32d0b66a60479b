/*
 * Tests the profile tab of HomePage. It clicks feedback_btn and then legal_btn, and checks that
 * each click starts SendFeedback and Swing_legal respectively, by comparing class names in the
 * started intents' components.
 */
package profile;

import static org.junit.Assert.assertEquals;

import earn.reward.swing.AppTest;
import earn.reward.swing.R;
import earn.reward.swing.update.Ui.HomePage;
import earn.reward.swing.update.Ui.SendFeedback;
import earn.reward.swing.update.Ui.Swing_legal;

import org.junit.Test;

public class ProfileFragmentTest extends AppTest {
    @Test
    public void profileTabLeadsToFeedbackAndLegal() {
        HomePage home = openProfile(user("profile"));
        home.findViewById(R.id.feedback_btn).performClick();
        assertEquals(SendFeedback.class.getName(), started(home).getComponent().getClassName());
        home.findViewById(R.id.legal_btn).performClick();
        assertEquals(Swing_legal.class.getName(), started(home).getComponent().getClassName());
    }
}
