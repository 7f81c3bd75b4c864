/*
 * Supplies CategoryContentRepositoryImpl objects for dependency injection: it keeps one Provider
 * per constructor argument, and each get() call pulls a value from all four in constructor order
 * and passes them to newInstance, which calls the constructor. The static create method wraps the
 * providers into a factory, and newInstance lets callers that already hold the values build the
 * repository directly.
 */
package com.galvenor.fluentu.repository;

import com.galvenor.fluentu.datasource.IContentsDataSource;
import com.galvenor.fluentu.model.base.ContentListItem;
import com.galvenor.fluentu.model.category.CategoryType;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CategoryContentRepositoryImpl_Factory implements Factory<CategoryContentRepositoryImpl> {
  private final Provider<IContentsDataSource<? extends ContentListItem>> dataSourceProvider;

  private final Provider<String> categoryTitleProvider;

  private final Provider<CategoryType> categoryProvider;

  // The list's element type is a wildcard, so a list of any CategoryType subtype fits here.
  private final Provider<List<? extends CategoryType>> excludeCategoriesProvider;

  public CategoryContentRepositoryImpl_Factory(
      Provider<IContentsDataSource<? extends ContentListItem>> dataSourceProvider,
      Provider<String> categoryTitleProvider,
      Provider<CategoryType> categoryProvider,
      Provider<List<? extends CategoryType>> excludeCategoriesProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.categoryTitleProvider = categoryTitleProvider;
    this.categoryProvider = categoryProvider;
    this.excludeCategoriesProvider = excludeCategoriesProvider;
  }

  @Override
  public CategoryContentRepositoryImpl get() {
    // Every call resolves the four providers again and runs the constructor, so two calls give two
    // separate repositories; whether their arguments are shared depends on what each provider
    // returns.
    return newInstance(dataSourceProvider.get(), categoryTitleProvider.get(), categoryProvider.get(), excludeCategoriesProvider.get());
  }

  public static CategoryContentRepositoryImpl_Factory create(
      Provider<IContentsDataSource<? extends ContentListItem>> dataSourceProvider,
      Provider<String> categoryTitleProvider,
      Provider<CategoryType> categoryProvider,
      Provider<List<? extends CategoryType>> excludeCategoriesProvider) {
    return new CategoryContentRepositoryImpl_Factory(dataSourceProvider, categoryTitleProvider, categoryProvider, excludeCategoriesProvider);
  }

  public static CategoryContentRepositoryImpl newInstance(
      IContentsDataSource<? extends ContentListItem> dataSource, String categoryTitle,
      CategoryType category, List<? extends CategoryType> excludeCategories) {
    return new CategoryContentRepositoryImpl(dataSource, categoryTitle, category, excludeCategories);
  }
}
