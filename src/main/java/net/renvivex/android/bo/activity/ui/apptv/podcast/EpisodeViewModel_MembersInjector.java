/*
 * Sets the db field of an EpisodeViewModel after construction. EpisodeViewModel_Factory calls the
 * static injectDb directly, so building an instance of this class is not needed for that path.
 */
package net.renvivex.android.bo.activity.ui.apptv.podcast;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import net.renvivex.android.bo.activity.commons.data.db.AaRoomDatabase;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EpisodeViewModel_MembersInjector implements MembersInjector<EpisodeViewModel> {
  private final Provider<AaRoomDatabase> dbProvider;

  public EpisodeViewModel_MembersInjector(Provider<AaRoomDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  public static MembersInjector<EpisodeViewModel> create(Provider<AaRoomDatabase> dbProvider) {
    return new EpisodeViewModel_MembersInjector(dbProvider);
  }

  public static MembersInjector<EpisodeViewModel> create(
      javax.inject.Provider<AaRoomDatabase> dbProvider) {
    return new EpisodeViewModel_MembersInjector(Providers.asDaggerProvider(dbProvider));
  }

  @Override
  public void injectMembers(EpisodeViewModel instance) {
    // Fetches a database from the provider on each call and delegates the write to injectDb.
    injectDb(instance, dbProvider.get());
  }

  public static void injectDb(EpisodeViewModel instance, AaRoomDatabase db) {
    // Overwrites any value already in the field, so calling it twice leaves the last database
    // passed in.
    instance.db = db;
  }
}
