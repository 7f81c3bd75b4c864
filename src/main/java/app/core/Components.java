/*
 * Declares abstract getters through which a subclass supplies a repository, settings, a local
 * store and two type-resolution objects.
 */
package app.core;

import typehandling.TypeIdResolver;
import typehandling.TypeResolverBuilder;

import app.settings.LocalStore;
import data.Repository;
import data.Settings;

public abstract class Components
{
	public abstract Repository getRepository();

	public abstract Settings getSettings();

	public abstract LocalStore getLocalStore();

	public abstract TypeIdResolver getRemote();

	public abstract TypeResolverBuilder getAnalytics();
}
