/*
 * Dagger qualifier that tells one binding apart from others of its type; it is retained at
 * runtime.
 */
package net.renvivex.android.bo.activity.commons.di

import javax.inject.Qualifier

@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class IsSystemDark
