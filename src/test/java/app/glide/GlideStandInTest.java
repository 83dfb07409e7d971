package app.glide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.model.ModelLoader;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/** Glide's renamed names hand on to the real Glide, with the app's module and request manager in place. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GlideStandInTest {

    @After
    public void tearDown() {
        Glide.tearDown();
    }

    @Test
    public void glideMakesTheAppsRequestManagerAndBuilders() {
        Context context = RuntimeEnvironment.getApplication();
        RequestManager manager = Glide.with(context);
        assertTrue(manager instanceof GlideRequestManager);
        assertTrue(manager.asDrawable() instanceof GlideRequestBuilder);

        GlideRequestBuilder<Drawable> request = ((f.c.a.l) manager).t("http://images.example/a.png");
        assertEquals("http://images.example/a.png", request.J);
        assertTrue(request.N);
        request.Q(f.c.a.u.g.D()).J(new ImageView(context));
        assertFalse(request.N);
        assertTrue(f.c.a.u.g.D().isTransformationSet());
    }

    @Test
    public void theAppsModuleRegistersItsUrlLoaderFirst() {
        Context context = RuntimeEnvironment.getApplication();
        List<ModelLoader<String, ?>> loaders = Glide.get(context).getRegistry().getModelLoaders("http://images.example/a.png");
        assertTrue(loaders.get(0) instanceof AuthUrlLoader);
    }
}
