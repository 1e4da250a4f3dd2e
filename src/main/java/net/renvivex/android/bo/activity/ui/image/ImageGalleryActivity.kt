/*
 * Shows a full-screen image gallery for an article. onCreate reads identifiers from the launch
 * intent, a one-time effect asks ImageViewModel to load images either by an explicit id list or by
 * parent article and component, and the composed screen renders whatever state the view model's
 * images flow emits.
 */
package net.renvivex.android.bo.activity.ui.image

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import net.renvivex.android.bo.activity.theme.AATheme
import net.renvivex.android.bo.activity.theme.ChangeStatusBarColor
import net.renvivex.android.bo.activity.theme.black01Color
import net.renvivex.android.bo.activity.ui.commons.analytics.AnalyticsTrackersImpl
import net.renvivex.android.bo.activity.ui.commons.analytics.ProvideAnalyticsTracker
import net.renvivex.android.bo.activity.ui.commons.image.ImageViewModel

@AndroidEntryPoint
class ImageGalleryActivity : Hilt_ImageGalleryActivity() {
    /**
     * Filled in by Hilt during super.onCreate, so it must not be read before that call.
     */
    @Inject
    lateinit var analyticsTracker: AnalyticsTrackersImpl

    /**
     * Obtained through viewModels(), so the same instance and its loaded images survive
     * configuration changes.
     */
    val imageViewModel: ImageViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getLong yields 0 rather than null when no long is stored, so this is null only when the
        // intent carries no extras at all.
        val articleComponentId = intent.extras?.getLong("ARTICLE_COMPONENT_ID_KEY")
        val articleId = intent.extras?.getString("EXTRA_UUID")
        // An empty array is still non-null and so takes the id-list path below.
        val ids = intent.extras?.getStringArray("EXTRA_UUIDS")
        setContent {
            val uiState by imageViewModel.images.collectAsStateWithLifecycle()
            // Keyed on Unit, the load starts once when this content first composes, not on every
            // recomposition; a recreated activity composes anew and loads again.
            LaunchedEffect(Unit) {
                // When an id list is passed it takes precedence: the component id is ignored, and
                // the article id only picks the page the gallery opens at.
                if(ids != null) {
                    imageViewModel.getGalleryImagesByIds(ids.toList())
                } else {
                    imageViewModel.getGalleryImagesByParentId(
                        articleId = articleId,
                        articleComponentId = articleComponentId
                    )
                }
            }
            AATheme(false) {
                ProvideAnalyticsTracker(analyticsTracker) {
                    ProvideAnalyticsTracker(analyticsTracker) {
                        // Sets a black status bar with darkTheme true, whatever flag was passed to
                        // AATheme above.
                        ChangeStatusBarColor(
                            color = black01Color,
                            darkTheme = true,
                        )
                        ImageGalleryScreen(uiState, articleId)
                    }
                }
            }
        }
    }
}
