/*
 * Binding for a program detail layout, with typed fields for its episode list, its
 * VideoHeroComponent header and its toolbar, resolved from the root at construction.
 */
package net.renvivex.android.bo.activity.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import net.renvivex.android.bo.activity.R;

public class ActivityProgramDetailBinding extends LayoutBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView episodesRecyclerView;
  @NonNull
  public final net.renvivex.android.bo.activity.ui.components.vod.VideoHeroComponent programHero;
  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * bindingComponent may be null; it is only passed on to LayoutBinding together with the root.
   */
  public ActivityProgramDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
    episodesRecyclerView = root.findViewById(R.id.episodes_recycler_view);
    programHero = root.findViewById(R.id.program_hero);
    toolbar = root.findViewById(R.id.toolbar);
  }
}
