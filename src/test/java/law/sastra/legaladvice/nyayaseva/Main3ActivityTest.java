/*
 * Drives Main3Activity under Robolectric, always opening it as a user would through
 * Screens.openForm, so the intent carries the category and row extras. The tests check the extra
 * rows built per subcategory, the date picker, the field-length errors and the submit path. Each
 * test gets a fresh CreatorServer. Tests that submit point form.url at it, then run the main
 * looper with Screens.idleUntil until a new toast shows. The fill helper sets every field of the
 * birth-certificate form, so only the value a test changes decides the outcome.
 */
package law.sastra.legaladvice.nyayaseva;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import portal.CreatorServer;

/** The application form, reached from home through the category list, sent to the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class Main3ActivityTest {
    /**
     * These texts must equal the group and row labels exactly, since Screens.tapRow matches the
     * shown text with equals.
     */
    static final String CERTIFICATES = "சான்றிதழ்கள்";
    static final String BIRTH = "பிறப்பு சான்றிதழ்-விண்ணப்பித்தல்,பிழை திருத்தம்";
    static final String FILL_THE_FORM = "படிவத்தை சரியாகவும் முழுமையாகவும் நிரப்பவும்";

    CreatorServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, and url() reports the port actually bound, so
        // tests don't depend on a fixed one.
        server = new CreatorServer(0);
    }

    @After
    public void stopServer() {
        // Stopping after each test frees the port; since every test makes a new server,
        // applications starts empty, which the size and get(0) checks rely on.
        server.stop();
    }

    @Test
    public void subcategoryBuildsItsExtraRows() {
        Main3Activity birth = Screens.openForm(CERTIFICATES, BIRTH);
        LinearLayout rows = birth.findViewById(R.id.specificdetails);
        // The birth form adds seven rows: row 0 holds an EditText, and row 1's value view has id
        // 200, the date view that pickDate clicks.
        assertEquals(7, rows.getChildCount());
        assertEquals(200, row(rows, 1).getChildAt(1).getId());
        assertTrue(row(rows, 0).getChildAt(1) instanceof EditText);
        assertEquals(3, ((Spinner) birth.findViewById(R.id.spinner2)).getCount());
        assertEquals(5, ((Spinner) birth.findViewById(R.id.spinner3)).getCount());
        assertEquals(7, ((Spinner) birth.findViewById(R.id.basic_eligibility)).getCount());

        // The death form adds 18 rows, and row 3 is a labelled spinner with three choices rather
        // than a text field.
        rows = Screens.openForm(CERTIFICATES, "இறப்பு சான்றிதழ்").findViewById(R.id.specificdetails);
        assertEquals(18, rows.getChildCount());
        assertEquals("பாலினம்", ((TextView) row(rows, 3).getChildAt(0)).getText().toString());
        assertEquals(3, ((Spinner) row(rows, 3).getChildAt(1)).getCount());

        // Both of these subcategories build the same two spinner rows, with 2 and 3 items.
        for (String patta : new String[]{"பட்டா மாற்றுதல்", "பட்டா வேண்டுதல்"}) {
            rows = Screens.openForm("பட்டா", patta).findViewById(R.id.specificdetails);
            assertEquals(2, rows.getChildCount());
            assertEquals(2, ((Spinner) row(rows, 0).getChildAt(1)).getCount());
            assertEquals(3, ((Spinner) row(rows, 1).getChildAt(1)).getCount());
        }

        rows = Screens.openForm("பட்டா", "கூட்டு பட்டாவில் இருந்து தனி பட்டா").findViewById(R.id.specificdetails);
        assertEquals(1, rows.getChildCount());
        // This row's field takes numbers only.
        assertEquals(InputType.TYPE_CLASS_NUMBER, ((EditText) row(rows, 0).getChildAt(1)).getInputType());

        rows = Screens.openForm("குடும்ப வாழ்க்கை", "விவாகரத்து").findViewById(R.id.specificdetails);
        // A subcategory with no extra rows leaves the container present but empty.
        assertEquals(0, rows.getChildCount());
    }

    @Test
    public void dateRowAndFieldChecks() {
        Main3Activity form = Screens.openForm(CERTIFICATES, BIRTH);
        pickDate(form, 2020, 2, 5);
        // DatePickerDialog months start at 0, so updateDate(2020, 2, 5) is shown as "5/3/2020":
        // day, month and year, with no padding.
        assertEquals("5/3/2020", ((TextView) form.findViewById(200)).getText().toString());

        // Each check types a short value and leaves the field, expecting the given error, then
        // types a full-length one to clear it: 10 digits for phone, 12 for Aadhaar and 6 for
        // postcode.
        check(form, form.phone_number, "98765", "9876543210", "10 இலக்க எண்");
        check(form, form.aadhar_no, "1234", "123456789012", "12 இலக்க எண்");
        check(form, form.postalcode, "6120", "612001", "6 இலக்க எண்");
        // the mother's Aadhaar row, the fifth edit text that the birth certificate adds
        check(form, (EditText) form.findViewById(4), "12345", "123456789012", "12 இலக்க எண்");
    }

    @Test
    public void filledFormIsSentAndRemembered() throws Exception {
        Main3Activity form = Screens.openForm(CERTIFICATES, BIRTH);
        form.url = server.url();
        fill(form);
        // The count is taken before the click, so idleUntil waits for a toast this click caused,
        // not an earlier one.
        int toasts = ShadowToast.shownToastCount();
        form.save.performClick();
        Screens.idleUntil(() -> ShadowToast.shownToastCount() > toasts);

        // The success toast ends with the number the server returned, 1 for its first application.
        assertEquals("உங்கள் விண்ணப்பம் வெற்றிகரமாக சமர்ப்பிக்கப்பட்டது\n1 உங்களுடைய பதிவு எண்", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.applications.size());
        Map<String, String> sent = server.applications.get(0);
        assertEquals("ரவி", sent.get("name"));
        // The address joins door number, street, village, circle, district and postcode with ", ".
        assertEquals("3, 2nd Street, அய்யம்பேட்டை, பாபநாசம், தஞ்சாவூர், 614201", sent.get("address"));
        // Details lists the extra rows' values in row order, each followed by a comma. The date
        // from row 1 comes second, between EditText ids 0 and 1, because the EditTexts are
        // numbered 0 to 5 in order while skipping the date row.
        assertEquals("கவின்,5/3/2020,தஞ்சாவூர்,மீனா,ரவி,123456789012,210987654321,", sent.get("Details"));
        assertEquals("true", sent.get("unique"));
        // The subcategory is sent as the activity's mapped table name, here "table_name12", while
        // TableName carries the group text.
        assertEquals("table_name12", sent.get("subcategory"));
        assertEquals(CERTIFICATES, sent.get("TableName"));
        assertEquals("9876543210", sent.get("phone_number"));
        // After a successful send Save is hidden; when the send fails it stays VISIBLE, as the
        // last test shows.
        assertEquals(View.INVISIBLE, form.save.getVisibility());

        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.root(home).getChildAt(2).performClick();
        LinearLayout records = Screens.next(home, previoustransactions.class).findViewById(R.id.translist);
        assertEquals(1, records.getChildCount());
        // The record outlives the form: a fresh home screen's third button opens the list, which
        // shows "group->row  :  number" with two spaces around the colon.
        assertEquals(CERTIFICATES + "->" + BIRTH + "  :  1", ((TextView) records.getChildAt(0)).getText().toString());
    }

    @Test
    public void slashesAndLongNumbersInTheDeathForm() throws Exception {
        Main3Activity form = Screens.openForm(CERTIFICATES, "இறப்பு சான்றிதழ்");
        form.url = server.url();
        fill(form);
        // EditText ids 0 to 15 get slash-containing text, except ids 1, 3, 5 and 7, which get 12
        // digits so that they pass their length check.
        for (int i = 0; i < 16; i++) {
            ((EditText) form.findViewById(i)).setText(i == 1 || i == 3 || i == 5 || i == 7 ? "123456789012" : "12/" + i);
        }
        // An 11-digit age is refused with the fill-the-form toast, and focus moves to the age
        // field.
        form.age.setText("10000000000");
        form.save.performClick();
        assertEquals(FILL_THE_FORM, ShadowToast.getTextOfLatestToast());
        assertTrue(form.age.hasFocus());

        form.age.setText("30");
        // The same 11 digits pass as annual income and are sent unchanged; 10000000000 is larger
        // than the int maximum 2147483647, so it must not go through an int on the way.
        form.annual_income.setText("10000000000");
        int toasts = ShadowToast.shownToastCount();
        form.save.performClick();
        Screens.idleUntil(() -> ShadowToast.shownToastCount() > toasts);
        Map<String, String> sent = server.applications.get(0);
        assertEquals("10000000000", sent.get("annual_income"));
        // the spouse row's label holds a slash; labels are not sent, and each value is sent once
        assertEquals("5/3/2020,12/0,123456789012,ஆண்,12/2,123456789012,12/4,123456789012,12/6,123456789012,12/8,12/9,12/10,12/11,12/12,12/13,12/14,12/15,", sent.get("Details"));
    }

    @Test
    public void badInputIsNotSentAndServerDownKeepsSave() throws Exception {
        Main3Activity form = Screens.openForm(CERTIFICATES, BIRTH);
        form.url = server.url();
        fill(form);
        // A 9-digit phone number blocks sending and moves focus to that field.
        form.phone_number.setText("987654321");
        form.save.performClick();
        assertEquals(FILL_THE_FORM, ShadowToast.getTextOfLatestToast());
        assertTrue(form.phone_number.hasFocus());

        form.phone_number.setText("9876543210");
        ((EditText) form.findViewById(2)).setText("");
        // Resetting the toasts means the next check sees a toast from this click, not the
        // identical text left by the earlier one.
        ShadowToast.reset();
        form.save.performClick();
        assertEquals(FILL_THE_FORM, ShadowToast.getTextOfLatestToast());
        // Runs the looper for half a second to give any request time to reach the server, then
        // confirms none arrived.
        long end = System.currentTimeMillis() + 500;
        Screens.idleUntil(() -> System.currentTimeMillis() > end);
        assertTrue(server.applications.isEmpty());

        ((EditText) form.findViewById(2)).setText("மீனா");
        // With the server stopped the request fails, so the form shows the retry toast and keeps
        // Save visible.
        server.stop();
        int toasts = ShadowToast.shownToastCount();
        form.save.performClick();
        Screens.idleUntil(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("சிறிது நேரம் கழித்து முயற்சி செய்க", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, form.save.getVisibility());
    }

    static LinearLayout row(LinearLayout rows, int i) {
        return (LinearLayout) rows.getChildAt(i);
    }

    /**
     * Opens the picker from the date view, sets the date, presses OK, then idles the looper so the
     * listener's text update lands before the caller reads it.
     */
    static void pickDate(Main3Activity form, int year, int month, int day) {
        form.findViewById(200).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Leaves the field with a wrong length, then with a right one. */
    static void check(Main3Activity form, EditText field, String wrong, String right, String error) {
        leave(form, field, wrong);
        assertEquals(error, String.valueOf(field.getError()));
        leave(form, field, right);
        assertNull(field.getError());
    }

    /**
     * Focus is taken before typing and then moved to details, because the length error appears
     * when focus leaves the field.
     */
    static void leave(Main3Activity form, EditText field, String text) {
        field.requestFocus();
        field.setText(text);
        form.details.requestFocus();
    }

    /**
     * Values valid for the birth form; the extra array fills EditText ids 0 to 5 in order before
     * the date is picked.
     */
    static void fill(Main3Activity form) {
        form.name.setText("ரவி");
        form.guardianname.setText("குமார்");
        form.age.setText("30");
        form.annual_income.setText("50000");
        form.phone_number.setText("9876543210");
        form.aadhar_no.setText("123456789012");
        form.door_no.setText("3");
        form.street.setText("2nd Street");
        form.village.setText("அய்யம்பேட்டை");
        form.circle.setText("பாபநாசம்");
        form.district.setText("தஞ்சாவூர்");
        form.postalcode.setText("614201");
        form.details.setText("பிறப்பு பதிவு இல்லை");
        String[] extra = {"கவின்", "தஞ்சாவூர்", "மீனா", "ரவி", "123456789012", "210987654321"};
        for (int i = 0; i < extra.length; i++) {
            ((EditText) form.findViewById(i)).setText(extra[i]);
        }
        pickDate(form, 2020, 2, 5);
    }
}
