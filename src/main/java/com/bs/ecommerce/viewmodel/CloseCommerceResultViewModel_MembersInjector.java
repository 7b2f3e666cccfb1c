package com.bs.ecommerce.viewmodel;

import s.CommerceRepository;

import wb.a_2;

/**
 * Hands the repository to a CloseCommerceResultViewModel through its setter; this must happen
 * before init() builds the request that uses it.
 */
public final class CloseCommerceResultViewModel_MembersInjector implements a_2<CloseCommerceResultViewModel> {
  private final qc.a_2<CommerceRepository> commerceRepositoryProvider;

  public CloseCommerceResultViewModel_MembersInjector(
      qc.a_2<CommerceRepository> commerceRepositoryProvider) {
    this.commerceRepositoryProvider = commerceRepositoryProvider;
  }

  public static a_2<CloseCommerceResultViewModel> create(
      qc.a_2<CommerceRepository> commerceRepositoryProvider) {
    return new CloseCommerceResultViewModel_MembersInjector(commerceRepositoryProvider);
  }

  @Override
  public void injectMembers(CloseCommerceResultViewModel instance) {
    // The provider is queried once per injected instance.
    injectSetCommerceRepository(instance, commerceRepositoryProvider.get());
  }

  public static void injectSetCommerceRepository(CloseCommerceResultViewModel instance,
      CommerceRepository commerceRepository) {
    instance.setCommerceRepository(commerceRepository);
  }
}
