/*
 * Binding for one onboarding page: a title and a description text, an icon and an icon circle, a
 * phone image and two further images, each assigned by id from the root in the constructor.
 */
package net.renvivex.android.bo.activity.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import net.renvivex.android.bo.activity.R;

public class FragmentOnBoardingBinding extends LayoutBinding {
  /**
   * images and images2 are separate image views with distinct ids; the numeric suffix only tells
   * them apart.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView images;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView images2;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView onboardingDescription;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView onboardingIcon;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView onboardingIconCircle;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView onboardingTitle;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView phone;

  /**
   * Each field is final, so a binding instance always points at the views of the root it was built
   * with.
   */
  public FragmentOnBoardingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
    images = root.findViewById(R.id.images);
    images2 = root.findViewById(R.id.images2);
    onboardingDescription = root.findViewById(R.id.onboarding_description);
    onboardingIcon = root.findViewById(R.id.onboarding_icon);
    onboardingIconCircle = root.findViewById(R.id.onboarding_icon_circle);
    onboardingTitle = root.findViewById(R.id.onboarding_title);
    phone = root.findViewById(R.id.phone);
  }
}
