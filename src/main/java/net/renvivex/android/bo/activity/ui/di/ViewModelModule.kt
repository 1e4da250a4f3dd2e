/*
 * Provides ViewModels with a future MediaController connected to the session of PlayerService. The
 * controller is built from the application context, so it holds no activity.
 */
package net.renvivex.android.bo.activity.ui.di

import android.content.ComponentName
import android.content.Context
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import com.google.common.util.concurrent.ListenableFuture
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.qualifiers.ApplicationContext
import net.renvivex.android.bo.activity.service.PlayerService

@Module
@InstallIn(ViewModelComponent::class)
class ViewModelModule {

    /**
     * The binding is unscoped, so each injection builds a separate controller and starts its own
     * connection. The future completes once that connection is made.
     */
    @Provides
    fun getMediaControllerListenableFuture(@ApplicationContext context: Context): ListenableFuture<MediaController> =
        MediaController.Builder(context, SessionToken(context, ComponentName(context, PlayerService::class.java))).buildAsync()
}
