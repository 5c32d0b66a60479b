/*
 * Inflates the profile layout. Once the view exists, it places a new InviteFragment and a new
 * SettingsFragment into their containers in one child transaction.
 */
package profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.BackStackRecord;

import earn.reward.swing.R;
import fragments.SettingsFragment;
import invite.InviteFragment;

/** The Profile tab: the invite card and the settings. */
public class ProfileFragment extends Fragment {
    public ProfileFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_profile, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The child fragment manager ties both fragments to this one. A new pair is made each time
        // the view is created and replaces whatever the containers hold.
        BackStackRecord transaction = new BackStackRecord(getChildFragmentManager());
        transaction.replace(new InviteFragment(), R.id.invite_container, null);
        transaction.replace(new SettingsFragment(), R.id.settings_container, null);
        transaction.commit();
    }
}
