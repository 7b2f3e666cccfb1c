/*
 * Supplies a TagSettingViewModel with its CommerceRepository by calling the view model's setter.
 * injectMembers pulls a repository from the provider, and the static method accepts one from the
 * caller.
 */
package com.bs.ecommerce.viewmodel;

import commerce.CommerceRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TagSettingViewModel_MembersInjector implements MembersInjector<TagSettingViewModel> {
  private final Provider<CommerceRepository> commerceRepositoryProvider;

  public TagSettingViewModel_MembersInjector(
      Provider<CommerceRepository> commerceRepositoryProvider) {
    this.commerceRepositoryProvider = commerceRepositoryProvider;
  }

  public static MembersInjector<TagSettingViewModel> create(
      Provider<CommerceRepository> commerceRepositoryProvider) {
    return new TagSettingViewModel_MembersInjector(commerceRepositoryProvider);
  }

  @Override
  public void injectMembers(TagSettingViewModel instance) {
    // Must happen before init or updateTagSwitch, both of which dereference the repository.
    injectSetCommerceRepository(instance, commerceRepositoryProvider.get());
  }

  public static void injectSetCommerceRepository(TagSettingViewModel instance,
      CommerceRepository commerceRepository) {
    instance.setCommerceRepository(commerceRepository);
  }
}
