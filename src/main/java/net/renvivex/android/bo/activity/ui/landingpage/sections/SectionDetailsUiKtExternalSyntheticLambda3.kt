/*
 * Holds thirteen captured values and, when run with a LazyGridScope, passes them and that scope to
 * sectionDetailsLambda, returning its result. The class has no logic of its own. Each field is
 * stored as given and forwarded unchanged in constructor order, with the scope added last.
 */
package net.renvivex.android.bo.activity.ui.landingpage.sections

import android.content.Context

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import kotlinx.coroutines.CoroutineScope

import net.renvivex.android.bo.activity.commons.data.model.SectionAndSubSections
import net.renvivex.android.bo.activity.ui.stream.LiveStreamViewModel

/**
 * Grid content callback that forwards the captured section state to [sectionDetailsLambda].
 */
class SectionDetailsUiKtExternalSyntheticLambda3(
    private val sectionAndSubSections: SectionAndSubSections,
    private val map: Map<*, *>,
    private val sectionComponentViewModel: SectionComponentViewModel,
    private val state: State<*>,
    private val flag: Boolean,
    private val otherSectionAndSubSections: SectionAndSubSections,
    private val number: Long,
    private val pagerState: PagerState,
    private val coroutineScope: CoroutineScope,
    private val context: Context,
    private val mutableState: MutableState<*>,
    private val otherMutableState: MutableState<*>,
    private val liveStreamViewModel: LiveStreamViewModel?
) : (LazyGridScope) -> Any? {

    /**
     * liveStreamViewModel may be null and is passed on as it is.
     */
    override fun invoke(scope: LazyGridScope): Any? {
        // The argument order must match sectionDetailsLambda's parameters. The two
        // SectionAndSubSections values share a type, and so do the two MutableState values, so
        // swapping either pair would still compile.
        return sectionDetailsLambda(
            sectionAndSubSections,
            map,
            sectionComponentViewModel,
            state,
            flag,
            otherSectionAndSubSections,
            number,
            pagerState,
            coroutineScope,
            context,
            mutableState,
            otherMutableState,
            liveStreamViewModel,
            scope
        )
    }
}
