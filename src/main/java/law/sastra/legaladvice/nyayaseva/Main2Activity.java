/*
 * Builds a two-level list from the map that ExpandableListDataPump.getData returns. Each key
 * becomes a group and its list of strings becomes that group's child rows, shown through a
 * SimpleExpandableListAdapter keyed on "text". A child tap looks the group and row back up by
 * position in the same title list and map. It then starts Main3Activity with the group as both
 * main category and table name, and the row text as subcategory.
 */
package law.sastra.legaladvice.nyayaseva;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.SimpleExpandableListAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists the legal-aid categories as groups and their subcategories as rows. A tap on a row opens
 * the application form for it.
 */
public class Main2Activity extends AppCompatActivity {
    /**
     * Maps each group title to its row texts; the click listener reads a row from it by
     * childPosition, so each list must keep the order in which it was handed to the adapter.
     */
    HashMap<String, List<String>> expandableListDetail;
    /**
     * Groups appear in the HashMap's iteration order, which the code does not choose; this list
     * and groupData are filled in the same loop, so position g names the same title in both.
     */
    List<String> expandableListTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        expandableListDetail = ExpandableListDataPump.getData();
        expandableListTitle = new ArrayList<>(expandableListDetail.keySet());
        List<Map<String, String>> groupData = new ArrayList<>();
        List<List<Map<String, String>>> childData = new ArrayList<>();
        for (String title : expandableListTitle) {
            // A singleton map keyed "text", paired with from and to below, puts each title or row
            // into android.R.id.text1 of the built-in layouts.
            groupData.add(Collections.singletonMap("text", title));
            List<Map<String, String>> children = new ArrayList<>();
            for (String row : expandableListDetail.get(title)) {
                children.add(Collections.singletonMap("text", row));
            }
            childData.add(children);
        }
        String[] from = {"text"};
        int[] to = {android.R.id.text1};
        ExpandableListView expandableListView = findViewById(R.id.expandableListView);
        expandableListView.setAdapter(new SimpleExpandableListAdapter(this, groupData, android.R.layout.simple_expandable_list_item_1, from, to,
                childData, android.R.layout.simple_list_item_1, from, to));
        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Main3Activity matches the subcategory against its own keys, so the row's text is
                // passed on exactly. The code holds no other table name than the group's.
                String group = expandableListTitle.get(groupPosition);
                Intent intent = new Intent(Main2Activity.this, Main3Activity.class);
                intent.putExtra("maincategory", group);
                intent.putExtra("subcategory", expandableListDetail.get(group).get(childPosition));
                intent.putExtra("tablename", group);
                startActivity(intent);
                // Returning true marks the click as handled.
                return true;
            }
        });
    }
}
