/*
 * An action mode callback that does nothing. Returning false from onCreateActionMode cancels the
 * action mode, so no contextual menu appears. Item clicks are reported as not handled.
 */
package app.rewards.tasks;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

public final class EmptyActionModeCallback implements ActionMode.Callback
{
    @Override
    public final boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem)
    {
        return false;
    }

    @Override
    public final boolean onCreateActionMode(ActionMode actionMode, Menu menu)
    {
        return false;
    }

    @Override
    public final void onDestroyActionMode(ActionMode actionMode)
    {

    }

    @Override
    public final boolean onPrepareActionMode(ActionMode actionMode, Menu menu)
    {
        return false;
    }
}
