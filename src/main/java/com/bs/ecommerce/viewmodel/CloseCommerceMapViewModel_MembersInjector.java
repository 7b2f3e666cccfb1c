package com.bs.ecommerce.viewmodel;

import s.CommerceRepository;

import wb.a_2;

/**
 * Hands the repository to a CloseCommerceMapViewModel through its setter; this has to happen
 * before the view model's subscriptions are observed.
 */
public final class CloseCommerceMapViewModel_MembersInjector implements a_2<CloseCommerceMapViewModel> {
  private final qc.a_2<CommerceRepository> commerceRepositoryProvider;

  public CloseCommerceMapViewModel_MembersInjector(
      qc.a_2<CommerceRepository> commerceRepositoryProvider) {
    this.commerceRepositoryProvider = commerceRepositoryProvider;
  }

  public static a_2<CloseCommerceMapViewModel> create(
      qc.a_2<CommerceRepository> commerceRepositoryProvider) {
    return new CloseCommerceMapViewModel_MembersInjector(commerceRepositoryProvider);
  }

  @Override
  public void injectMembers(CloseCommerceMapViewModel instance) {
    // The provider is queried once per injected instance.
    injectSetCommerceRepository(instance, commerceRepositoryProvider.get());
  }

  public static void injectSetCommerceRepository(CloseCommerceMapViewModel instance,
      CommerceRepository commerceRepository) {
    instance.setCommerceRepository(commerceRepository);
  }
}
