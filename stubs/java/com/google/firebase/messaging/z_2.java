// Stand-in for the activity-lifecycle tracking library: its builder (a: debug flag, c: listener,
// d: activity event names, e: fragment event names).
package com.google.firebase.messaging;

import android.app.Application;

import app.events.ActivityEventListener;

import java.util.List;

public final class z_2 {
    public final Application application;
    public boolean a;
    public ActivityEventListener c;
    public List d;
    public List e;

    public z_2(Application application) {
        this.application = application;
    }
}
