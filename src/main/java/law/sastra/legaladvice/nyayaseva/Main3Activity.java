/*
 * Shows a legal-aid application form, adds extra input rows chosen by the subcategory, checks the
 * input and posts it to a server with Volley. onCreate reads the table name, main category and
 * subcategory from the launching intent. It looks the subcategory up in two maps: one gives the
 * labels of the extra rows, the other an English table key. It then builds the rows through the
 * three build_linear_layout_with_* helpers, which number dynamic edit texts from 0 and date labels
 * from 200, and the save handler later finds them by those same id ranges. On save, the fixed
 * fields and the extra rows are validated, getParams flattens the extra rows into one
 * comma-separated Details value, and a successful reply is shown in a toast and recorded in the
 * private "mypref" preferences.
 */
package law.sastra.legaladvice.nyayaseva;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements OnItemSelectedListener only so the fixed spinners can register this activity; both
 * callbacks are empty and selections are read with getSelectedItem when saving.
 */
public class Main3Activity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {
    String subcategory, maincategory, table_name, table_name_in_english;
    /**
     * True only when the current subcategory has an entry in map; it is sent as the unique
     * parameter as the text true or false.
     */
    static boolean isspecial;
    /**
     * Maps a subcategory name to the labels of its extra rows, filled by add_to_map; only three
     * subcategories get entries.
     */
    Map<String, ArrayList<String>> map;
    /**
     * Maps each subcategory name to a key of the form table_name plus its 1-based position in the
     * array given to add_to_table_name_map; the value is sent as the subcategory parameter.
     */
    Map<String, String> table_name_map;
    public static final String mypreference = "mypref";
    SharedPreferences sharedpreferences;
    LinearLayout sublinearLayout;
    /**
     * Next id for a dynamic edit text; once the rows are built it also equals their count, and the
     * save check walks ids 0 up to this value minus one.
     */
    static int edit_text_count = 0;
    EditText name, guardianname, age, annual_income, phone_number, aadhar_no, door_no, street, village, circle, district, postalcode, details;
    Button save;
    private DatePickerDialog.OnDateSetListener mDateSetListener;
    /**
     * Next id for a date label. Ids start at 200 and the save check walks 200 up to this value
     * minus one, so 200 here means no date rows.
     */
    static int date_count = 200;
    String url = "https://portal.example/legaladvice/creator.php";
    RequestQueue queue;
    TextView mDisplayDate;
    /**
     * Result of the save checks: set to true at the start of each tap and cleared by the first
     * check that fails.
     */
    boolean flag = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main3);

        // dynamic view ids and the special flag belong to this form only
        edit_text_count = 0;
        date_count = 200;
        isspecial = false;

        //initializing the subcategory, maincategory and table_name
        Intent intent = getIntent();
        table_name = intent.getStringExtra("tablename");
        maincategory = intent.getStringExtra("maincategory");
        // subcategory must be present in the intent: it is the lookup key for both maps, and
        // equals is called on it further down.
        subcategory = intent.getStringExtra("subcategory");
        map = new HashMap<>();
        table_name_map = new HashMap<>();

        Spinner gender, community, eligibility;
        gender = findViewById(R.id.spinner2);
        community = findViewById(R.id.spinner3);
        eligibility = findViewById(R.id.basic_eligibility);

        table_name_in_english = "";
        details = findViewById(R.id.shortnotes);
        //temporary variables for populating the options inside the map
        String[] optionlist1 = {"குழந்தையின் பெயர்", "பிறந்த தேதி", "பிறந்த இடம்-மருத்துவமனை எனில் பெயர்", "தாயின் பெயர்", "தந்தையின் பெயர்", "தாயின் ஆதார் எண்", "தந்தையின் ஆதார் எண்"};

        String[] optionlist2 = {"இறந்தவர் பெயர்", "இறப்புச் சான்றிதழ் எண்", "வாரிசு எண்ணிக்கை"};

        String[] optionlist3 = {"இறந்த தேதி", "இறந்தவர் பெயர்", "ஆதார் எண் (இருப்பின்)", "இறந்தவரின் பாலினம்", "இறந்தவரின் தாயின் பெயர்", "இறந்தவரின் தாயின் ஆதார் எண் (இருப்பின்)", "இறந்தவரின் தந்தையின் பெயர்", "இறந்தவரின் தந்தையின் ஆதார் எண் (இருப்பின்)",
                "இறந்தவரின் கணவர் / மனைவி பெயர்", "இறந்தவரின் கணவர் / மனைவியின் ஆதார் எண் (இருப்பின்)", "இறந்தவரின் வயது", "இறப்பின் போது முகவரி", "இறந்தவரின் நிரந்தர முகவரி", "இறந்த இடம் :\nமருத்துவமனை பெயர்", "வீட்டு முகவரி", "மற்ற இடம் எனில் பெயர்", "தகவல் தெரிவிப்பவர் பெயர்", "தகவல் தெரிவிப்பவர் முகவரி"};

        //add to map
        add_to_map("பிறப்பு சான்றிதழ்-விண்ணப்பித்தல்,பிழை திருத்தம்", optionlist1);
        // Each label becomes one extra row, in list order, so this order is the order on screen
        // and the order of the values in Details.
        add_to_map("வாரிசு உரிமை சான்றிதழ்", optionlist2);
        add_to_map("இறப்பு சான்றிதழ்", optionlist3);
//array of tamil values for the table_name_map
        String[] tamil = {"நீதிமன்றத்தில் வழக்காட மற்றும் எதிர் வழக்காட", "மேல்முறையீடு செய்ய", "சமரச தீர்வு காண", "கைது செய்தோரை பிணையில் எடுக்க", "பட்டா மாற்றுதல்", "பட்டா வேண்டுதல்", "கூட்டு பட்டாவில் இருந்து தனி பட்டா", " திருமணம்+வரதட்சணை", "விவாகரத்து", "பராமரிப்பு தொகை", "பெண் கொடுமை", "பிறப்பு சான்றிதழ்-விண்ணப்பித்தல்,பிழை திருத்தம்", "இறப்பு சான்றிதழ்", "வாரிசு உரிமை சான்றிதழ்", "சாதி சான்றிதழ்", "இதர சான்றிதழ்"};
        // Position decides the key: the first name becomes table_name1 and the twelfth
        // table_name12. Lookups are exact, including the leading space of the eighth name.
        add_to_table_name_map(tamil);

        ArrayList<String> templist;
        templist = map.get(subcategory);
        // Null when the subcategory is not one of the sixteen names in the array.
        table_name_in_english = table_name_map.get(subcategory);
        int len = 0;
        // With no entry in map, len stays 0, no map-driven rows are built and isspecial stays
        // false.
        if (templist != null) {
            len = templist.size();
            isspecial = true;
        }

        sublinearLayout = findViewById(R.id.specificdetails);
        for (int i = 0; i < len; i++) {
            // The row type is chosen from the label text. A label with the date word gets a
            // tappable date label, one with the gender word gets a three-choice spinner, and any
            // other label gets an edit text. For optionlist3 the first label is a date, so it
            // receives id 200.
            if (("" + templist.get(i)).contains("தேதி")) {
                build_linear_layout_with_date(("" + templist.get(i)));
            } else if (("" + templist.get(i)).contains("பாலினம்")) {
                String[] dropdownmenus = {"ஆண்", "பெண்", "மூன்றாம் பாலினம்"};
                // The row is labelled with the bare gender word, not with the full label from the
                // list.
                build_linear_layout_with_spinner("பாலினம்", dropdownmenus);
            } else {
                build_linear_layout_with_edit_text("" + templist.get(i));
            }
        }
        // These rows are added for subcategories that have no map entry. Spinner rows get no id,
        // so the save checks pass over them, but getParams still adds their selected choice to
        // Details.
        if (subcategory.equals("பட்டா மாற்றுதல்") || subcategory.equals("பட்டா வேண்டுதல்")) {
            String[] approvaloptions = {"அங்கீகரிக்கப்பட்டது", "அங்கீகரிக்கப்படாதது"};
            String[] optionsintamil = {"உயில்  ஆவணத்தின் படி", "செட்டில்மென்ட் பத்திரப்படி", "விற்பனை மூலம் வாங்கிய பத்திரப்படி"};
            build_linear_layout_with_spinner("வீட்டு மனை", approvaloptions);
            build_linear_layout_with_spinner("மனை கிடைத்த விவரம்", optionsintamil);

        } else if (subcategory.equals("கூட்டு பட்டாவில் இருந்து தனி பட்டா")) {
            // The label contains the number word, so the helper gives this edit text numeric input
            // and the next id from edit_text_count.
            build_linear_layout_with_edit_text("கூட்டுப் பட்டா எண்");

        }

        // Selection is read with getSelectedItem on save; the listener callbacks do nothing.
        gender.setOnItemSelectedListener(this);
        List<String> categories = new ArrayList<>();
        categories.add("ஆண்");
        categories.add("பெண்");
        categories.add("மூன்றாம் பாலினம்");
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, categories);  // Creating adapter for spinner
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);   // Drop down layout style - list view with radio button
        gender.setAdapter(dataAdapter);

        community.setOnItemSelectedListener(this);
        List<String> categories1 = new ArrayList<>();
        categories1.add("பிற்படுத்தப்பட்டோர்");
        categories1.add("மிகவும் பிற்படுத்தப்பட்டோர்");
        categories1.add("தாழ்த்தப்பட்டோர்");
        categories1.add("பழங்குடியினர்");
        categories1.add("இதர");
        ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, categories1);  // Creating adapter for spinner
        dataAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);   // Drop down layout style - list view with radio button
        community.setAdapter(dataAdapter1);

        name = findViewById(R.id.name);


        guardianname = findViewById(R.id.guardianname);

        age = findViewById(R.id.age);
        age.setInputType(InputType.TYPE_CLASS_NUMBER);

        annual_income = findViewById(R.id.annualincome);
        annual_income.setInputType(InputType.TYPE_CLASS_NUMBER);

        phone_number = findViewById(R.id.edit_phone);
        phone_number.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    // The error shows only when focus leaves the field and does not block saving;
                    // the save handler runs its own length and digit check on the number.
                    if (phone_number.getText().toString().length() != 10)
                        phone_number.setError("10 இலக்க எண்");
                    else {
                        phone_number.setError(null);
                    }
                }
            }
        });
        phone_number.setInputType(InputType.TYPE_CLASS_NUMBER);


        aadhar_no = findViewById(R.id.aadhar_number);
        aadhar_no.setInputType(InputType.TYPE_CLASS_NUMBER);
        aadhar_no.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    // Same focus-loss hint as the phone field, for 12 characters; the save handler
                    // checks the number again.
                    if (aadhar_no.getText().toString().length() != 12)
                        aadhar_no.setError("12 இலக்க எண்");
                    else {
                        aadhar_no.setError(null);
                    }
                }
            }
        });

        eligibility.setOnItemSelectedListener(this);
        List<String> eligibilities = new ArrayList<>();
        eligibilities.add("ஆண்டு வருமானம் ரூ.3,00,000/-க்கு மிகாமல் உள்ளவர்கள்");
        eligibilities.add("தாழ்த்தப்பட்டோர் பழங்குடியினர் மற்றும் மலைவாழ்குடி பிரிவினை சேர்ந்தவர்கள்");
        eligibilities.add("பெண்கள் அல்லது குழந்தைகள்");
        eligibilities.add("மாற்று திறனாளிகள்");
        eligibilities.add("பேரழிவு இனகிளா்ச்சி, சாதி வன்கொடுமை,வெள்ளம், பஞ்சம்,நிலநடுக்கம்,தொழில் அழிவு உள்ளிட்ட எதிர்பாராத நிகழ்ச்சிகளால் பாதிக்கப்பட்ட நபர்");
        eligibilities.add("தொழிற்சாலையில் பணிபுரியும் தொழிலாளி ");
        eligibilities.add("சிறைக்காவலில் இருப்பவர் அல்லது பாதுகாப்பு இல்லம்,இளம் சிறார்கள் இல்லம்,மனநல மருத்துவமனை,மனநல காப்பகம் ஆகிய இடங்களில் சட்டப்படி காவலில் வைக்கப்பட்டவர்கள்");
        ArrayAdapter<String> dataAdapter_eligibility = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, eligibilities);  // Creating adapter for spinner
        dataAdapter_eligibility.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);   // Drop down layout style - list view with radio button
        eligibility.setAdapter(dataAdapter_eligibility);

        door_no = findViewById(R.id.door_no);
        street = findViewById(R.id.street);
        village = findViewById(R.id.village);
        circle = findViewById(R.id.circle);
        district = findViewById(R.id.district);
        postalcode = findViewById(R.id.postalcode);
        postalcode.setInputType(InputType.TYPE_CLASS_NUMBER);
        postalcode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    // Focus-loss hint for 6 characters; the save handler checks the length again.
                    if (postalcode.getText().toString().length() != 6)
                        postalcode.setError("6 இலக்க எண்");
                    else {
                        postalcode.setError(null);
                    }
                }
            }
        });

        save = findViewById(R.id.save);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String f_name = name.getText().toString();
                final String f_guardian_name = guardianname.getText().toString();
                final String f_age = age.getText().toString();
                final String f_annual_income = annual_income.getText().toString();
                final String f_phone_number = phone_number.getText().toString();
                final String f_details = details.getText().toString();
                final String f_aadhar_no = aadhar_no.getText().toString();
                // getSelectedItem has a value for the three fixed spinners because each gets a
                // non-empty adapter above, and a spinner with items starts on position 0.
                final String f_eligibility = eligibility.getSelectedItem().toString();
                final String f_gender = gender.getSelectedItem().toString();
                final String f_community = community.getSelectedItem().toString();

                final String f_door_no = door_no.getText().toString();
                final String f_street = street.getText().toString();
                final String f_village = village.getText().toString();
                final String f_circle = circle.getText().toString();
                final String f_district = district.getText().toString();
                final String f_postalcode = postalcode.getText().toString();

                // The address parts are joined with ", ". For example, door "12" and street
                // "North" become "12, North".
                final String f_address = f_door_no + ", " + f_street + ", " + f_village + ", " + f_circle + ", " + f_district + ", " + f_postalcode;


                // The queue is built on the first tap and kept for this screen. The request is
                // only added to it once every check has passed.
                if (queue == null) queue = Volley.newRequestQueue(Main3Activity.this);
                // Volley posts the map returned by getParams as form fields and passes the
                // response body to onResponse; the success toast shows that body as the
                // registration number.
                StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Toast.makeText(Main3Activity.this, "உங்கள் விண்ணப்பம் வெற்றிகரமாக சமர்ப்பிக்கப்பட்டது\n" + response + " உங்களுடைய பதிவு எண்", Toast.LENGTH_LONG).show();

                        Log.i("My success", "" + response);

                        String n = "";
                        // The key records the category path and the server reply. For example,
                        // main category A, subcategory B and reply 42 give "A->B  :  42". The
                        // stored value is always empty, so the key itself is the record, and the
                        // same reply for the same categories overwrites the earlier entry.
                        String e = maincategory + "->" + subcategory + "  :  " + response;


                        sharedpreferences = getSharedPreferences(mypreference, Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        editor.putString(e, n);
                        // commit writes the entry synchronously before the button is hidden.
                        editor.commit();
                        // The button is hidden while the request is in flight and stays hidden
                        // after a successful reply, which stops a second submission of the same
                        // form. After an error it is shown again so the user can retry.
                        save.setVisibility(View.INVISIBLE);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(Main3Activity.this, "சிறிது நேரம் கழித்து முயற்சி செய்க", Toast.LENGTH_LONG).show();
                        Log.i("My error", "" + error);
                        save.setVisibility(View.VISIBLE);

                    }
                }) {
                    @Override
                    protected Map<String, String> getParams() throws AuthFailureError {
                        // Collects the extra rows into one string: each date, edit text value and
                        // spinner choice is followed by a comma, in row order, so a form ends with
                        // a trailing comma.
                        String x = "";

                        LinearLayout ll = findViewById(R.id.specificdetails);
                        for (int j = 0; j < ll.getChildCount(); j++) {
                            View v1 = ll.getChildAt(j);
                            // Every child of specificdetails must be a LinearLayout row, as each
                            // of the three builders adds; a child of any other type would throw on
                            // this cast, outside the try blocks.
                            LinearLayout child = (LinearLayout) v1;
                            for (int i = 0, subchildcount = child.getChildCount(); i < subchildcount; i++) {
                                View v = child.getChildAt(i);
                                // Each cast is tried in turn, and a ClassCastException just means
                                // the view is not that kind. An EditText is also a TextView, so
                                // the TextView cast reads only the date labels (ids from 200).
                                try {
                                    TextView t = (TextView) v;
                                    if (v.getId() >= 200 && t.getText().toString().contains("/")) {
                                        x = x.concat(t.getText().toString());
                                        x = x.concat(",");
                                    }

                                } catch (ClassCastException e) {

                                }
                                try {
                                    EditText e = (EditText) v;
                                    // Commas are removed so a value cannot split into extra
                                    // fields. For example, entries "A" and "1,2" give "A,12,".
                                    String commas_corrected = (e.getText().toString().replaceAll(",", ""));
                                    x = x.concat(commas_corrected);
                                    x = x.concat(",");

                                } catch (ClassCastException e) {

                                }
                                try {
                                    // A spinner is not a TextView, so for spinner rows only this
                                    // cast succeeds and the first two throw.
                                    Spinner s = (Spinner) v;
                                    x = x.concat(s.getSelectedItem().toString());
                                    x = x.concat(",");
                                } catch (ClassCastException e) {

                                }

                            }

                        }

                        Map<String, String> map = new HashMap<>();
                        map.put("name", f_name);
                        map.put("guardianname", f_guardian_name);
                        map.put("age", f_age);
                        map.put("annual_income", f_annual_income);
                        map.put("phone_number", f_phone_number);
                        // Details carries the flattened extra rows, while the fixed fields go as
                        // separate parameters.
                        map.put("Details", x);
                        map.put("aadhar_number", f_aadhar_no);
                        map.put("Eligibility", f_eligibility);
                        map.put("TableName", table_name);
                        map.put("Gender", f_gender);
                        map.put("Community", f_community);
                        map.put("maincategory", maincategory);
                        // subcategory is sent as the table_name key from table_name_map, while
                        // maincategory is sent as received.
                        map.put("subcategory", table_name_in_english);
                        map.put("address", f_address);
                        map.put("unique", isspecial + "");
                        map.put("shortnotes", f_details);
                        return map;

                    }
                };
                flag = true;
                try {
                    // Each dynamic edit text must be non-empty, and one whose hint mentions the
                    // Aadhaar number must hold exactly 12 characters; the first failure clears
                    // flag and ends the loop. getHint is not null here because every built edit
                    // text gets at least a one-space hint.
                    for (int i = 0; i < edit_text_count; i++) {
                        EditText ed;
                        ed = findViewById(i);

                        if (!(ed.getText().toString().isEmpty())) {
                            if (ed.getHint().toString().contains("ஆதார் எண்")) {
                                if (ed.getText().toString().length() != 12) {
                                    flag = false;
                                    break;
                                } else
                                    continue;
                            } else
                                continue;

                        } else {
                            Log.i("empty", "msg is " + ed.getText().toString());
                            flag = false;
                            break;
                        }

                    }
                    // Every date label must show a picked date. The prompt text has no slash, so a
                    // date that was never picked fails.
                    for (int i = 200; i < date_count; i++) {
                        TextView tv;
                        tv = findViewById(i);
                        if (tv.getText().toString().contains("/")) {

                        } else {
                            flag = false;
                            break;
                        }


                    }
                } catch (Exception e) {

                }

                // This check runs whatever flag holds, so focus moves to the name field whenever
                // the name is empty or has a digit. Each later check runs only while flag is still
                // true, so focus lands on the first failing fixed field.
                if ((f_name.isEmpty() || f_name.matches(".*[0-9]+.*"))) {
                    name.requestFocus();
                    flag = false;

                }
                if (flag) {

                    if (f_guardian_name.isEmpty() || f_guardian_name.matches(".*[0-9].*+")) {
                        guardianname.requestFocus();
                        flag = false;

                    }
                }
                if (flag) {

                    // Age must be made of digits only and lie between 0 and 999 inclusive. The
                    // digits are checked first and read as a double, so no length can overflow.
                    if ((f_age.isEmpty() || (!f_age.matches("[0-9]+")) || Double.parseDouble(f_age) < 0 || Double.parseDouble(f_age) > 999)) {
                        age.requestFocus();
                        flag = false;

                    }
                }
                if (flag) {

                    // Only digits pass, so the parse cannot fail; there is no upper bound on
                    // income.
                    if ((f_annual_income.isEmpty() || !(f_annual_income.matches("[0-9]+")) || Double.parseDouble(f_annual_income) < 0)) {
                        annual_income.requestFocus();
                        flag = false;

                    }
                }
                if (flag) {

                    // Exactly 10 digits are required.
                    if ((f_phone_number.isEmpty() || f_phone_number.length() != 10 || !(f_phone_number.matches("[0-9]+")))) {
                        phone_number.requestFocus();
                        flag = false;

                    }
                }
                if (flag) {

                    // Exactly 12 digits are required.
                    if ((f_aadhar_no.isEmpty() || f_aadhar_no.length() != 12 || !(f_aadhar_no.matches("[0-9]+")))) {
                        aadhar_no.requestFocus();
                        flag = false;

                    }
                }
                if (flag) {

                    if ((f_eligibility.isEmpty())) {
                        eligibility.requestFocus();
                        flag = false;

                    }
                }
                if (flag) {

                    // Only the length is checked here, 6 characters.
                    if ((f_postalcode.isEmpty() || f_postalcode.length() != 6)) {
                        postalcode.requestFocus();
                        flag = false;

                    }
                }
                if (flag) {

                    if (f_address.isEmpty()) {
                        flag = false;

                    }
                }
                if (!flag) {
                    Toast.makeText(Main3Activity.this, "படிவத்தை சரியாகவும் முழுமையாகவும் நிரப்பவும்", Toast.LENGTH_SHORT).show();

                } else {

                    save.setVisibility(View.INVISIBLE);
                    queue.add(request);

                }

            }
        });

    }

    /**
     * Adds a row with a label and a spinner of the given choices to specificdetails. The spinner
     * gets no id, so the save checks ignore it, but getParams adds its selected choice to Details.
     */
    void build_linear_layout_with_spinner(String textview_string, String[] dropdownmenus) {
        LinearLayout linearLayout_temp = new LinearLayout(Main3Activity.this);
        linearLayout_temp.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        // The margins of 50 are in pixels, above and below each row.
        ll.setMargins(0, 50, 0, 50);
        linearLayout_temp.setLayoutParams(ll);
        TextView textView = new TextView(Main3Activity.this);
        textView.setText("" + textview_string);
        Spinner spinner = new Spinner(Main3Activity.this);
        spinner.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        ArrayAdapter arrayAdapter = new ArrayAdapter<>(Main3Activity.this, android.R.layout.simple_spinner_item, dropdownmenus);
        spinner.setAdapter(arrayAdapter);
        linearLayout_temp.addView(textView);
        linearLayout_temp.addView(spinner);
        sublinearLayout.addView(linearLayout_temp);
    }

    /**
     * Adds a row with a label and an edit text to specificdetails, with numeric input and a length
     * check chosen from the label text.
     */
    void build_linear_layout_with_edit_text(String textview_string) {
        LinearLayout linearLayout_temp = new LinearLayout(Main3Activity.this);
        linearLayout_temp.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        ll.setMargins(0, 50, 0, 50);
        linearLayout_temp.setLayoutParams(ll);
        TextView textView;
        textView = new TextView(Main3Activity.this);
        final EditText editText = new EditText(Main3Activity.this);
        editText.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        // The id is taken from the shared counter so the save handler can find every dynamic edit
        // text with findViewById(0 .. edit_text_count-1). Ids stay apart from the date labels only
        // while fewer than 200 edit texts are built.
        editText.setId(edit_text_count++);
        // A one-space hint is set first so getHint is never null in the save check; number labels
        // below may replace it.
        editText.setHint(" ");

        // Labels with the number word get numeric input. Aadhaar labels also get a 12-digit hint
        // and focus check, and phone labels a 10-digit one; other number labels keep length 0 and
        // get no focus check.
        if (textview_string.contains("எண்")) {
            int length = 0;
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);

            if (textview_string.contains("ஆதார் எண்")) {
                length = 12;
                editText.setHint("12 இலக்க ஆதார் எண்");
            } else if (textview_string.contains("தொலைபேசி எண்")) {
                length = 10;
                editText.setHint("10 இலக்க தொலைபேசி எண்");
            }
            final int finalLength = length;
            if (finalLength != 0) {
                editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (!hasFocus) {
                            // Length is taken after trim, so surrounding spaces do not count; only
                            // a length equal to finalLength clears the error.
                            if (editText.getText().toString().trim().length() < finalLength || editText.getText().toString().trim().length() > finalLength) {
                                editText.setError(finalLength + " இலக்க எண்");
                            } else {
                                editText.setError(null);
                            }
                        }
                    }
                });
            }

        }
        textView.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 0.5f));
        textView.setText("" + textview_string);
        if (linearLayout_temp != null) {
            linearLayout_temp.addView(textView);
            linearLayout_temp.addView(editText);
        }
        sublinearLayout.addView(linearLayout_temp);
    }

    /**
     * Adds a row with a label and a tappable date label that opens a date picker; the picked date
     * is written into the date label as day/month/year.
     */
    void build_linear_layout_with_date(String textview_text) {
        LinearLayout linearLayout_temp = new LinearLayout(Main3Activity.this);
        linearLayout_temp.setOrientation(LinearLayout.HORIZONTAL);


        LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        ll.setMargins(0, 50, 0, 50);
        linearLayout_temp.setLayoutParams(ll);
        TextView textView;
        textView = new TextView(Main3Activity.this);


        textView.setText("" + textview_text);
//setting the date picker
        mDisplayDate = new TextView(Main3Activity.this);
        mDisplayDate.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 0.3f));
        mDisplayDate.setText(":   தேதி தேர்வு செய்ய இங்கே அழுத்தவும்");
        // An id from 200 upward marks this as a date label, both for the save check and for the id
        // test in getParams.
        mDisplayDate.setId(date_count++);
        textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1));

        mDisplayDate.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                // The dialog opens on the current date.
                Calendar cal = Calendar.getInstance();
                int year = cal.get(Calendar.YEAR);
                int month = cal.get(Calendar.MONTH);
                int day = cal.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog dialog = new DatePickerDialog(
                        Main3Activity.this,
                        android.R.style.Theme_Holo_Light_Dialog_MinWidth,
                        mDateSetListener,
                        year, month, day);
                // The dialog window background is made transparent so only the themed picker
                // shows.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();
            }
        });

        // Both this listener and mDisplayDate are fields replaced on each call, and the click
        // handler above reads them when a date label is tapped.
        mDateSetListener = new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                // DatePicker months start at 0, hence the +1: day 5 with month index 2 gives
                // "5/3/" followed by the year. The slash is what marks the label as filled in the
                // save check and in getParams.
                String date = day + "/" + (month + 1) + "/" + year;

                mDisplayDate.setText(date);
            }
        };
        if (linearLayout_temp != null) {
            linearLayout_temp.addView(textView);
            linearLayout_temp.addView(mDisplayDate);
        }
        sublinearLayout.addView(linearLayout_temp);
    }

    /**
     * Nothing to do on selection; values are read with getSelectedItem when saving.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Copies the options into a new list stored under spinner_title; a title used twice keeps only
     * the later list.
     */
    void add_to_map(String spinner_title, String[] options) {
        ArrayList<String> arrayList;
        arrayList = new ArrayList<>();
        for (int i = 0; i < options.length; i++) {
            arrayList.add("" + options[i]);
        }
        map.put("" + spinner_title, arrayList);
    }

    /**
     * Numbering starts at 1, so index i maps to table_name(i+1); a name listed twice keeps the
     * later number.
     */
    void add_to_table_name_map(String[] tamil) {
        for (int i = 0; i < tamil.length; i++) {
            table_name_map.put(tamil[i], "table_name" + (i + 1));
        }
    }
}
