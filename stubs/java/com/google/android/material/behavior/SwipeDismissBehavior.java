// Stand-in for Material SwipeDismissBehavior: f = drag-dismiss distance, g = end-alpha distance, d = swipe direction.
package com.google.android.material.behavior;

public class SwipeDismissBehavior {
    public float f;
    public float g;
    public int d;
}
