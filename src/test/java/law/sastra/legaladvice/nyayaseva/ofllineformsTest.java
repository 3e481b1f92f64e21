/*
 * Checks that each of the nine buttons in the first child of ofllineforms's root starts an
 * ACTION_VIEW intent. Its data must be the Drive open link ending in FORM_FILE_ID_ plus the
 * button's index, so button 4 gives FORM_FILE_ID_4. It also checks that DownloadData queues a
 * DownloadManager request for the given Uri and returns the id of that request. Robolectric's
 * shadows record both the started intent and the queued request.
 */
package law.sastra.legaladvice.nyayaseva;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ofllineformsTest {

    @Test
    public void eachFormButtonViewsItsLink() {
        ofllineforms forms = Robolectric.buildActivity(ofllineforms.class).setup().get();
        ViewGroup buttons = (ViewGroup) Screens.root(forms).getChildAt(0);
        assertEquals(9, buttons.getChildCount());
        for (int i = 0; i < 9; i++) {
            buttons.getChildAt(i).performClick();
            Intent view = shadowOf(forms).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals("https://drive.google.com/open?id=FORM_FILE_ID_" + i, view.getDataString());
        }
    }

    @Test
    public void downloadDataQueuesTheForm() {
        ofllineforms forms = Robolectric.buildActivity(ofllineforms.class).setup().get();
        Uri uri = Uri.parse("https://drive.google.com/open?id=FORM_FILE_ID_4");
        // The first argument is null here, so the queued request is checked against the Uri alone.
        long id = forms.DownloadData(null, uri);
        DownloadManager downloads = forms.getSystemService(DownloadManager.class);
        assertEquals(uri, shadowOf(shadowOf(downloads).getRequest(id)).getUri());
    }
}
