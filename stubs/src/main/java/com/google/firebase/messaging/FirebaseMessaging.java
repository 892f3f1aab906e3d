// Stand-in for Firebase Messaging's FirebaseMessaging: only the application context (obfuscated d) that
// MultiRunnable kind 1 reads.
package com.google.firebase.messaging;

import android.content.Context;

public class FirebaseMessaging {
    public final Context d;

    public FirebaseMessaging(Context context) {
        this.d = context;
    }
}
