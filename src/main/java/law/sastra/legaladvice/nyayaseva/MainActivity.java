/*
 * Shows the main screen and starts one of three other activities when its handler methods are
 * called.
 */
package law.sastra.legaladvice.nyayaseva;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById, or the lookup finds no view.
        setContentView(R.layout.activity_main);
        Button offlineformbutton;
        // The layout must hold a Button under this id.
        offlineformbutton = findViewById(R.id.offlineformbuton);
    }
    /**
     * The handlers are public, return void and take a single View, which is the form Android needs
     * for layout onClick handlers.
     */
    public void openactivity(View view){
        Intent intent=new Intent(this,Main2Activity.class);
        startActivity(intent);
    }
    public void openofflineformsactivity(View view){
        Intent intent=new Intent(this,ofllineforms.class);
        startActivity(intent);
    }
    public void previoustransactions(View view){
        Intent intent = new Intent(this, previoustransactions.class);
        startActivity(intent);
    }


}
