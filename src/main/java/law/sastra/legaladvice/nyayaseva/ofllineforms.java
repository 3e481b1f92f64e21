package law.sastra.legaladvice.nyayaseva;

import android.app.DownloadManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

public class ofllineforms extends AppCompatActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ofllineforms);
    }
    public void open(View view){
        // Nine links at indices 0 to 8. The index comes from the button label.
        String[] uri_list={"https://drive.google.com/open?id=FORM_FILE_ID_0","https://drive.google.com/open?id=FORM_FILE_ID_1","https://drive.google.com/open?id=FORM_FILE_ID_2","https://drive.google.com/open?id=FORM_FILE_ID_3","https://drive.google.com/open?id=FORM_FILE_ID_4","https://drive.google.com/open?id=FORM_FILE_ID_5","https://drive.google.com/open?id=FORM_FILE_ID_6","https://drive.google.com/open?id=FORM_FILE_ID_7","https://drive.google.com/open?id=FORM_FILE_ID_8"};
        // Only one character is read. For example, a label starting with "3" opens the fourth
        // link, a label starting with "9" is out of range, and a non-digit label throws
        // NumberFormatException.
        Button b=(Button)view;
        // The first character of the button label is the index of the form to open
        Uri uri=Uri.parse(uri_list[Integer.parseInt(b.getText().toString().charAt(0)+"")]);

        // The link opens in whatever app handles ACTION_VIEW for it. If no app does, startActivity
        // throws.
        Intent intent=new Intent(Intent.ACTION_VIEW,uri);
        startActivity(intent);
    }
    /**
     * Queues a download and returns the id DownloadManager gives it. Every call uses the same
     * title and the same file name in the app's external downloads folder.
     */
    public long  DownloadData(View view,Uri uri) {

        long downloadReference;

        // Create request for android download manager
        DownloadManager downloadManager = (DownloadManager)getSystemService(DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(uri);

        //Setting title of request
        request.setTitle("Form");

        //Setting description of request
        request.setDescription("Android Data download using DownloadManager.");

        //Set the local destination for the downloaded file to a path within the application's external files directory
        request.setDestinationInExternalFilesDir(this, Environment.DIRECTORY_DOWNLOADS,"AndroidTutorialPoint.jpg");

        //Enqueue download and save into downloadReference
        downloadReference = downloadManager.enqueue(request);


        return downloadReference;
    }

}
