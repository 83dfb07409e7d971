// Stand-in for Glide's MultiModelLoaderFactory under its shrunk name. Over the real Registry (as reached from
// f.c.a.j), a is the entry list: an entry added at index 0 is prepended to the real registry, any other is appended.
// Over the real MultiModelLoaderFactory (as given to a factory's build), c builds a loader. Nested b is its Entry.
package f.c.a.q.n;

import com.bumptech.glide.Registry;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public final class r {
    public final List<b<?, ?>> a;
    private final MultiModelLoaderFactory factory;

    r(Registry registry) {
        this.a = new RegistryEntries(registry);
        this.factory = null;
    }

    r(MultiModelLoaderFactory factory) {
        this.a = new ArrayList<>();
        this.factory = factory;
    }

    /** build(modelClass, dataClass) */
    public <Model, Data> ModelLoader<Model, Data> c(Class<Model> modelClass, Class<Data> dataClass) {
        ModelLoader<Model, Data> loader = factory.build(modelClass, dataClass);
        return new ModelLoader<Model, Data>() {
            @Override
            public LoadData<Data> buildLoadData(Model model, int width, int height, com.bumptech.glide.load.Options options) {
                return loader.buildLoadData(model, width, height, options);
            }

            @Override
            public boolean handles(Model model) {
                return loader.handles(model);
            }
        };
    }

    /** Entry */
    public static final class b<Model, Data> {
        final Class<Model> modelClass;
        final Class<Data> dataClass;
        final ModelLoaderFactory<? extends Model, ? extends Data> factory;

        public b(Class<Model> modelClass, Class<Data> dataClass, ModelLoaderFactory<? extends Model, ? extends Data> factory) {
            this.modelClass = modelClass;
            this.dataClass = dataClass;
            this.factory = factory;
        }
    }

    private static final class RegistryEntries extends AbstractList<b<?, ?>> {
        private final Registry registry;
        private final List<b<?, ?>> entries = new ArrayList<>();

        RegistryEntries(Registry registry) {
            this.registry = registry;
        }

        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public void add(int index, b<?, ?> entry) {
            if (index == 0) {
                registry.prepend((Class) entry.modelClass, (Class) entry.dataClass, (ModelLoaderFactory) entry.factory);
            } else {
                registry.append((Class) entry.modelClass, (Class) entry.dataClass, (ModelLoaderFactory) entry.factory);
            }
            entries.add(index, entry);
        }

        @Override
        public b<?, ?> get(int index) {
            return entries.get(index);
        }

        @Override
        public int size() {
            return entries.size();
        }
    }
}
