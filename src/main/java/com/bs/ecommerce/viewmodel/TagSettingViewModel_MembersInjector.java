package com.bs.ecommerce.viewmodel;

import s.CommerceRepository;

import wb.a_2;

/**
 * Hands the repository to a TagSettingViewModel through its setter; this must happen before init()
 * or updateTagSwitch.
 */
public final class TagSettingViewModel_MembersInjector implements a_2<TagSettingViewModel> {
  private final qc.a_2<CommerceRepository> commerceRepositoryProvider;

  public TagSettingViewModel_MembersInjector(
      qc.a_2<CommerceRepository> commerceRepositoryProvider) {
    this.commerceRepositoryProvider = commerceRepositoryProvider;
  }

  public static a_2<TagSettingViewModel> create(
      qc.a_2<CommerceRepository> commerceRepositoryProvider) {
    return new TagSettingViewModel_MembersInjector(commerceRepositoryProvider);
  }

  @Override
  public void injectMembers(TagSettingViewModel instance) {
    // The provider is queried once per injected instance.
    injectSetCommerceRepository(instance, commerceRepositoryProvider.get());
  }

  public static void injectSetCommerceRepository(TagSettingViewModel instance,
      CommerceRepository commerceRepository) {
    instance.setCommerceRepository(commerceRepository);
  }
}
