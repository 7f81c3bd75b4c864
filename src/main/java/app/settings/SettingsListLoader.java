/*
 * When called, builds the rows of a list from cache figures: an optional placeholder, an optional
 * cached-items row, and an available-items row that is always added. The constructor sets the
 * fields once, and each call reads them.
 */
package app.settings;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.R;

import display.ListItem;
import display.PlaceholderItem;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class SettingsListLoader
implements Callable
{
	public SettingsListLoader(CacheStats cacheStats, Context context, boolean showAll)
	{
		this.cacheStats=cacheStats;
		this.context=context;
		this.showAll=showAll;
		return;
	}

	@Override
	public final Object call()
	{
		CacheStats cacheStats;
		Context ctx;
		boolean showAll;
		ArrayList retVal;
		long downloadedSize;
		long pendingSize;

		cacheStats=this.cacheStats;
		ctx=this.context;
		showAll=this.showAll;
		Intrinsics.checkNotNullParameter(cacheStats,"this$0");
		Intrinsics.checkNotNullParameter(ctx,"$context");
		retVal=new ArrayList();
		// The placeholder leads the list only when FluentUApplication.retryCount is exactly 1.
		if(FluentUApplication.retryCount==1)
		{
			retVal.add(new PlaceholderItem());
		}
		downloadedSize=cacheStats.getDownloadedSize();
		pendingSize=cacheStats.getPendingSize();
		// The cached row appears when either size is positive, with both sizes cast to int.
		// Example: downloaded 0 and pending 0 give no cached row, so the list holds only the
		// available-items row.
		if(pendingSize>0||downloadedSize>0)
		{
			retVal.add(new ListItem
				(ctx.getString(R.string.cachedStories),
					(int)downloadedSize,
					(int)pendingSize,
					false,
					1,
					1L));
		}
		// showAll is passed through only to this row.
		retVal.add(new ListItem(ctx.getString(R.string.availableItems),(int)cacheStats.getItemCount(),0,showAll,0,2L));
		return retVal;
	}

	public final CacheStats cacheStats;
	public final Context context;
	public final boolean showAll;
}
