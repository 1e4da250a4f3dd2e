/*
 * Empty ViewModel that the timeline fragment obtains through ViewModelProvider.
 */
package net.renvivex.android.bo.activity.ui.article.timeline

import androidx.lifecycle.ViewModel

class TimelineArticleViewModel : ViewModel() {

}
