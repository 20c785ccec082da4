package com.quaritra.allbase.databinding;

import static org.junit.Assert.assertNotNull;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.quaritra.allbase.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Each binding class binds the layout it names, inflated: every view it looks up is there, of its type. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class BindingLayoutsTest {
  private final String binding;

  public BindingLayoutsTest(String binding) {
    this.binding = binding;
  }

  @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
  public static Collection<Object[]> bindings() {
    List<Object[]> names = new ArrayList<>();
    for (String file : new File("target/classes/com/quaritra/allbase/databinding").list()) {
      if (file.endsWith("Binding.class")) {
        names.add(new Object[]{file.substring(0, file.length() - ".class".length())});
      }
    }
    return names;
  }

  @Test
  public void bindsItsInflatedLayout() throws Exception {
    Class<?> type = Class.forName(BindingLayoutsTest.class.getPackage().getName() + "." + binding);
    LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
    Method inflate = type.getMethod("inflate", LayoutInflater.class, android.view.ViewGroup.class, boolean.class);
    ViewBinding bound = (ViewBinding) inflate.invoke(null, inflater, new FrameLayout(inflater.getContext()), false);
    assertNotNull(bound.getRoot());
  }
}
