// Stand-in for AndroidX AppCompatActivity: the base activity of every screen (a FragmentActivity).
package e;

import androidx.fragment.app.FragmentActivity;

public class ActivityContext extends FragmentActivity {
}
