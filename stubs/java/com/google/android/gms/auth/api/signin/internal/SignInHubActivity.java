// Stand-in for Google Sign-In's account screen: the user types an email; "Sign in" returns it, "Cancel" or back cancels.
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.util.Patterns;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SignInHubActivity extends Activity {
    public static final String EMAIL = "email", CLIENT_ID = "client_id";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText("Choose an account");
        EditText email = new EditText(this);
        email.setId(android.R.id.edit);
        email.setHint("Email");
        email.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        Button ok = new Button(this);
        ok.setId(android.R.id.button1);
        ok.setText("Sign in");
        Button cancel = new Button(this);
        cancel.setId(android.R.id.button2);
        cancel.setText("Cancel");
        root.addView(title);
        root.addView(email);
        root.addView(ok);
        root.addView(cancel);
        setContentView(root);
        ok.setOnClickListener(v -> {
            String text = email.getText().toString().trim();
            // Only the format of the email is checked, and no account is looked up or
            // authenticated, unlike the real screen, which signs in to an existing Google account.
            if (!Patterns.EMAIL_ADDRESS.matcher(text).matches()) {
                email.setError("Enter a valid email");
                return;
            }
            setResult(RESULT_OK, new Intent().putExtra(EMAIL, text).putExtra(CLIENT_ID, getIntent().getStringExtra(CLIENT_ID)));
            finish();
        });
        cancel.setOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
        });
    }
}
