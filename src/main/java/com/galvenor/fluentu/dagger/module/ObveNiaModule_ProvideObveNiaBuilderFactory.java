/*
 * Wraps the module's session-builder method as a Factory. get() resolves each of its providers in
 * parameter order and hands the results to the static method. Three of those providers chain
 * further: the fake-definition builder needs a config, the config needs the user row and the
 * settings, and the character list may read a whole table. The module scopes only the
 * variant-table input as a singleton, so sessions share it. The static method rejects a null
 * builder.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FCharacterMapping;
import com.galvenor.fluentu.interactors.SyncCaptionsInteractor;
import com.galvenor.fluentu.interactors.interfaces.ICCaptionsInteractor;
import com.galvenor.fluentu.ui.wordlookup.IDefinitionSyncInteractor;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.game.plan.sesion.ObveNiaSessionBuilder;
import com.galvenor.fluentu.utils.game.plan.sesion.state.builder.FakeDefinitionBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;
import java.util.Map;

import javax.inject.Provider;

/**
 * This is the factory for ObveNiaSessionBuilder, which ObveNiaManager calls per session. Each
 * get() resolves all eight dependencies again, including a new config and character list.
 */
public final class ObveNiaModule_ProvideObveNiaBuilderFactory
    implements Factory<ObveNiaSessionBuilder> {
  private final ObveNiaModule module;

  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<IDefinitionSyncInteractor> definitionSyncInteractorProvider;

  /**
   * Feeds the characterMapping parameter. The list holds mapping rows only for Japanese and is
   * empty otherwise.
   */
  private final Provider<List<FCharacterMapping>> japaneseMapModelListProvider;

  /**
   * The module scopes this as a singleton, so every builder sees the same parsed variant map. If
   * the asset failed to load, get() throws instead.
   */
  private final Provider<Map<Integer, List<int[]>>> gamPlanVariantsProvider;

  /**
   * Unscoped, so each session builder gets its own fake-definition builder with a config built for
   * that call.
   */
  private final Provider<FakeDefinitionBuilder> fakeDefinitionBuilderProvider;

  private final Provider<ICCaptionsInteractor> cCaptionsInteractorProvider;

  private final Provider<SyncCaptionsInteractor> syncCaptionsInteractorProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  public ObveNiaModule_ProvideObveNiaBuilderFactory(
      ObveNiaModule module,
      Provider<DaoSession> daoSessionProvider,
      Provider<IDefinitionSyncInteractor> definitionSyncInteractorProvider,
      Provider<List<FCharacterMapping>> japaneseMapModelListProvider,
      Provider<Map<Integer, List<int[]>>> gamPlanVariantsProvider,
      Provider<FakeDefinitionBuilder> fakeDefinitionBuilderProvider,
      Provider<ICCaptionsInteractor> cCaptionsInteractorProvider,
      Provider<SyncCaptionsInteractor> syncCaptionsInteractorProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    this.module = module;
    this.daoSessionProvider = daoSessionProvider;
    this.definitionSyncInteractorProvider = definitionSyncInteractorProvider;
    this.japaneseMapModelListProvider = japaneseMapModelListProvider;
    this.gamPlanVariantsProvider = gamPlanVariantsProvider;
    this.fakeDefinitionBuilderProvider = fakeDefinitionBuilderProvider;
    this.cCaptionsInteractorProvider = cCaptionsInteractorProvider;
    this.syncCaptionsInteractorProvider = syncCaptionsInteractorProvider;
    this.sharedHelperProvider = sharedHelperProvider;
  }

  @Override
  public ObveNiaSessionBuilder get() {
    // Resolution follows the argument order: session, definition sync, character list, variants,
    // fake-definition builder (which builds a config and loads the user), captions, caption sync,
    // then the settings helper. A failure in any step, such as the variant null check, comes out
    // of this call.
    return provideObveNiaBuilder(
        module,
        daoSessionProvider.get(),
        definitionSyncInteractorProvider.get(),
        japaneseMapModelListProvider.get(),
        gamPlanVariantsProvider.get(),
        fakeDefinitionBuilderProvider.get(),
        cCaptionsInteractorProvider.get(),
        syncCaptionsInteractorProvider.get(),
        sharedHelperProvider.get());
  }

  /**
   * Static counterpart of the constructor. The component passes the providers it already holds, in
   * the same order as the fields.
   */
  public static ObveNiaModule_ProvideObveNiaBuilderFactory create(
      ObveNiaModule module,
      Provider<DaoSession> daoSessionProvider,
      Provider<IDefinitionSyncInteractor> definitionSyncInteractorProvider,
      Provider<List<FCharacterMapping>> japaneseMapModelListProvider,
      Provider<Map<Integer, List<int[]>>> gamPlanVariantsProvider,
      Provider<FakeDefinitionBuilder> fakeDefinitionBuilderProvider,
      Provider<ICCaptionsInteractor> cCaptionsInteractorProvider,
      Provider<SyncCaptionsInteractor> syncCaptionsInteractorProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    return new ObveNiaModule_ProvideObveNiaBuilderFactory(
        module,
        daoSessionProvider,
        definitionSyncInteractorProvider,
        japaneseMapModelListProvider,
        gamPlanVariantsProvider,
        fakeDefinitionBuilderProvider,
        cCaptionsInteractorProvider,
        syncCaptionsInteractorProvider,
        sharedHelperProvider);
  }

  /**
   * Can be used without a factory instance when the arguments are already resolved. It only
   * forwards to the module and applies the not-null check.
   */
  public static ObveNiaSessionBuilder provideObveNiaBuilder(
      ObveNiaModule instance,
      DaoSession daoSession,
      IDefinitionSyncInteractor definitionSyncInteractor,
      List<FCharacterMapping> japaneseMapModelList,
      Map<Integer, List<int[]>> gamPlanVariants,
      FakeDefinitionBuilder fakeDefinitionBuilder,
      ICCaptionsInteractor cCaptionsInteractor,
      SyncCaptionsInteractor syncCaptionsInteractor,
      SharedHelper sharedHelper) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideObveNiaBuilder(
            daoSession,
            definitionSyncInteractor,
            japaneseMapModelList,
            gamPlanVariants,
            fakeDefinitionBuilder,
            cCaptionsInteractor,
            syncCaptionsInteractor,
            sharedHelper));
  }
}
