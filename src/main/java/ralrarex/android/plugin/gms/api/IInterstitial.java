/*
 * Interstitial ad contract: show it, then poll getState for these codes.
 */
package ralrarex.android.plugin.gms.api;

public interface IInterstitial {
    int STATE_LOADING = 0;
    int STATE_LOADED = 1;
    int STATE_FAILED = 2;
    int STATE_CLOSED = 3;

    void show();

    int getState();
}
