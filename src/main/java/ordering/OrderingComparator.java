/*
 * Raw Comparator whose behavior is fixed at construction by kind. It compares caption word view
 * models, item entries by timestamp, or files by name.
 */
package ordering;

import com.galvenor.fluentu.ui.common.model.CaptionWordsViewModel;

import java.io.File;
import java.nio.charset.Charset;
import java.util.Comparator;

import entries.ItemEntry;

import mi.c_2;

public final class OrderingComparator
        implements Comparator
{
    // Selects which comparison compare() performs.
    public final int kind;

    public OrderingComparator( final int kind )
    {
        this.kind = kind;
    }

    @Override
    public final int compare( Object firstArg, Object secondArg )
    {
        // Arguments are cast without checks, so objects of another type throw ClassCastException.
        switch ( kind )
        {
            case 0:
            return CaptionWordsViewModel.compareItems( firstArg, secondArg );
            case 1:
            {
            ItemEntry itemEntry = (ItemEntry)firstArg;
            ItemEntry itemEntry2 = (ItemEntry)secondArg;
            // Long.compare gives ascending order without subtraction overflow; timestamps 5 and 9
            // yield -1, so the first sorts earlier.
            int result = Long.compare(itemEntry.timestamp, itemEntry2.timestamp);
            return result;
            }
            default:
            {
            // Files are ordered by name, descending.
            File file = (File)firstArg;
            File file2 = (File)secondArg;
            Charset charset = c_2.d;
            int result = file2.getName().compareTo(file.getName());
            return result;
            }
        }
    }
}
