package net.renvivex.android.bo.activity.ui.components.article

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

private class RelatedArticleTextLayoutListener(
    private val density: Density,
    private val firstFloat: Float,
    private val secondFloat: Float,
    private val firstState: MutableState<Any?>,
    private val secondState: MutableState<Any?>
) : Function1<TextLayoutResult, Any?> {

  /**
   * Passes the layout result straight through. Argument order is crossed: firstFloat becomes
   * drawnPaddingDp while firstState becomes paddingPxState, so construct with matching order.
   */
  override fun invoke(p1: TextLayoutResult): Any? {
    return updateTextLayout(
        density = density,
        drawnPaddingDp = firstFloat,
        paddingDp = secondFloat,
        paddingPxState = firstState,
        drawnPaddingPxState = secondState,
        layoutResult = p1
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
    paddingPxState.value = paddingDp.dp.toPx()
    drawnPaddingPxState.value = layoutResult.size.width + drawnPaddingDp.dp.toPx()
    null
}
