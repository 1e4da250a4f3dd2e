/*
 * Binding for a transcript fragment that exposes only the transcript RecyclerView, looked up by id
 * in the root when the binding is built.
 */
package net.renvivex.android.bo.activity.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import net.renvivex.android.bo.activity.R;

public class FragmentTranscriptBinding extends LayoutBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView transcriptRecyclerview;

  public FragmentTranscriptBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
    transcriptRecyclerview = root.findViewById(R.id.transcript_recyclerview);
  }
}
