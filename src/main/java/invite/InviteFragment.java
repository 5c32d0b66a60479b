/*
 * Inflates the invite card and keeps its button and loading view in public fields. Button clicks
 * go to ScreenClickListener mode 30, with this fragment as the target.
 */
package invite;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.rewards.tasks.ScreenClickListener;
import androidx.fragment.app.Fragment;

import earn.reward.swing.R;

/** Invite a friend: the button asks api/invite/; ApiResponseHandler opens the share chooser or shows the message. */
public class InviteFragment extends Fragment {
    public View inviteButton;
    public View loadingView;

    /**
     * The framework needs an empty public constructor to re-create the fragment.
     */
    public InviteFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_invite, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        inviteButton = view.findViewById(R.id.invite_btn);
        loadingView = view.findViewById(R.id.invite_loading);
        inviteButton.setOnClickListener(new ScreenClickListener(this, 30));
    }
}
