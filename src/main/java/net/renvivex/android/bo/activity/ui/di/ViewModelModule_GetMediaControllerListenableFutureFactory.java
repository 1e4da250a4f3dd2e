/*
 * Supplies a ListenableFuture<MediaController> by reading a Context from its provider on every
 * get() and handing it to ViewModelModule.getMediaControllerListenableFuture. The two create
 * overloads build the factory from a dagger.internal.Provider or from a javax.inject.Provider,
 * which Providers.asDaggerProvider wraps. The static method lets callers get the future without a
 * factory object.
 */
package net.renvivex.android.bo.activity.ui.di;

import android.content.Context;

import androidx.media3.session.MediaController;

import com.google.common.util.concurrent.ListenableFuture;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ViewModelModule_GetMediaControllerListenableFutureFactory implements Factory<ListenableFuture<MediaController>> {
  private final ViewModelModule module;

  private final Provider<Context> contextProvider;

  public ViewModelModule_GetMediaControllerListenableFutureFactory(ViewModelModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ListenableFuture<MediaController> get() {
    // No future is cached here, so each call fetches a Context and asks the module for a new
    // future.
    return getMediaControllerListenableFuture(module, contextProvider.get());
  }

  public static ViewModelModule_GetMediaControllerListenableFutureFactory create(
      ViewModelModule module, javax.inject.Provider<Context> contextProvider) {
    return new ViewModelModule_GetMediaControllerListenableFutureFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static ViewModelModule_GetMediaControllerListenableFutureFactory create(
      ViewModelModule module, Provider<Context> contextProvider) {
    return new ViewModelModule_GetMediaControllerListenableFutureFactory(module, contextProvider);
  }

  public static ListenableFuture<MediaController> getMediaControllerListenableFuture(
      ViewModelModule instance, Context context) {
    // checkNotNullFromProvides throws if the module returns null, so a null future never reaches
    // an injection site.
    return Preconditions.checkNotNullFromProvides(instance.getMediaControllerListenableFuture(context));
  }
}
