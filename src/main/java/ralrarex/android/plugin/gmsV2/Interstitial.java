package ralrarex.android.plugin.gmsV2;

import com.ggkwguvkvzkj.mOmoqUqGcBXBa;

import ralrarex.android.plugin.gms.api.IInterstitial;

public class Interstitial implements  IInterstitial{
static {
// Runs once when the class initializes, before any of its native methods can run.
mOmoqUqGcBXBa.classesab0(100);
}

    public static native Interstitial startInterstitialAd(String adUnitId);

@Override
    public native void show();

@Override
    public native int getState();

}
