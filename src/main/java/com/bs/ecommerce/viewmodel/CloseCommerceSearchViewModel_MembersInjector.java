package com.bs.ecommerce.viewmodel;

import s.CommerceRepository;

import wb.a_2;

/**
 * Hands the repository to a CloseCommerceSearchViewModel through its setter; this must happen
 * before init() reads the location and builds searches.
 */
public final class CloseCommerceSearchViewModel_MembersInjector implements a_2<CloseCommerceSearchViewModel> {
  private final qc.a_2<CommerceRepository> commerceRepositoryProvider;

  public CloseCommerceSearchViewModel_MembersInjector(
      qc.a_2<CommerceRepository> commerceRepositoryProvider) {
    this.commerceRepositoryProvider = commerceRepositoryProvider;
  }

  public static a_2<CloseCommerceSearchViewModel> create(
      qc.a_2<CommerceRepository> commerceRepositoryProvider) {
    return new CloseCommerceSearchViewModel_MembersInjector(commerceRepositoryProvider);
  }

  @Override
  public void injectMembers(CloseCommerceSearchViewModel instance) {
    // The provider is queried once per injected instance.
    injectSetCommerceRepository(instance, commerceRepositoryProvider.get());
  }

  public static void injectSetCommerceRepository(CloseCommerceSearchViewModel instance,
      CommerceRepository commerceRepository) {
    instance.setCommerceRepository(commerceRepository);
  }
}
