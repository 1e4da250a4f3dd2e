/*
 * Declares the one method through which an OnBoardingActivity receives its injected members.
 */
package net.renvivex.android.bo.activity.ui.onboarding;

public interface OnBoardingActivity_GeneratedInjector {
  void injectOnBoardingActivity(OnBoardingActivity onBoardingActivity);
}
