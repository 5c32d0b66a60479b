/*
 * Binds the settings layout once its view exists. It looks up the switch and the three rows,
 * creates Firebase auth, and builds a Google sign-in client that requests an ID token and the
 * email. The switch state lives in the SWING preferences file under real_time_notification. Sign
 * out is delegated to ScreenClickListener mode 31, which receives this fragment with its public
 * auth and googleSignInClient fields.
 */
package fragments;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;

import app.rewards.tasks.ScreenClickListener;
import androidx.fragment.app.Fragment;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.firebase.auth.FirebaseAuth;

import earn.reward.swing.R;
import earn.reward.swing.update.Ui.SendFeedback;
import earn.reward.swing.update.Ui.Swing_legal;

/**
 * Settings of the profile tab: the real-time notification switch, feedback, the legal document and
 * sign out (Google sign-out, then TaskCompleteListener 3 signs out of Firebase).
 */
public class SettingsFragment extends Fragment {
    /**
     * These fields are set in onViewCreated and stay null before it runs.
     */
    public FirebaseAuth auth;
    public GoogleSignInClient googleSignInClient;
    public Switch notificationSwitch;
    public RelativeLayout feedbackButton, legalButton, signOutButton;

    /**
     * The framework needs an empty public constructor to re-create the fragment.
     */
    public SettingsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_settings, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        notificationSwitch = view.findViewById(R.id.notification_switch);
        feedbackButton = view.findViewById(R.id.feedback_btn);
        legalButton = view.findViewById(R.id.legal_btn);
        signOutButton = view.findViewById(R.id.sign_out);

        auth = FirebaseAuth.getInstance();
        // requireActivity throws if the fragment is not attached. The ID token request uses the
        // web client id from string resources.
        googleSignInClient = GoogleSignIn.getClient(requireActivity(), new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build());

        // HomePage starts or stops the tracking service by this flag (default true) when it is created.
        SharedPreferences prefs = requireContext().getSharedPreferences("SWING", 0);
        // The switch shows on when the key has never been written.
        notificationSwitch.setChecked(prefs.getBoolean("real_time_notification", true));
        // Each toggle is saved at once with apply.
        notificationSwitch.setOnCheckedChangeListener((button, on) -> prefs.edit().putBoolean("real_time_notification", on).apply());

        feedbackButton.setOnClickListener(v -> startActivity(new Intent(getContext(), SendFeedback.class)));
        legalButton.setOnClickListener(v -> startActivity(new Intent(getContext(), Swing_legal.class)));
        // ScreenClickListener mode 31 performs the sign out with this fragment as its target.
        signOutButton.setOnClickListener(new ScreenClickListener(this, 31));
    }
}
