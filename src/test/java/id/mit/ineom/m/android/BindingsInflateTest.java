package id.mit.ineom.m.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import com.vanniktech.emoji.EmojiManager;
import com.vanniktech.emoji.emoji.Emoji;
import com.vanniktech.emoji.emoji.EmojiCategory;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import api.json.SessionHolder;
import id.mit.ineom.android.obj.UserProfile2;

/** Every generated view binding inflates its own layout and finds each view it binds. */
@RunWith(RobolectricTestRunner.class)
public class BindingsInflateTest {
    private static final String[] PACKAGES = {"app.ui.binding2", "app.ui.binding3", "app.ui.binding",
            "app.binding", "app.databinding", "binding", "app.camera.binding"};

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // Inside an activity, whose inflater creates the fragments that layouts declare.
        Context context = new ContextThemeWrapper(Robolectric.buildActivity(FragmentActivity.class).setup().get(),
                com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Emoji views need an installed emoji set, as the app installs one at start.
        Emoji grin = new Emoji(0x1F600, new String[] {"grinning"}, 0, false);
        EmojiManager.install(() -> new EmojiCategory[] {new EmojiCategory() {
            public Emoji[] getEmojis() {
                return new Emoji[] {grin};
            }

            public int getIcon() {
                return 0;
            }

            public int getCategoryName() {
                return 0;
            }
        }});
        // The home screen's layout starts its home tab, which shows the signed-in user.
        SessionHolder.setCurrentUser(new UserProfile2("u1", "tester", "Test User", "t@example.com", "0800", 1, "Engineer", true));
        List<String> failures = new ArrayList<>();
        int inflated = 0;
        for (Class<?> type : bindingClasses()) {
            try {
                ViewBinding binding = inflate(type, inflater, new FrameLayout(context));
                if (binding != null) {
                    assertTrue(type.getName(), binding.getRoot() != null);
                    inflated++;
                }
            } catch (InvocationTargetException e) {
                Throwable root = e.getCause();
                while (root.getCause() != null) {
                    root = root.getCause();
                }
                failures.add(type.getName() + ": " + e.getCause() + " <- " + root);
            }
        }
        SessionHolder.setCurrentUser(null);
        assertEquals(String.join("\n", failures), 0, failures.size());
        assertTrue("bindings inflated: " + inflated, inflated > 500);
    }

    /** Through inflate(LayoutInflater), else the (inflater, parent, attach) or merge (inflater, parent) form. */
    private static ViewBinding inflate(Class<?> type, LayoutInflater inflater, ViewGroup parent) throws Exception {
        for (Method m : type.getMethods()) {
            if (m.getName().equals("inflate") && Modifier.isStatic(m.getModifiers())
                    && m.getParameterCount() == 1) {
                return (ViewBinding) m.invoke(null, inflater);
            }
        }
        for (Method m : type.getMethods()) {
            if (m.getName().equals("inflate") && Modifier.isStatic(m.getModifiers())) {
                return (ViewBinding) (m.getParameterCount() == 3 ? m.invoke(null, inflater, parent, false)
                        : m.invoke(null, inflater, parent));
            }
        }
        return null;
    }

    private static List<Class<?>> bindingClasses() throws ClassNotFoundException {
        List<Class<?>> out = new ArrayList<>();
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            for (String pkg : PACKAGES) {
                File[] files = new File(entry, pkg.replace('.', '/')).listFiles();
                for (File f : files == null ? new File[0] : files) {
                    String name = f.getName();
                    if (name.endsWith(".class") && !name.contains("$")) {
                        Class<?> c = Class.forName(pkg + "." + name.substring(0, name.length() - 6));
                        if (ViewBinding.class.isAssignableFrom(c)) {
                            out.add(c);
                        }
                    }
                }
            }
        }
        return out;
    }
}
