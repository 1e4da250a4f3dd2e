/*
 * Hilt-injected service that sets intentForNotification to open MainActivity and assigns it before
 * calling the base onCreate.
 */
package net.renvivex.android.bo.activity.service

import android.content.Intent
import dagger.hilt.android.AndroidEntryPoint
import net.renvivex.android.bo.activity.ui.landingpage.MainActivity

@AndroidEntryPoint
class PlayerService : Hilt_PlayerService() {
  override fun onCreate() {
      intentForNotification = Intent(this, MainActivity::class.java)
      super.onCreate()

  }

}
