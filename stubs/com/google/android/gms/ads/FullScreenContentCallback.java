// Stand-in for the mobile ads SDK: what a full-screen ad reports to the app.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
