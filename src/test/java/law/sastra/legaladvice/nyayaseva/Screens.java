package law.sastra.legaladvice.nyayaseva;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

/** Moves through the app's screens as a user's taps do. */
final class Screens {
    private Screens() {
    }

    /** The root view of a screen's layout. */
    static ViewGroup root(Activity activity) {
        return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** Opens the screen that the activity started last, after checking that it is the expected one. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Home, then the category list, then a tap on the row: the form it opens. */
    static Main3Activity openForm(String group, String row) {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        root(home).getChildAt(0).performClick();
        Main2Activity categories = next(home, Main2Activity.class);
        tapRow(categories, group, row);
        return next(categories, Main3Activity.class);
    }

    /** Expands the group shown as {@code group} and taps its row shown as {@code row}. */
    static void tapRow(Main2Activity categories, String group, String row) {
        ExpandableListView list = categories.findViewById(R.id.expandableListView);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            if (!text(adapter.getGroupView(g, false, null, list)).equals(group)) continue;
            list.expandGroup(g);
            for (int c = 0; c < adapter.getChildrenCount(g); c++) {
                View view = adapter.getChildView(g, c, false, null, list);
                if (text(view).equals(row)) {
                    int position = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, c));
                    list.performItemClick(view, position, adapter.getChildId(g, c));
                    return;
                }
            }
        }
        throw new AssertionError("no row " + group + " / " + row);
    }

    static String text(View view) {
        return ((TextView) view.findViewById(android.R.id.text1)).getText().toString();
    }

    /** Runs the main looper until {@code done} holds, as the app's thread would, for 10 s at most. */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
