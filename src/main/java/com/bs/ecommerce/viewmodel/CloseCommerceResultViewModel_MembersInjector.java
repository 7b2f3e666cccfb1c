/*
 * Supplies a CloseCommerceResultViewModel with its CommerceRepository through the view model's
 * setter. injectMembers takes a repository from the provider each time it is called, and the
 * static method accepts one passed in directly.
 */
package com.bs.ecommerce.viewmodel;

import commerce.CommerceRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CloseCommerceResultViewModel_MembersInjector implements MembersInjector<CloseCommerceResultViewModel> {
  private final Provider<CommerceRepository> commerceRepositoryProvider;

  public CloseCommerceResultViewModel_MembersInjector(
      Provider<CommerceRepository> commerceRepositoryProvider) {
    this.commerceRepositoryProvider = commerceRepositoryProvider;
  }

  public static MembersInjector<CloseCommerceResultViewModel> create(
      Provider<CommerceRepository> commerceRepositoryProvider) {
    return new CloseCommerceResultViewModel_MembersInjector(commerceRepositoryProvider);
  }

  @Override
  public void injectMembers(CloseCommerceResultViewModel instance) {
    // get() is called on every injection; the provider's scope decides whether the repository
    // instance is shared.
    injectSetCommerceRepository(instance, commerceRepositoryProvider.get());
  }

  public static void injectSetCommerceRepository(CloseCommerceResultViewModel instance,
      CommerceRepository commerceRepository) {
    instance.setCommerceRepository(commerceRepository);
  }
}
