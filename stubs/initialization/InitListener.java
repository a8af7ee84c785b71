// Stand-in for the Google Mobile Ads SDK's OnInitializationCompleteListener: told when the SDK is initialised.
package initialization;

public interface InitListener {
    void onInitComplete();
}
