// Stand-in for an AndroidX ViewModel.
package a1;

import androidx.lifecycle.m0_2;

public class e_2 extends m0_2 {
}
