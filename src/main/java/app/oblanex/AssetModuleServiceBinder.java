/*
 * Turns a raw IBinder into an asset module service object, returning an in-process implementation
 * directly or wrapping the binder in AssetModuleProxy; one shared instance serves every caller.
 */
package app.oblanex;

import android.os.IBinder;
import android.os.IInterface;

import app.core.AssetModuleProxy;
import app.core.AssetModuleService;
import app.core.BinderCodes;
import app.core.InterfaceConverter;

public final class AssetModuleServiceBinder extends Object
    implements InterfaceConverter
{
    private AssetModuleServiceBinder()
    {
    }

    @Override
    public Object asInterface(IBinder binder)
    {
        // Value is read but not used.
        int interfaceVersion = BinderCodes.interfaceVersion;
        Object obj;
        // A null binder yields null rather than a proxy.
        if (binder == null)
        {
            obj = null;
        } else
        {
            // Binder returns a local IInterface here only for an object in this process registered
            // under this descriptor; any other binder falls through to the proxy.
            IInterface iinterface = binder.queryLocalInterface("com.google.android.play.core.oblanex.protocol.IAssetModuleService");
            if (iinterface instanceof AssetModuleService)
                obj = (AssetModuleService)iinterface;
            else
                obj = new AssetModuleProxy(binder);
        }
        return obj;
    }

    public static final AssetModuleServiceBinder instance = new AssetModuleServiceBinder();
}
