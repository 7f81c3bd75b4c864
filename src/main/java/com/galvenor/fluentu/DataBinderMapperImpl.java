/*
 * Maps this module's three item layouts to their data-binding classes. A layout resource id is
 * first translated through a static table into a small local number. The view's root tag is then
 * checked against the expected tag string before the matching binding is constructed. Reverse
 * tables turn a tag back into a layout id and a binding variable number into its name. The base
 * adapters mapper is reported as a dependency, so lookups it serves are found there.
 */
package com.galvenor.fluentu;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvenor.fluentu.databinding.ItemContentPlayListBindingImpl;
import com.galvenor.fluentu.databinding.ItemExploreContentBindingImpl;
import com.galvenor.fluentu.databinding.ItemVocabRfrBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are R.layout ids and values are the local numbers 1 to 3. SparseIntArray.get returns 0
     * for an absent key, so 0 means the layout is not from this module.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

    private static final int LAYOUT_ITEMCONTENTPLAYLIST = 1;

    private static final int LAYOUT_ITEMEXPLORECONTENT = 2;

    private static final int LAYOUT_ITEMVOCABRFR = 3;

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvenor.fluentu.R.layout.item_content_play_list, LAYOUT_ITEMCONTENTPLAYLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvenor.fluentu.R.layout.item_explore_content, LAYOUT_ITEMEXPLORECONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvenor.fluentu.R.layout.item_vocab_rfr, LAYOUT_ITEMVOCABRFR);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Layouts outside the table fall through to the null result, which leaves them to other
        // mappers.
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_ITEMCONTENTPLAYLIST: {
                    // Only the exact tag string is accepted, and any other tag on this layout
                    // throws instead of returning null.
                    if ("layout/item_content_play_list_0".equals(tag)) {
                        return new ItemContentPlayListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_content_play_list is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMEXPLORECONTENT: {
                    if ("layout/item_explore_content_0".equals(tag)) {
                        return new ItemExploreContentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_explore_content is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMVOCABRFR: {
                    if ("layout/item_vocab_rfr_0".equals(tag)) {
                        return new ItemVocabRfrBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_vocab_rfr is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    /**
     * For a multi-view root it only checks, for these three layouts, that the first view has a
     * tag. It returns null in every case, including a null or empty array.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            if(views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null or unknown tag yields 0, the same value getDataBinder treats as not handled.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns null for any number outside 0 to 2.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // A fresh base adapters mapper is created on each call.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Maps binding variable numbers to their names, with 0 as the catch-all entry.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(3);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "contentName");
            sKeys.put(2, "count");
        }
    }

    /**
     * The inverse of the tag check in getDataBinder: each tag string maps to its R.layout id, and
     * these must agree with the tags tested there.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

        static {
            sKeys.put("layout/item_content_play_list_0", com.galvenor.fluentu.R.layout.item_content_play_list);
            sKeys.put("layout/item_explore_content_0", com.galvenor.fluentu.R.layout.item_explore_content);
            sKeys.put("layout/item_vocab_rfr_0", com.galvenor.fluentu.R.layout.item_vocab_rfr);
        }
    }
}
