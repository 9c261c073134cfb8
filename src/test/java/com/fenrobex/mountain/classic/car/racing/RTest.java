/*
 * Robolectric tests that walk the generated R class by reflection to check that every id resolves
 * to a loadable resource of the matching type and name. They also check that the application info
 * carries the app's label, theme and icon, and that the progress dialog layout inflates with its
 * body and message views.
 */
package com.fenrobex.mountain.classic.car.racing;

import static org.junit.Assert.*;

import android.content.Context;
import android.view.*;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void everyIdNamesAResourceOfItsType() throws Exception {
        var res = app.getResources();
        // Each nested class, such as R.string, is named after a resource type, so its simple name
        // must equal the type name of every id it holds.
        for (Class<?> type : R.class.getClasses()) {
            String name = type.getSimpleName();
            for (var field : type.getFields()) {
                int id = field.getInt(null);
                assertEquals(name, res.getResourceTypeName(id));
                // Field names use underscores where resource entry names use dots, so an entry
                // Theme.Empty maps to field Theme_Empty.
                assertEquals(field.getName(), res.getResourceEntryName(id).replace('.', '_'));
                // Each listed getter throws if the resource cannot be loaded, which fails the
                // test; bools must also be true, and unlisted types are checked only for type and
                // name.
                switch (name) {
                    case "string" -> res.getString(id);
                    case "bool" -> assertTrue(res.getBoolean(id));
                    case "dimen" -> res.getDimension(id);
                    case "integer" -> res.getInteger(id);
                    case "drawable" -> res.getDrawable(id, null);
                    case "layout", "xml" -> res.getXml(id);
                    case "style" -> res.newTheme().applyStyle(id, true);
                }
            }
        }
    }

    @Test
    public void manifestGivesTheApplicationItsLabelThemeAndIcon() {
        var info = app.getApplicationInfo();
        assertEquals(R.string.app_name, info.labelRes);
        assertEquals(R.style.AppTheme, info.theme);
        assertEquals(R.drawable.app_icon, info.icon);
    }

    @Test
    public void progressDialogShowsAPurchaseMessage() {
        // The layout is inflated through a context themed with Theme_Empty, so any theme
        // attributes it references can resolve.
        View dialog = LayoutInflater.from(new ContextThemeWrapper(app, R.style.Theme_Empty)).inflate(R.layout.progress_dialog, null);
        assertNotNull(dialog.findViewById(R.id.body));
        TextView message = dialog.findViewById(R.id.message);
        message.setText(R.string.IDS_SAPPS_BODY_WAITING_ING);
        assertEquals("Waiting...", message.getText().toString());
    }
}
