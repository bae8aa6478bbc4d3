/*
 * Shows one saved translation entry in detail. The Intent extra "sendMessage" is split on tabs
 * into six fields: the first fills the original-text box and the next five fill the five result
 * boxes. Each of five voice buttons opens a browser search for its result text. Each of five copy
 * buttons puts its result text on the clipboard, turns that box red and shows an AppLovin
 * interstitial. When the is_paid resource is false, onCreate also starts the AppLovin SDK, loads
 * an interstitial and an incentivized ad, and requests a Google adaptive banner.
 */
package com.valrolia.japanese_chinesetranslator;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class History extends Activity implements View.OnClickListener, Runnable{
    /**
     * Google interstitial that gets its ad unit id in onCreate and is shown only through
     * displayInterstitial.
     */
    private com.google.android.gms.ads.InterstitialAd interstitial;
    private EditText originalText;
    private EditText resultText;
    private EditText resultText2;
    private EditText resultText3;
    private EditText resultText4;
    private EditText resultText5;
    private Button buttonSpeech;
    private Button buttonSpeech2;
    private Button buttonSpeech3;
    private Button buttonSpeech4;
    private Button buttonSpeech5;
    private Button copy1;
    private Button copy2;
    private Button copy3;
    private Button copy4;
    private Button copy5;
    private RadioGroup rg;
    /**
     * Last AppLovin interstitial delivered by the listener in loadInterstitialAd; it stays null
     * until an ad arrives.
     */
    private AppLovinAd loadedAd;
    /**
     * Incentivized AppLovin ad, created and preloaded in onCreate only when is_paid is false, so
     * it stays null in paid builds.
     */
    private AppLovinIncentivizedInterstitial myIncent;
    private AdView adaptiveBanner;
    private LinearLayout adaptiveContainer;

    @Override
    @JavascriptInterface
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_histrory);
        Intent it = getIntent();
        String s = it.getStringExtra("sendMessage");
        // The extra must be present and hold six tab-separated fields, as the history list sends;
        // fewer parts make array[5] throw. The -1 limit keeps empty fields, so "a\tb\t\td\te\tf"
        // gives six fields with the third one empty.
        String array[] = s.split("\t", -1);
        String item = array[0];
        String item1 = array[1];
        String item2 = array[2];
        String item3 = array[3];
        String item4 = array[4];
        String item5 = array[5];
        if(item!=null) {
            originalText = (EditText) findViewById(R.id.originalText);
            originalText.setText(item);
            resultText = (EditText) findViewById(R.id.resultText1);
            resultText.setText(item1);

            resultText2 = (EditText) findViewById(R.id.resultText2);

            resultText2.setText(item2);

            resultText3 = (EditText) findViewById(R.id.resultText3);

            resultText3.setText(item3);

            resultText4 = (EditText) findViewById(R.id.resultText4);

            resultText4.setText(item4);
            resultText5 = (EditText) findViewById(R.id.resultText5);
            resultText5.setText(item5);

        }

        // Every voice and copy button routes to this activity's onClick, which tells the buttons
        // apart by view id.
        buttonSpeech = (Button)findViewById(R.id.voice1);
        Log.v("onClick", buttonSpeech+"");
        buttonSpeech.setOnClickListener(this);
        buttonSpeech2 = (Button)findViewById(R.id.voice2);
        buttonSpeech2.setOnClickListener(this);
        buttonSpeech3 = (Button)findViewById(R.id.voice3);
        buttonSpeech3.setOnClickListener(this);
        buttonSpeech4 = (Button)findViewById(R.id.voice4);
        buttonSpeech4.setOnClickListener(this);
        buttonSpeech5 = (Button)findViewById(R.id.voice5);
        buttonSpeech5.setOnClickListener(this);
        copy1=(Button)findViewById(R.id.copy1);
        copy1.setOnClickListener(this);
        copy2=(Button)findViewById(R.id.copy2);
        copy2.setOnClickListener(this);
        copy3=(Button)findViewById(R.id.copy3);
        copy3.setOnClickListener(this);
        copy4=(Button)findViewById(R.id.copy4);
        copy4.setOnClickListener(this);
        copy5=(Button)findViewById(R.id.copy5);
        copy5.setOnClickListener(this);


        adaptiveContainer = (LinearLayout) findViewById(R.id.adaptiveContainer);

        adaptiveBanner = new AdView(this);
        String bannerId = getString(R.string.bannerID);
        adaptiveBanner.setAdUnitId(bannerId);
        adaptiveContainer.addView(adaptiveBanner);
        AdRequest request = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build(); //adding a test device and building the request
        AdSize adSize = getAdSize();
        adaptiveBanner.setAdSize(adSize);
        Resources res= getResources();

        boolean IS_PAID = res.getBoolean(R.bool.is_paid);
        // SDK startup, interstitial loading, the incentivized ad and the banner request are all
        // skipped when is_paid is true.
        if(!IS_PAID){
            // Runs before loadInterstitialAd, which fetches through the AppLovinSdk instance for
            // this same context.
            initializeAdSDKs(); //Initialize SDK//
            loadInterstitialAd(); //Fetches AppLovin interstitial ad to be shown//
            myIncent = AppLovinIncentivizedInterstitial.create(this);
            // preload(null) fetches without a listener, so load success or failure is not reported
            // here.
            myIncent.preload(null);
            adaptiveBanner.loadAd(request);

        }
        String stringIDInter = getString(R.string.interstitialID);

        // Created in every build, paid or not; this method sets its ad unit id but requests no ad
        // for it.
        interstitial = new com.google.android.gms.ads.InterstitialAd(this);
        interstitial.setAdUnitId(stringIDInter);
        // Keeps the soft keyboard hidden on entry even though the text boxes are editable.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }
    private AdSize getAdSize() {
        // Step 2 - Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;

        // Adaptive banner width in density-independent units; for example, a 720 px wide screen at
        // density 2.0 gives 360.
        int adWidth = (int) (adWidthPixels / density);

        // Step 3 - Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        Log.v("onClick", "onClick");
        int viewID = view.getId();
        // Each case matches one button id. The five voice cases differ only in which result box
        // they read, and the five copy cases likewise.
        switch (viewID){
            case R.id.voice1:
                resultText = (EditText) findViewById(R.id.resultText1);
                // テキストを取得
                Uri uri = Uri.parse("http://forvo.com/search/" + resultText.getText().toString());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                break;

            case R.id.voice2:
                resultText2 = (EditText) findViewById(R.id.resultText2);
                // テキストを取得
                Uri uri2 = Uri.parse("http://forvo.com/search/" + resultText2.getText().toString());
                Intent intent2 = new Intent(Intent.ACTION_VIEW, uri2);
                startActivity(intent2);
                break;
            case R.id.voice3:
                resultText3 = (EditText) findViewById(R.id.resultText3);
                // テキストを取得
                Uri uri3 = Uri.parse("http://forvo.com/search/" + resultText3.getText().toString());
                Intent intent3 = new Intent(Intent.ACTION_VIEW, uri3);
                startActivity(intent3);
                break;
            case R.id.voice4:
                resultText4 = (EditText) findViewById(R.id.resultText4);
                // テキストを取得
                Uri uri4 = Uri.parse("http://forvo.com/search/" + resultText4.getText().toString());
                Intent intent4 = new Intent(Intent.ACTION_VIEW, uri4);
                startActivity(intent4);
                break;
            case R.id.voice5:
                resultText5 = (EditText) findViewById(R.id.resultText5);
                // テキストを取得
                Uri uri5 = Uri.parse("http://forvo.com/search/" + resultText5.getText().toString());
                Intent intent5 = new Intent(Intent.ACTION_VIEW, uri5);
                startActivity(intent5);
                break;
            case R.id.copy1:
                Log.v("onClick", "Copy1");
                EditText editText =  (EditText) findViewById(R.id.resultText1);;
                // Reads the box's current text, so the user's edits are what gets copied.
                String msg = editText.getText().toString();
                // Red text marks which result was copied; nothing in this activity resets the
                // color.
                editText.setTextColor(Color.RED);
                ClipboardManager   cm = (ClipboardManager )this.getSystemService(Context.CLIPBOARD_SERVICE);
                // The "%s" format returns msg unchanged before it is placed on the clipboard.
                cm.setText(String.format("%s", msg));//クリップボードにテキストを保存する。
                CharSequence str = cm.getText();//クリップボードからテキストを取り出す。
                // Every copy shows an AppLovin interstitial through showInterstitialAd, whatever
                // the is_paid flag.
                showInterstitialAd();
                break;

            case R.id.copy2:
                Log.v("onClick", "Copy1");
                EditText editText2 =  (EditText) findViewById(R.id.resultText2);;
                String msg2 = editText2.getText().toString();
                editText2.setTextColor(Color.RED);
                ClipboardManager   cm2 = (ClipboardManager )this.getSystemService(Context.CLIPBOARD_SERVICE);
                cm2.setText(String.format("%s", msg2));//クリップボードにテキストを保存する。
                CharSequence str2 = cm2.getText();//クリップボードからテキストを取り出す。
                showInterstitialAd();
                break;
            case R.id.copy3:
                Log.v("onClick", "Copy1");
                EditText editText3 =  (EditText) findViewById(R.id.resultText3);;
                String msg3 = editText3.getText().toString();
                editText3.setTextColor(Color.RED);
                ClipboardManager   cm3 = (ClipboardManager )this.getSystemService(Context.CLIPBOARD_SERVICE);
                cm3.setText(String.format("%s", msg3));//クリップボードにテキストを保存する。
                CharSequence str3 = cm3.getText();//クリップボードからテキストを取り出す。
                showInterstitialAd();
                break;

            case R.id.copy4:
                Log.v("onClick", "Copy1");
                EditText editText4 =  (EditText) findViewById(R.id.resultText4);;
                String msg4 = editText4.getText().toString();
                editText4.setTextColor(Color.RED);
                ClipboardManager   cm4 = (ClipboardManager )this.getSystemService(Context.CLIPBOARD_SERVICE);
                cm4.setText(String.format("%s", msg4));//クリップボードにテキストを保存する。
                CharSequence str4 = cm4.getText();//クリップボードからテキストを取り出す。
                showInterstitialAd();
                break;
            case R.id.copy5:
                Log.v("onClick", "Copy1");
                EditText editText5 =  (EditText) findViewById(R.id.resultText5);;
                String msg5 = editText5.getText().toString();
                editText5.setTextColor(Color.RED);
                ClipboardManager   cm5 = (ClipboardManager )this.getSystemService(Context.CLIPBOARD_SERVICE);
                cm5.setText(String.format("%s", msg5));//クリップボードにテキストを保存する。
                CharSequence str5 = cm5.getText();//クリップボードからテキストを取り出す。
                showInterstitialAd();
                break;
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void run() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        return super.onKeyDown(keyCode, event);
    }
    private void displayInterstitial() {
        Resources res= getResources();
        boolean IS_PAID = res.getBoolean(R.bool.is_paid);

        if (!IS_PAID) {
            // show() is called only after the Google interstitial reports it has loaded, so if no
            // ad is ready nothing is shown.
            if (interstitial.isLoaded()) {
                interstitial.show();
            }
        }
    }
    @Override
    public void onUserLeaveHint(){

    }
    private void initializeAdSDKs()
    {
        AppLovinSdk.initializeSdk( this );
    }
    private void initializeAndLoadBanner()
    {


        AppLovinAdView adView = new AppLovinAdView( AppLovinAdSize.BANNER, this );
        ViewGroup rootView = (ViewGroup) findViewById( android.R.id.content );
        // The banner is added straight to the activity's content root rather than to
        // adaptiveContainer, which is why FrameLayout params are used below.
        rootView.addView( adView );

        // The banner height in dp depends on the device class and is then converted to pixels; for
        // example, 50 dp at density 3.0 becomes 150 px.
        int height = AppLovinSdkUtils.isTablet( this ) ? 90 : 50;
        height = AppLovinSdkUtils.dpToPx( this, height );
        adView.setLayoutParams( new FrameLayout.LayoutParams( FrameLayout.LayoutParams.MATCH_PARENT, height ) );

        adView.loadNextAd();

    }
    private void loadInterstitialAd()
    {

                // Loads asynchronously, so the listener runs later; a failed load leaves loadedAd
                // as it was.
                AppLovinSdk.getInstance( this ).getAdService().loadNextAd( AppLovinAdSize.INTERSTITIAL, new AppLovinAdLoadListener()
                {
                    @Override
                    public void adReceived( AppLovinAd ad )
                    {
                        loadedAd = ad;
                    }

                    @Override
                    public void failedToReceiveAd( int errorCode )
                    {
                    }
                } );

     }
    private void showInterstitialAd(){

                // A new dialog is built on each call from the shared SDK instance. show() takes no
                // argument, so it does not use loadedAd.
                AppLovinInterstitialAdDialog interstitialAd = AppLovinInterstitialAd.create( AppLovinSdk.getInstance( this ), this );
                // The click listener is empty, so a click on the ad triggers no action in the app.
                interstitialAd.setAdClickListener( new AppLovinAdClickListener()
                {
                    @Override
                    public void adClicked( AppLovinAd ad )
                    {
                    }
                });

                interstitialAd.show();

            }

}
