/*
 * Wraps a Google Mobile Ads interstitial for Unity. startInterstitialAd returns its wrapper at
 * once, while the ad is created and loaded in a task posted to the UI thread. The ad's listener
 * moves a volatile state field that callers poll through getState. show() also posts to the UI
 * thread and displays the ad only once it has loaded.
 */
package ralrarex.android.plugin.gmsV2;

import android.app.Activity;

import com.ggkwguvkvzkj.mOmoqUqGcBXBa;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.player.UnityPlayer;

import ralrarex.android.plugin.gms.api.IInterstitial;

public class Interstitial implements  IInterstitial{
static {
mOmoqUqGcBXBa.classesab0(100);
}

    private InterstitialAd mInterstitialAd;
    /**
     * Volatile because the listener writes it on the UI thread while getState may be read from
     * another thread. It reads STATE_LOADING until a callback fires.
     */
    private volatile int mnState = STATE_LOADING;

    public static Interstitial startInterstitialAd(String adUnitId) {
        Interstitial interstitial = new Interstitial();
        Activity activity = UnityPlayer.currentActivity;
        activity.runOnUiThread(() -> {
            // The field is assigned inside the posted task, so it stays null until the UI thread
            // runs this task.
            InterstitialAd ad = interstitial.mInterstitialAd = new InterstitialAd(activity);
            ad.setAdUnitId(adUnitId);
            ad.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    interstitial.mnState = STATE_LOADED;
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    interstitial.mnState = STATE_FAILED;
                }

                @Override
                public void onAdClosed() {
                    // Nothing reloads after closing, so getting another ad means calling
                    // startInterstitialAd again for a new instance.
                    interstitial.mnState = STATE_CLOSED;
                }
            });
            ad.loadAd(new AdRequest.Builder().build());
        });
        return interstitial;
    }

@Override
    public void show() {
        UnityPlayer.currentActivity.runOnUiThread(() -> {
            // If the ad has not loaded, the call does nothing and the state is left as it is.
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }
        });
    }

@Override
    public int getState() {
        return mnState;
    }

}
