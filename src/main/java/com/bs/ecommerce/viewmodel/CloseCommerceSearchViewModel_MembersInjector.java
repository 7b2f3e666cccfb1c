/*
 * Supplies a CloseCommerceSearchViewModel with its CommerceRepository through the view model's
 * setter. injectMembers asks the provider for a repository on each call, and the static method
 * takes one passed in by the caller.
 */
package com.bs.ecommerce.viewmodel;

import commerce.CommerceRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CloseCommerceSearchViewModel_MembersInjector implements MembersInjector<CloseCommerceSearchViewModel> {
  private final Provider<CommerceRepository> commerceRepositoryProvider;

  public CloseCommerceSearchViewModel_MembersInjector(
      Provider<CommerceRepository> commerceRepositoryProvider) {
    this.commerceRepositoryProvider = commerceRepositoryProvider;
  }

  public static MembersInjector<CloseCommerceSearchViewModel> create(
      Provider<CommerceRepository> commerceRepositoryProvider) {
    return new CloseCommerceSearchViewModel_MembersInjector(commerceRepositoryProvider);
  }

  @Override
  public void injectMembers(CloseCommerceSearchViewModel instance) {
    // Injection must happen before init, because init reads the repository immediately.
    injectSetCommerceRepository(instance, commerceRepositoryProvider.get());
  }

  public static void injectSetCommerceRepository(CloseCommerceSearchViewModel instance,
      CommerceRepository commerceRepository) {
    instance.setCommerceRepository(commerceRepository);
  }
}
