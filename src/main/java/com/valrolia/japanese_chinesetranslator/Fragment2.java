/*
 * Shows the saved translation history as a list and lets the user open or delete entries.
 * onCreateView reads the tab-separated "StringItem" preference through getArray and joins every
 * six fields into one tab-separated row. It also shows a Google adaptive banner unless the is_paid
 * resource is true. A tap sends the row to the History activity. A long press removes the row from
 * the adapter and cuts the same text out of the stored preference string, so the list and the
 * preference stay in step.
 */
package com.valrolia.japanese_chinesetranslator;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class Fragment2 extends Fragment implements AdapterView.OnItemClickListener,AdapterView.OnItemLongClickListener {


    final Intent intent = new Intent();
    private ListView lv;
    View _tabView;
    private com.google.android.gms.ads.InterstitialAd interstitial;
    private AdView adaptiveBanner;
    private LinearLayout adaptiveContainer;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Assumes the fragment was given an arguments bundle, because getArguments() is
        // dereferenced without a null check.
        String string = getArguments().getString("string");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        _tabView = inflater.inflate(R.layout.fragment_tab_host_fragment_2, null);
        String[] arraylist = getArray("StringItem");
        lv = (ListView) _tabView.findViewById(R.id.listView1);
        lv.setOnItemClickListener(this);
        lv.setOnItemLongClickListener(this);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1);
        if(arraylist!=null) {
            // Each row takes six consecutive fields, so the stored field count must be a multiple
            // of six, since the loop reads i+1 to i+5 without a bounds check. For example, 12
            // fields give two rows: fields 0–5 and fields 6–11.
            for (int i = 0; i < arraylist.length; i = i + 6)
            {
                Log.d("結果","");
                adapter.add(arraylist[i] + "\t" + arraylist[i + 1] + "\t" + arraylist[i + 2] + "\t" + arraylist[i + 3] + "\t" + arraylist[i + 4] + "\t" + arraylist[i + 5]);

            }
        }
        lv.setAdapter(adapter);
        adaptiveContainer = (LinearLayout) _tabView.findViewById(R.id.adaptiveContainer);
        adaptiveBanner = new AdView(getActivity());
        String bannerId = getString(R.string.bannerID);
        adaptiveBanner.setAdUnitId(bannerId);
        adaptiveContainer.addView(adaptiveBanner);
        AdRequest request = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build(); //adding a test device and building the request
        AdSize adSize = getAdSize();
        adaptiveBanner.setAdSize(adSize);
        Resources res= getResources();
        boolean IS_PAID = res.getBoolean(R.bool.is_paid);
        boolean IS_HUAWEI = res.getBoolean(R.bool.is_huawei);
        // The banner is sized and attached in every build, but a request is sent only when the
        // is_paid resource is false.
        if(!IS_PAID){
            adaptiveBanner.loadAd(request);
        }
        return _tabView;
    }
    private AdSize getAdSize() {
        // Step 2 - Determine the screen width (less decorations) to use for the ad width.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        float density = displayMetrics.density;

        // Converts the screen width from pixels to density-independent units, as the adaptive size
        // call expects; for example, 1080 px at density 3.0 gives 360.
        int adWidth = (int) (displayMetrics.widthPixels / density);
        // Step 3 - Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                getActivity(), adWidth);
    }
    private String[] getArray(String tagName) {
        String array_string = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(tagName, "");
        Log.v("getArray", "getArray");
        System.out.println(array_string);
        // An unset or empty preference returns null, which onCreateView treats as an empty list.
        // The -1 limit keeps trailing empty fields, so every row still has all six slots.
        return (array_string == null || array_string.length() == 0)? null : array_string.split("\t", -1);
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, int position, long id) {
        // The row text is the six fields joined by tabs, and History splits it back on tabs.
        String item = (String) ((ListView) parent).getItemAtPosition(position);
        Log.v("onItemClick", item);
        Intent it = new Intent(getActivity(), History.class);
        it.putExtra("sendMessage",item);
        startActivity(it);
        Log.v("onItemClick", "onItemClick");
    }
    @Override
    public boolean onItemLongClick(AdapterView parent, View view,int position, long id) {
        Log.d(position + "", id + "");
        ListView listView = (ListView) parent;
        //アイテムの取得
        String item = (String) listView.getItemAtPosition(position);
        //アイテムを削除
       ArrayAdapter<String> adapter = (ArrayAdapter<String>) listView.getAdapter();
        Log.d(item + "中身", id + "中身場所");

        adapter.remove(item);

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getContext());
        SharedPreferences.Editor editor = pref.edit();

        String datas = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("StringItem", "");
        String answer;
        // Row 0 has no tab before it in the stored string, so its text is removed alone and the
        // tab that followed it is left at the front. Later rows are removed together with their
        // leading tab. For example, "a\tb\tc\td\te\tf\tg..." minus row 0 leaves "\tg...", which
        // the next check trims to "g...".
        if(position==0){
            answer=datas.replace(item,"");
        }else {
            answer = datas.replace("\t" + item, "");
        }
        if (answer.startsWith("\t")) {
            answer=answer.substring(1);
        }
        // commit() writes synchronously, so the next getArray call reads the shortened string.
        editor.putString("StringItem",answer);
        editor.commit();
        // Returning true consumes the long press, so onItemClick does not also open the row.
        return true;
    }
}
