/*
 * Builds a fixed two-level set of Tamil text for a grouped list, where each of five heading
 * strings maps to its own list of item strings. Each call to getData builds a new map and new
 * lists.
 */
package law.sastra.legaladvice.nyayaseva;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ExpandableListDataPump {
    /**
     * The result is a HashMap, so iterating its keys does not follow the order of the put calls
     * below. A caller that needs a set heading order must sort or reorder the keys itself.
     */
    public static HashMap<String, List<String>> getData() {
        HashMap<String, List<String>> expandableListDetail = new HashMap<String, List<String>>();

        // Each item list is filled before its put call, and the lists hold 3, 1, 3, 4 and 5
        // entries.
        List<String> neethimanravazhakkugal = new ArrayList<String>();
        neethimanravazhakkugal.add("நீதிமன்றத்தில் வழக்காட மற்றும் எதிர் வழக்காட");
        neethimanravazhakkugal.add("மேல்முறையீடு செய்ய");
        neethimanravazhakkugal.add("சமரச தீர்வு காண");

        List<String> kaithu = new ArrayList<String>();
        kaithu.add("கைது செய்தோரை பிணையில் எடுக்க");

        List<String> patta = new ArrayList<String>();
        patta.add("பட்டா மாற்றுதல்");
        patta.add("பட்டா வேண்டுதல்");
        patta.add("கூட்டு பட்டாவில் இருந்து தனி பட்டா");


        List<String> kudumbavazhkai = new ArrayList<String>();
        kudumbavazhkai.add(" திருமணம்+வரதட்சணை");
        kudumbavazhkai.add("விவாகரத்து");
        kudumbavazhkai.add("பராமரிப்பு தொகை");
        kudumbavazhkai.add("பெண் கொடுமை");


        List<String> saandrithazhgal = new ArrayList<String>();
        saandrithazhgal.add("பிறப்பு சான்றிதழ்-விண்ணப்பித்தல்,பிழை திருத்தம்");
        saandrithazhgal.add("இறப்பு சான்றிதழ்");
        saandrithazhgal.add("வாரிசு உரிமை சான்றிதழ்");
        saandrithazhgal.add("சாதி சான்றிதழ்");
        saandrithazhgal.add("இதர சான்றிதழ்");




        // Headings are map keys, so putting the same heading twice would replace the earlier list
        // instead of adding to it.
        expandableListDetail.put("சான்றிதழ்கள்", saandrithazhgal);
        expandableListDetail.put("குடும்ப வாழ்க்கை", kudumbavazhkai);
        expandableListDetail.put("பட்டா", patta);
        expandableListDetail.put("கைது", kaithu);
        expandableListDetail.put("நீதிமன்ற வழக்குகள்", neethimanravazhakkugal);
        return expandableListDetail;
    }

}
