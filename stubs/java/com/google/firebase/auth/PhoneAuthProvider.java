// Stand-in for Firebase Auth: PhoneAuthProvider. No SMS: a made-up 6-digit code is shown as a notification, then
// onCodeSent gets the verification id. A malformed number fails.
package com.google.firebase.auth;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseException;

import java.util.Locale;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class PhoneAuthProvider {
    private final FirebaseAuth auth;

    private PhoneAuthProvider(FirebaseAuth auth) {
        this.auth = auth;
    }

    public static PhoneAuthProvider getInstance() {
        return new PhoneAuthProvider(FirebaseAuth.getInstance());
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    /**
     * The timeout, unit and activity are ignored, and onVerificationCompleted is never called,
     * while Firebase can call it after reading the SMS itself.
     */
    public void verifyPhoneNumber(String phoneNumber, long timeout, TimeUnit unit, Activity activity, OnVerificationStateChangedCallbacks callbacks) {
        Handler main = new Handler(Looper.getMainLooper());
        // Only a plus sign and 8 to 15 digits, the first not zero, pass. Firebase checks numbers
        // on its servers.
        if (phoneNumber == null || !phoneNumber.matches("\\+[1-9][0-9]{7,14}")) {
            main.post(() -> callbacks.onVerificationFailed(new FirebaseAuthInvalidCredentialsException("The format of the phone number provided is incorrect.")));
            return;
        }
        String code = String.format(Locale.US, "%06d", new Random().nextInt(1000000));
        String id = UUID.randomUUID().toString();
        auth.verifications.put(id, new String[]{phoneNumber, code});
        Context context = auth.app.getApplicationContext();
        NotificationManager nm = context.getSystemService(NotificationManager.class);
        nm.createNotificationChannel(new NotificationChannel("sms", "SMS", NotificationManager.IMPORTANCE_HIGH));
        nm.notify(phoneNumber.hashCode(), new Notification.Builder(context, "sms").setSmallIcon(android.R.drawable.sym_action_chat)
                .setContentTitle("SMS to " + phoneNumber).setContentText(code + " is your verification code.").build());
        main.post(() -> callbacks.onCodeSent(id, new ForceResendingToken()));
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }

        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException exception);
    }

    public static class ForceResendingToken {
    }
}
