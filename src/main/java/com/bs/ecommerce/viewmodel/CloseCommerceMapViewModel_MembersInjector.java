/*
 * Supplies a CloseCommerceMapViewModel with its CommerceRepository by calling the view model's
 * setter. injectMembers fetches a repository from the provider, while the static method lets a
 * caller pass a repository in directly.
 */
package com.bs.ecommerce.viewmodel;

import commerce.CommerceRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CloseCommerceMapViewModel_MembersInjector implements MembersInjector<CloseCommerceMapViewModel> {
  private final Provider<CommerceRepository> commerceRepositoryProvider;

  public CloseCommerceMapViewModel_MembersInjector(
      Provider<CommerceRepository> commerceRepositoryProvider) {
    this.commerceRepositoryProvider = commerceRepositoryProvider;
  }

  public static MembersInjector<CloseCommerceMapViewModel> create(
      Provider<CommerceRepository> commerceRepositoryProvider) {
    return new CloseCommerceMapViewModel_MembersInjector(commerceRepositoryProvider);
  }

  @Override
  public void injectMembers(CloseCommerceMapViewModel instance) {
    // Calls get() on each injection, so whether several view models share one repository depends
    // on the provider's scope.
    injectSetCommerceRepository(instance, commerceRepositoryProvider.get());
  }

  public static void injectSetCommerceRepository(CloseCommerceMapViewModel instance,
      CommerceRepository commerceRepository) {
    instance.setCommerceRepository(commerceRepository);
  }
}
