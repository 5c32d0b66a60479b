/*
 * Tests phone verification of a wallet number. The screen takes a number, checks it with the
 * server and sends a code, then verifies the six digits typed into six boxes. On success it links
 * the number, with "+91" in front, to the Firebase user. A wrong code or a number that is already
 * owned returns to number entry.
 */
package earn.reward.swing.update.Ui;

import static org.junit.Assert.*;

import android.widget.EditText;

import com.google.firebase.auth.FirebaseAuth;

import earn.reward.swing.AppTest;

import org.junit.Test;

public class VerifyPayTmWalletActivityTest extends AppTest {
    private VerifyPayTmWalletActivity codeSentTo(String number) {
        signIn(user("vp"));
        VerifyPayTmWalletActivity a = start(VerifyPayTmWalletActivity.class, null);
        a.paytmNumber.setText(number);
        a.confirmButton.performClick();
        await(() -> shown(a.otpLayout));
        return a;
    }

    private static void type(VerifyPayTmWalletActivity a, String code) {
        // Asserting that each box is focused before typing checks that entering one digit moves
        // focus to the next box.
        EditText[] boxes = {a.otpInput1, a.otpInput2, a.otpInput3, a.otpInput4, a.otpInput5, a.otpInput6};
        boxes[0].requestFocus();
        for (int i = 0; i < 6; i++) {
            assertTrue(boxes[i].isFocused());
            // The code must have at least six characters; one character goes into each box.
            boxes[i].setText(code.substring(i, i + 1));
        }
        a.verifyButton.performClick();
    }

    @Test
    public void codeInSixBoxesVerifiesNumber() {
        String number = number();
        VerifyPayTmWalletActivity a = codeSentTo(number);
        assertFalse(shown(a.noticeLayout));
        type(a, smsCode("+91" + number));
        await(() -> toasted("Phone Number verification successful"));
        assertTrue(a.isFinishing());
        assertEquals("+91" + number, FirebaseAuth.getInstance().getCurrentUser().getPhoneNumber());
    }

    @Test
    public void wrongCodeGoesBackToNumberEntry() {
        String number = number();
        VerifyPayTmWalletActivity a = codeSentTo(number);
        String code = smsCode("+91" + number);
        // Picks a code that always differs from the real one.
        type(a, code.equals("000000") ? "111111" : "000000");
        await(() -> toasted("This number is already in use. So, Try another number"));
        assertFalse(shown(a.otpLayout));
        assertTrue(shown(a.confirmButton) && shown(a.noticeLayout));
        // The boxes are cleared and no phone is linked, so verification can start over.
        assertEquals("", a.otpInput1.getText().toString());
        assertNull(FirebaseAuth.getInstance().getCurrentUser().getPhoneNumber());
        assertFalse(a.isFinishing());
    }

    @Test
    public void numberMustHaveTenDigitsAndBeFree() {
        signIn(user("vp"));
        VerifyPayTmWalletActivity a = start(VerifyPayTmWalletActivity.class, null);
        String number = number();
        // Dropping the first digit makes the number one digit short, which is refused before any
        // request, so the server never records it.
        a.paytmNumber.setText(number.substring(1));
        a.confirmButton.performClick();
        assertTrue(toasted("Please Check your number"));
        assertFalse(server.numberOwners.containsKey(number.substring(1)));
        server.numberOwners.put(number, user("owner"));
        a.paytmNumber.setText(number);
        a.confirmButton.performClick();
        // The confirm button hides while the server check runs and comes back once the number is
        // refused.
        assertFalse(shown(a.confirmButton));
        await(() -> toasted("This number is already in use. So, Try another number"));
        assertTrue(shown(a.confirmButton));
        assertFalse(shown(a.processingIcon) || shown(a.otpLayout));
    }
}
