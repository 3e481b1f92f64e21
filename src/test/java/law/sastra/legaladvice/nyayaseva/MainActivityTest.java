/*
 * Checks that MainActivity's three buttons each start their own screen. It also checks that
 * Main2Activity's list mirrors ExpandableListDataPump group by group, that a row tap passes the
 * expected extras, and that previoustransactions shows one row per key in the "mypref" shared
 * preferences. Screens.next asserts on the intent each click started, then builds the target
 * activity from it.
 */
package law.sastra.legaladvice.nyayaseva;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/** Starts the app at its launcher, MainActivity, and walks the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void homeButtonsOpenTheirScreens() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(home.findViewById(R.id.offlineformbuton).isEnabled());
        ViewGroup buttons = Screens.root(home);
        // There are exactly three children: index 0 opens the category list, 1 the offline forms
        // and 2 the previous applications.
        assertEquals(3, buttons.getChildCount());
        buttons.getChildAt(0).performClick();
        Screens.next(home, Main2Activity.class);
        buttons.getChildAt(1).performClick();
        Screens.next(home, ofllineforms.class);
        buttons.getChildAt(2).performClick();
        Screens.next(home, previoustransactions.class);
    }

    @Test
    public void categoryRowOpensTheFormForIt() {
        Main2Activity categories = Robolectric.buildActivity(Main2Activity.class).setup().get();
        ExpandableListView list = categories.findViewById(R.id.expandableListView);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        Map<String, List<String>> data = ExpandableListDataPump.getData();
        // There are five groups, and each group's child count is compared with the map entry found
        // by its shown text, so every label must equal its key.
        assertEquals(5, adapter.getGroupCount());
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            List<String> rows = data.get(Screens.text(adapter.getGroupView(g, false, null, list)));
            assertEquals(rows.size(), adapter.getChildrenCount(g));
        }

        // This row text starts with a space; it is matched as shown and reaches the intent
        // unchanged.
        Screens.tapRow(categories, "குடும்ப வாழ்க்கை", " திருமணம்+வரதட்சணை");
        Main3Activity form = Screens.next(categories, Main3Activity.class);
        assertEquals("குடும்ப வாழ்க்கை", form.getIntent().getStringExtra("maincategory"));
        assertEquals(" திருமணம்+வரதட்சணை", form.getIntent().getStringExtra("subcategory"));
        assertEquals("குடும்ப வாழ்க்கை", form.getIntent().getStringExtra("tablename"));
        // The form maps this row to "table_name8", the value it sends as subcategory.
        assertEquals("table_name8", form.table_name_in_english);
    }

    @Test
    public void previousApplicationsShowOneRowPerSavedRecord() {
        LinearLayout rows = Robolectric.buildActivity(previoustransactions.class).setup().get().findViewById(R.id.translist);
        // With no saved records the list is empty.
        assertEquals(0, rows.getChildCount());

        // commit writes at once, so the activity built next reads both keys; the keys are the
        // shown text and their values go unused.
        rows.getContext().getSharedPreferences("mypref", Context.MODE_PRIVATE).edit()
                .putString("பட்டா->பட்டா வேண்டுதல்  :  1", "").putString("கைது->கைது செய்தோரை பிணையில் எடுக்க  :  2", "").commit();
        rows = Robolectric.buildActivity(previoustransactions.class).setup().get().findViewById(R.id.translist);
        assertEquals(2, rows.getChildCount());
        // The rows are compared as a set because shared preferences keeps no order.
        assertEquals(new HashSet<>(Arrays.asList("பட்டா->பட்டா வேண்டுதல்  :  1", "கைது->கைது செய்தோரை பிணையில் எடுக்க  :  2")),
                new HashSet<>(Arrays.asList(((TextView) rows.getChildAt(0)).getText().toString(), ((TextView) rows.getChildAt(1)).getText().toString())));
        assertNotNull(rows.getBackground());
    }
}
