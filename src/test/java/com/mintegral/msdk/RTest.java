/*
 * Verifies by reflection that every int constant in the nested classes of R names a real resource
 * of the com.mintegral.msdk package, and that each resource loads as its type expects. The single
 * Robolectric test walks each nested class and checks the name Resources reports against the class
 * and field name. It then runs a per-type load check and finally compares the number of constants
 * visited with a fixed total.
 */
package com.mintegral.msdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.view.LayoutInflater;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {

    @Test
    public void everyConstantResolvesToItsResource() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Resources res = context.getResources();
        int count = 0;
        for (Class<?> kind : R.class.getDeclaredClasses()) {
            String type = kind.getSimpleName();
            for (Field field : kind.getDeclaredFields()) {
                // The fields are static, so getInt takes null as its receiver.
                int id = field.getInt(null);
                String name = type + "/" + field.getName();
                // For a hypothetical field foo in class string, the expected name is
                // "com.mintegral.msdk:string/foo".
                assertEquals(name, "com.mintegral.msdk:" + name, res.getResourceName(id));
                switch (type) {
                    case "anim":
                        assertNotNull(name, AnimationUtils.loadAnimation(context, id));
                        break;
                    case "color":
                        // Colors only need to resolve without throwing; nothing is asserted on the
                        // value.
                        res.getColor(id, null);
                        break;
                    case "dimen":
                        assertTrue(name, res.getDimension(id) > 0);
                        break;
                    case "drawable":
                        assertNotNull(name, res.getDrawable(id, null));
                        break;
                    case "layout":
                        // Every layout must have a FrameLayout root; it is inflated with no
                        // parent.
                        assertTrue(name, LayoutInflater.from(context).inflate(id, null) instanceof FrameLayout);
                        break;
                    case "string":
                        assertFalse(name, res.getString(id).isEmpty());
                        break;
                    case "style":
                        // A style passes if it can be applied, with force true, to a fresh theme
                        // without throwing.
                        res.newTheme().applyStyle(id, true);
                        break;
                    case "xml":
                        XmlResourceParser parser = res.getXml(id);
                        // Skips document-level events until the first element, whose tag must be
                        // "paths".
                        while (parser.next() != XmlResourceParser.START_TAG) {
                        }
                        assertEquals(name, "paths", parser.getName());
                        break;
                    default:
                        // Any nested class without its own case must be id, which gets only the
                        // name check.
                        assertEquals(name, "id", type);
                }
                count++;
            }
        }
        // The count spans every nested class, so adding or removing any resource constant fails
        // this assertion until the total is updated.
        assertEquals(235, count);
    }
}
