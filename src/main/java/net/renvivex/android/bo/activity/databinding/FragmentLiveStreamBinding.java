/*
 * Binding for a live stream fragment: a Media3 PlayerView, audio and video buttons, a program
 * schedule list, a heading, and a channels container with three channel cards, each paired with a
 * button. Each field is assigned once in the constructor by looking up its id in the root.
 */
package net.renvivex.android.bo.activity.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import net.renvivex.android.bo.activity.R;

public class FragmentLiveStreamBinding extends LayoutBinding {
  /**
   * Channel cards and buttons come in pairs: alhadath, fm and renvivex each have a CardView and a
   * MaterialButton with matching ids.
   */
  @NonNull
  public final com.google.android.material.button.MaterialButton alhadathButton;
  @NonNull
  public final androidx.cardview.widget.CardView alhadathCard;
  /**
   * audioButton and videoButton are two separate buttons, not one toggle view.
   */
  @NonNull
  public final com.google.android.material.button.MaterialButton audioButton;
  @NonNull
  public final android.widget.LinearLayout channels;
  @NonNull
  public final com.google.android.material.button.MaterialButton fmButton;
  @NonNull
  public final androidx.cardview.widget.CardView fmCard;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView liveHead;
  /**
   * This binding only exposes the PlayerView; no player is attached to it here.
   */
  @NonNull
  public final androidx.media3.ui.PlayerView playerView;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView programSchedule;
  @NonNull
  public final com.google.android.material.button.MaterialButton renvivexButton;
  @NonNull
  public final androidx.cardview.widget.CardView renvivexCard;
  @NonNull
  public final com.google.android.material.button.MaterialButton videoButton;

  public FragmentLiveStreamBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
    alhadathButton = root.findViewById(R.id.alhadath_button);
    alhadathCard = root.findViewById(R.id.alhadath_card);
    audioButton = root.findViewById(R.id.audio_button);
    channels = root.findViewById(R.id.channels);
    fmButton = root.findViewById(R.id.fm_button);
    fmCard = root.findViewById(R.id.fm_card);
    liveHead = root.findViewById(R.id.live_head);
    playerView = root.findViewById(R.id.player_view);
    programSchedule = root.findViewById(R.id.program_schedule);
    renvivexButton = root.findViewById(R.id.renvivex_button);
    renvivexCard = root.findViewById(R.id.renvivex_card);
    videoButton = root.findViewById(R.id.video_button);
  }
}
