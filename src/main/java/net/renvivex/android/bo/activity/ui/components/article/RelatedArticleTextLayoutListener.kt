/*
 * Turns each text layout result into two pixel values held in Compose states. The listener
 * captures a density, two dp paddings and both states. Each invoke forwards them, together with
 * the layout result, to updateTextLayout, which overwrites both states on every layout pass. The
 * call always returns null.
 */
package net.renvivex.android.bo.activity.ui.components.article

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

private class RelatedArticleTextLayoutListener(
    private val density: Density,
    private val drawnPaddingDp: Float,
    private val paddingDp: Float,
    private val paddingPxState: MutableState<Any?>,
    private val drawnPaddingPxState: MutableState<Any?>
) : Function1<TextLayoutResult, Any?> {

  /**
   * Passes the layout result straight through.
   */
  override fun invoke(layoutResult: TextLayoutResult): Any? {
    return updateTextLayout(
        density = density,
        drawnPaddingDp = drawnPaddingDp,
        paddingDp = paddingDp,
        paddingPxState = paddingPxState,
        drawnPaddingPxState = drawnPaddingPxState,
        layoutResult = layoutResult
    )
  }
}

/** Keeps the padding in px and the drawn text width plus its padding in px for the listener's states. */
private fun updateTextLayout(
    density: Density,
    drawnPaddingDp: Float,
    paddingDp: Float,
    paddingPxState: MutableState<Any?>,
    drawnPaddingPxState: MutableState<Any?>,
    layoutResult: TextLayoutResult
): Any? = with(density) {
    // Converts using the captured density: at density 2, a paddingDp of 12 stores 24 px.
    paddingPxState.value = paddingDp.dp.toPx()
    // The layout width is already in px, so only the padding is converted: a 200 px wide text with
    // a drawnPaddingDp of 8 at density 2 stores 216.
    drawnPaddingPxState.value = layoutResult.size.width + drawnPaddingDp.dp.toPx()
    // The state writes are the only effect, so the result carries no value.
    null
}
