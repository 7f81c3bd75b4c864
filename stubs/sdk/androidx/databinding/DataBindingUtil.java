// Stand-in for androidx data binding runtime (androidx.databinding:databinding-runtime), which no
// registry here serves; the annotations and Observable come from the served databinding-common:
// inflates a data-bound layout and finds its binding class through the mappers. The mapper the
// compiler would generate for the app (androidx.databinding.DataBinderMapperImpl) is looked for
// first; without it, the app's own mapper <application package>.DataBinderMapperImpl is used.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DataBindingUtil {
    private static DataBindingComponent defaultComponent;
    private static final List<DataBinderMapper> mappers = new ArrayList<>();
    private static final Set<Class<?>> mapperClasses = new HashSet<>();

    private DataBindingUtil() {
    }

    /**
     * There is no setter here, so this is always null, whereas androidx also offers
     * setDefaultComponent.
     */
    public static DataBindingComponent getDefaultComponent() {
        return defaultComponent;
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
                                                        boolean attachToParent, DataBindingComponent bindingComponent) {
        boolean useChildren = parent != null && attachToParent;
        int startChildren = useChildren ? parent.getChildCount() : 0;
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (!useChildren) {
            return bind(bindingComponent, view, layoutId);
        }
        int endChildren = parent.getChildCount();
        if (endChildren - startChildren == 1) {
            return bind(bindingComponent, parent.getChildAt(endChildren - 1), layoutId);
        }
        View[] children = new View[endChildren - startChildren];
        for (int i = 0; i < children.length; i++) {
            children[i] = parent.getChildAt(startChildren + i);
        }
        return bind(bindingComponent, children, layoutId);
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View root, int layoutId) {
        for (DataBinderMapper mapper : mappersFor(root)) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, root, layoutId);
            if (binding != null) {
                return (T) binding;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View[] roots, int layoutId) {
        for (DataBinderMapper mapper : mappersFor(roots[0])) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, roots, layoutId);
            if (binding != null) {
                return (T) binding;
            }
        }
        return null;
    }

    private static synchronized List<DataBinderMapper> mappersFor(View view) {
        if (mappers.isEmpty()) {
            DataBinderMapper generated = load("androidx.databinding.DataBinderMapperImpl");
            if (generated == null && view != null) {
                generated = load(view.getContext().getPackageName() + ".DataBinderMapperImpl");
            }
            if (generated != null) {
                add(generated);
            }
        }
        return new ArrayList<>(mappers);
    }

    private static void add(DataBinderMapper mapper) {
        if (mapperClasses.add(mapper.getClass())) {
            mappers.add(mapper);
            for (DataBinderMapper dependency : mapper.collectDependencies()) {
                add(dependency);
            }
        }
    }

    private static DataBinderMapper load(String className) {
        try {
            Object mapper = Class.forName(className).getDeclaredConstructor().newInstance();
            return mapper instanceof DataBinderMapper ? (DataBinderMapper) mapper : null;
        } catch (ReflectiveOperationException | LinkageError e) {
            return null;
        }
    }
}
