/*
 * Sets an AuthorViewModel's db field from a stored database provider. injectMembers fetches one
 * database per call and passes it to the static injectDb, which AuthorViewModel_Factory also calls
 * directly right after construction.
 */
package net.renvivex.android.bo.activity.ui.author;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import net.renvivex.android.bo.activity.commons.data.db.AaRoomDatabase;

public final class AuthorViewModel_MembersInjector implements MembersInjector<AuthorViewModel> {
  private final Provider<AaRoomDatabase> dbProvider;

  public AuthorViewModel_MembersInjector(Provider<AaRoomDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  public static MembersInjector<AuthorViewModel> create(Provider<AaRoomDatabase> dbProvider) {
    return new AuthorViewModel_MembersInjector(dbProvider);
  }

  public static MembersInjector<AuthorViewModel> create(
      javax.inject.Provider<AaRoomDatabase> dbProvider) {
    // Adapts the javax.inject provider so both create overloads store the same provider type.
    return new AuthorViewModel_MembersInjector(Providers.asDaggerProvider(dbProvider));
  }

  @Override
  public void injectMembers(AuthorViewModel instance) {
    injectDb(instance, dbProvider.get());
  }

  public static void injectDb(AuthorViewModel instance, AaRoomDatabase db) {
    instance.db = db;
  }
}
