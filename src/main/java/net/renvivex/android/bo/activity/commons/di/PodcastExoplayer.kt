/*
 * Another runtime-retained qualifier; Dagger treats bindings tagged with it as separate keys.
 */
package net.renvivex.android.bo.activity.commons.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented

@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class PodcastExoplayer
