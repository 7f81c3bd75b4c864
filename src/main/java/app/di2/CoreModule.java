/*
 * Dagger module with no bindings of its own; it contributes nothing.
 */
package app.di2;

@dagger.Module
public abstract class CoreModule {
}
