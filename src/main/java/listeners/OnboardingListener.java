package listeners;

/**
 * The listener OnboardingPagerAdapter is built with (an OnboardingActivity.OnboardingHandler).
 */
public interface OnboardingListener {
    void onLinkClick();
}
