/*
 * Shows a list of every key stored in the private preference file named by mypreference, with one
 * TextView added to the translist container for each key. Only the keys are shown, and the stored
 * values are not read.
 */
package law.sastra.legaladvice.nyayaseva;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Set;

public class previoustransactions extends AppCompatActivity {
    SharedPreferences sharedpreferences;
    /**
     * Any code that writes entries must use this same file name for them to appear here.
     */
    public static final String mypreference = "mypref";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_previoustransactions);



        sharedpreferences=getSharedPreferences(mypreference, Context.MODE_PRIVATE);
        LinearLayout transaction_list_layout = findViewById(R.id.translist);
        // getAll gives no guaranteed key order, so rows appear in no set order. An empty file adds
        // no rows.
        Set<String> ref_list=sharedpreferences.getAll().keySet();
        for (String s:ref_list){
            TextView tv=new TextView(this);
            tv.setText(""+s);
            // setBackground exists only from API 16 (Jelly Bean), so older devices fall back to
            // setBackgroundDrawable.
            if(Build.VERSION.SDK_INT<Build.VERSION_CODES.JELLY_BEAN){
                transaction_list_layout.setBackgroundDrawable(ContextCompat.getDrawable(this,R.drawable.rectangle_border));
            }
            else{
                transaction_list_layout.setBackground(ContextCompat.getDrawable(this,R.drawable.rectangle_border));
            }
            transaction_list_layout.addView(tv);
        }
    }
}
